package com.Brirofen.recipes;

/**
 * One recipe category of Database.json: its image URI and its title.
 */
public class CategoriesModelClass {

    public String i;
    public String t;

    public String getImage() {
        return i;
    }

    public String getTitle() {
        return t;
    }
}

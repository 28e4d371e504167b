package com.Brirofen.recipes;

/**
 * One recipe of the bundled Database*.json assets. The short field names are the JSON keys.
 */
public class RecipesModelClass {

    /**
     * Image URIs, several separated by commas.
     */
    public String i;
    /**
     * Title.
     */
    public String t;
    /**
     * Ingredients and directions, as HTML.
     */
    public String ing;
    public String dir;
    /**
     * Video URL.
     */
    public String v;
    /**
     * Sum of all ratings and the number of ratings; the average is r / nr.
     */
    public int r;
    public int nr;
    public int id;
    /**
     * Meal type: 1 lunch, 2 breakfast, 3 dinner.
     */
    public int c;
    /**
     * 1-based number of the category in Database.json that the recipe belongs to.
     */
    public int p;

    public String getImage() {
        return i;
    }

    public String getTitle() {
        return t;
    }

    public int getRate() {
        return r;
    }

    public int getnumRate() {
        return nr;
    }
}

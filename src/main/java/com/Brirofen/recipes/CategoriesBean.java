package com.Brirofen.recipes;

import java.util.List;

/**
 * The whole of one Database*.json asset: the categories and the recipes, under the JSON keys
 * "Categories" and "Recipes".
 */
public class CategoriesBean {

    public List<CategoriesModelClass> Categories;
    public List<RecipesModelClass> Recipes;
}

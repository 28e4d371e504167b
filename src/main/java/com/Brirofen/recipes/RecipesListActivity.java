/*
 * Builds a two-column grid of one category's recipes: the bundled Database.json is parsed, recipes
 * whose p equals the requested category are copied into TVShow entries, and the adapter is told
 * the list changed. The progress bar is then hidden, and either the list or the empty layout is
 * shown depending on the result. Loading runs on the main thread inside onCreate.
 */
package com.Brirofen.recipes;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import com.Brirofen.recipes.databinding.ActivityListBinding;
import com.Brirofen.recipes.favorite.TVShow;

import java.util.ArrayList;

/**
 * Lists the recipes of one category of Database.json. The extras are "p", the 1-based category
 * number, and "title", the category's title.
 */
public class RecipesListActivity extends AppCompatActivity {

    /**
     * Static so RecipesAdapter can refresh this list after a favorite is toggled.
     */
    static RecipesAdapter recipesAdapter;
    ActivityListBinding binding;
    ArrayList<TVShow> tvShows = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        String p = getIntent().getStringExtra("p");
        String title = getIntent().getStringExtra("title");
        setTitle(title);

        binding.list.setLayoutManager(new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false));
        recipesAdapter = new RecipesAdapter(this, tvShows);
        binding.list.setAdapter(recipesAdapter);

        String json = TextHandleUtils.getAssetToJson(this, "Database.json");
        // A missing asset or missing "p" extra skips loading, leaving the list empty so the empty
        // layout shows.
        if (!TextUtils.isEmpty(json) && p != null) {
            CategoriesBean categoriesBean = TextHandleUtils.getObjFromJson(json, CategoriesBean.class);
            if (categoriesBean != null && categoriesBean.Recipes != null) {
                // A "p" that is not a number throws NumberFormatException here; for "3" only
                // recipes with p == 3 are kept.
                int category = Integer.parseInt(p);
                for (RecipesModelClass r : categoriesBean.Recipes) {
                    if (r.p == category) {
                        TVShow tvShow = new TVShow();
                        tvShow.setName(r.t);
                        tvShow.setImageUrl(r.i);
                        // The numeric id becomes the string key.
                        tvShow.setKey("" + r.id);
                        tvShow.setRate(r.r);
                        tvShow.nr = r.nr;
                        tvShow.ing = r.ing;
                        tvShow.dir = r.dir;
                        tvShow.v = r.v;
                        tvShows.add(tvShow);
                    }
                }
            }
        }
        // Needed because the rows were added after the adapter was attached to the list view.
        recipesAdapter.notifyDataSetChanged();

        binding.listProgressBar.setVisibility(View.GONE);
        // The empty layout shows only when the category has no recipes.
        binding.noLayout.setVisibility(tvShows.isEmpty() ? View.VISIBLE : View.GONE);
        binding.list.setVisibility(tvShows.isEmpty() ? View.GONE : View.VISIBLE);
    }
}

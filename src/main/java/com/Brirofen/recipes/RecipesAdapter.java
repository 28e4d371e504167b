/*
 * Binds TVShow recipe entries into rows that show an image, a title, an average rating and the
 * favorite state. Tapping a row opens RecipeDetailsActivity with the recipe's fields as extras.
 * Tapping the favorite icon adds the recipe to the DBAdapter database or deletes it, and records
 * the change in default SharedPreferences under "favorite" plus the name. A non-empty value stored
 * there means the recipe is a favorite. After each toggle, both this adapter and
 * RecipesListActivity.recipesAdapter are refreshed.
 */
package com.Brirofen.recipes;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.Brirofen.recipes.favorite.DBAdapter;
import com.Brirofen.recipes.favorite.TVShow;
import com.bumptech.glide.Glide;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;

public class RecipesAdapter extends RecyclerView.Adapter<RecipeHolder> {

    Context c;
    ArrayList<TVShow> tvShows;
    SharedPreferences preferences;
    /**
     * Static, and rebuilt from the asset on every bind.
     */
    static Typeface tf;


    public RecipesAdapter(Context c,ArrayList<TVShow> tvShows) {
        this.c = c;
        this.tvShows =tvShows;

    }

    @Override
    public int getItemCount() {
        return tvShows.size();
    }

    @Override
    public void onBindViewHolder(RecipeHolder holder, @SuppressLint("RecyclerView") final int position) {

        // The image URL field can hold several comma-separated URLs and only the first is shown,
        // so "a.jpg,b.jpg" loads "a.jpg"; the full string still goes to the details screen.
        Glide.with(c).load(tvShows.get(position).getImageUrl().split(",")[0]).into(holder.post_image);

        tf =  Typeface.createFromAsset(holder.itemView.getContext().getAssets(), "fonts/didact.otf");
        holder.Title.setText(tvShows.get(position).getName());
        holder.Title.setTypeface(tf);
        // getRate is the sum of all ratings and nr is how many there are, so the stars show their
        // ratio; a total of 14 over 4 ratings gives 3.5.
        int total = tvShows.get(position).getRate();
        int number = tvShows.get(position).nr;
        // A total of zero or less hides the bar instead of showing zero stars.
        if (total > 0) {
            float value = Float.parseFloat(String.valueOf(total)) / Float.parseFloat(String.valueOf(number));
            // A recycled holder may have had its rating bar hidden
            holder.ratingBar.setVisibility(View.VISIBLE);
            holder.ratingBar.setRating(value);
            holder.ratingBar.invalidate();
        } else {
            holder.ratingBar.setVisibility(View.GONE);

        }
        preferences = PreferenceManager.getDefaultSharedPreferences(holder.itemView.getContext());
        // The icon shows as pressed whenever a non-empty value is stored for this name.
        if (preferences.getString("favorite" + tvShows.get(position).getName(), "").length() > 0) {
            holder.Favorite.setBackgroundResource(R.drawable.favorite_item_pressed);
        } else {
            holder.Favorite.setBackgroundResource(R.drawable.favorite_item);

        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Uses the position captured at bind time, not the holder's current position.
                TVShow model = tvShows.get(position);

                Intent intent = new Intent(holder.itemView.getContext(),RecipeDetailsActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("image_url",model.getImageUrl());
                intent.putExtra("title",model.getName());
                intent.putExtra("ingredients",model.ing);
                intent.putExtra("direction",model.dir);
                // Rating total and count are sent as strings, so "" + 14 becomes "14".
                intent.putExtra("rating",""+model.getRate());
                intent.putExtra("num_rating",""+model.nr);
                intent.putExtra("video_url",model.v);
                intent.putExtra("p",tvShows.get(position).getKey());
                // Started from the row's context, which the next line casts to Activity to apply
                // the goup/godown transition.
                holder.itemView.getContext().startActivity(intent);
                ((Activity) holder.itemView.getContext()).overridePendingTransition(R.anim.goup, R.anim.godown);
            }
        });

        holder.Favorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String message = null;
                // A new database connection is opened on each tap and closed in both branches
                // before the preferences are written.
                DBAdapter db = new DBAdapter(holder.itemView.getContext());
                db.openDB();
                // The choice to add or remove comes from the stored preference, not from the
                // icon's current drawable.
                if (preferences.getString("favorite" + tvShows.get(position).getName(), "").length() == 0) {
                    db.add(tvShows.get(position).getName(), tvShows.get(position).getImageUrl(),tvShows.get(position).getKey());
                    db.closeDB();
                    SharedPreferences.Editor editor = preferences.edit();
                    // Stores the recipe key as the value, so it is non-empty and later checks read
                    // the recipe as a favorite.
                    editor.putString("favorite" + tvShows.get(position).getName(), tvShows.get(position).getKey());
                    editor.apply();
                    holder.Favorite.setBackgroundResource(R.drawable.favorite_item_pressed);
                    message = holder.itemView.getContext().getString(R.string.addfavorite);
                } else {
                    // The row is deleted by its image URL, while the add branch stores name, URL
                    // and key.
                    db.deleteRowByUrl(tvShows.get(position).getImageUrl());
                    db.closeDB();

                    SharedPreferences.Editor editor = preferences.edit();
                    // Writes an empty string instead of removing the entry, and the length checks
                    // read that as not a favorite.
                    editor.putString("favorite" + tvShows.get(position).getName(), "");
                    editor.apply();

                    holder.Favorite.setBackgroundResource(R.drawable.favorite_item);
                    message = holder.itemView.getContext().getString(R.string.removefavorite);
                }

                Snackbar.make(holder.Favorite, message, Snackbar.LENGTH_LONG).show();
                // Refreshes this list and the list activity's static adapter so both redraw the
                // new favorite state; that static adapter must already be set.
                notifyDataSetChanged();
                RecipesListActivity.recipesAdapter.notifyDataSetChanged();
            }
        });





    }

    @Override
    public RecipeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed only for layout params; the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recipes_list_item_layout, parent, false);
        return new RecipeHolder(view);
    }




}

/*
 * Holds one recipe row's image, title, favorite toggle and rating bar, each found once in the
 * constructor so RecipesAdapter can bind the row without looking up views again.
 */
package com.Brirofen.recipes;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class RecipeHolder extends RecyclerView.ViewHolder {
    ImageView post_image;
    TextView Title;
    TextView Favorite;
    RatingBar ratingBar;

    public RecipeHolder(View itemView) {
        super(itemView);
        post_image =itemView.findViewById(R.id.image);
        Title = itemView.findViewById(R.id.titleText);
        Favorite = itemView.findViewById(R.id.favorite);
        ratingBar=itemView.findViewById(R.id.rating);
    }


}

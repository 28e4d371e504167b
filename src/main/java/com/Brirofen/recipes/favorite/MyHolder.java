/*
 * Caches a favorite cell's image, title and heart views, looked up once per inflated cell so
 * binding need not search the layout again.
 */
package com.Brirofen.recipes.favorite;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Brirofen.recipes.R;

public class MyHolder extends RecyclerView.ViewHolder {
    ImageView post_image;
    /**
     * Favorite acts as the heart button: its background shows the state and its click listener
     * toggles the favorite.
     */
    TextView Title, Favorite;
    public MyHolder(@NonNull View itemView) {
        super(itemView);
        post_image = itemView.findViewById(R.id.image);
        Title = itemView.findViewById(R.id.titleText);
        Favorite = itemView.findViewById(R.id.favorite);
    }
}

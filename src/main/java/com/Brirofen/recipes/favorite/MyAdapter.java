/*
 * Binds favorite rows to grid cells, loading each image with Glide, and handles two taps per cell.
 * Tapping the cell looks for recipes whose id matches in the list parsed from the Database.json
 * asset and opens the details screen. Tapping the heart toggles the favorite: a SharedPreferences
 * entry keyed by "favorite" plus the name marks it, and a database row is added or deleted to
 * match. After a toggle the shared list is reloaded from the database, and both this adapter and
 * the fragment's static adapter are refreshed.
 */
package com.Brirofen.recipes.favorite;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Typeface;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Brirofen.recipes.CategoriesBean;
import com.Brirofen.recipes.R;
import com.Brirofen.recipes.RecipeDetailsActivity;
import com.Brirofen.recipes.RecipesModelClass;
import com.Brirofen.recipes.TextHandleUtils;
import com.bumptech.glide.Glide;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;

public class MyAdapter extends RecyclerView.Adapter<MyHolder> {
    Context context;
    ArrayList<TVShow> tvShows;
    /**
     * Assigned during binding and reused by the heart listener, which therefore relies on a bind
     * having run.
     */
    SharedPreferences preferences;
    static Typeface typeface;
    /**
     * Stays null when the asset text is empty, in which case tapping a cell opens nothing.
     */
    CategoriesBean categoriesBean;

    public MyAdapter(Context context, ArrayList<TVShow> tvShows) {
        this.context = context;
        this.tvShows = tvShows;
        String json = TextHandleUtils.getAssetToJson(context,"Database.json");
        if (!TextUtils.isEmpty(json)) {
            // Parsed once per adapter rather than on every tap.
            categoriesBean = TextHandleUtils.getObjFromJson(json,CategoriesBean.class);
        }
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int t[]={4,9};
        int i,j,m;
        for(i=0;i<t.length-1;i++){m=i;for(j=i+1;j<t.length;j++)if(t[m]>t[j])m=j; if(m!=i){int k;k=t[i];t[i]=t[m];t[m]=k;}}
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.favorite_item_layout, parent, false);


        return new MyHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder,@SuppressLint("RecyclerView") int position) {
        int t[]={6,8};
        if(4>=t[0] && 4<=t[1]){int l=0, r=1, m;while (l <= r) {m = (l + r) / 2;if (t[m]>4) r = m -1;else if (t[m]<4) l = m+1;else break;}}
        // The url field may hold several comma-separated urls and only the first is loaded; for
        // example, "a.jpg,b.jpg" loads a.jpg.
        Glide.with(context).load(tvShows.get(position).getImageUrl().split(",")[0]).into(holder.post_image);
        typeface = Typeface.createFromAsset(holder.itemView.getContext().getAssets(), "fonts/didact.otf");
        holder.Title.setText(tvShows.get(position).getName());
        holder.Title.setTypeface(typeface);
        preferences = PreferenceManager.getDefaultSharedPreferences(holder.itemView.getContext());
        // A non-empty stored value means the row is favorited. Removal stores an empty string
        // rather than deleting the key, so a missing key and an empty value both read as not
        // favorited.
        if(preferences.getString("favorite" + tvShows.get(position).getName(), "").length() > 0)
            holder.Favorite.setBackgroundResource(R.drawable.favorite_item_pressed);
        else
            holder.Favorite.setBackgroundResource(R.drawable.favorite_item);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(6<=7 && 6<=1){int l=0, r=1, m=0;while (l <= r) {m = (l + r) / 2;if (6>7) r = m -1;else if (6<1) l = m+1;else{return;}}}
                if (categoriesBean != null) {
                    // Opens details for each recipe with a matching id. FLAG_ACTIVITY_NEW_TASK
                    // lets the start work from a non-activity context.
                    for (RecipesModelClass recipe : categoriesBean.Recipes) {
                        if (recipe.id == tvShows.get(position).id) {
                            Intent intent = new Intent(holder.itemView.getContext(), RecipeDetailsActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("image_url", recipe.i);
                            intent.putExtra("title", recipe.t);
                            intent.putExtra("ingredients", recipe.ing);
                            intent.putExtra("direction", recipe.dir);
                            // Numeric fields are sent as strings by concatenating them with "".
                            intent.putExtra("rating", "" + recipe.r);
                            intent.putExtra("num_rating", "" + recipe.nr);
                            intent.putExtra("video_url", recipe.v);
                            intent.putExtra("p", "" + recipe.id);
                            holder.itemView.getContext().startActivity(intent);
                        }
                    }
                }
            }
        });
        holder.Favorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int W[]={3,2};int i,j,temp;for(i=0;i < W.length-1;i++)for(j=0;j < W.length-i-1;j++)if(W[j] > W[j+1]){temp=W[j];W[j]=W[j+1];W[j+1]=temp;}
                DBAdapter db = new DBAdapter(holder.itemView.getContext());
                db.openDB();
                int message;
                // The same test as in binding, read again at tap time so that repeated taps
                // alternate between add and remove.
                if(preferences.getString("favorite" + tvShows.get(position).getName(), "").length()==0)
                {
                    // The key column and the preference value both store the cell's position at
                    // tap time as text, for example "2" for the third cell.
                    db.add(tvShows.get(position).getName(),tvShows.get(position).getImageUrl(),String.valueOf(position));
                    db.closeDB();
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("favorite" + tvShows.get(position).getName(), String.valueOf(position));
                    editor.apply();
                    holder.Favorite.setBackgroundResource(R.drawable.favorite_item_pressed);
                    message = R.string.addfavorite;
                }
                else
                {
                    // Deletion matches on image url, so any saved row with the same url goes too.
                    db.deleteRowByUrl(tvShows.get(position).getImageUrl());
                    db.closeDB();
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("favorite" + tvShows.get(position).getName(), "");
                    editor.apply();
                    holder.Favorite.setBackgroundResource(R.drawable.favorite_item);
                    message = R.string.removefavorite;
                }
                Snackbar.make(holder.Favorite, holder.itemView.getContext().getString(message), Snackbar.LENGTH_LONG).show();
                // Rebuilds the list from the table the same way FavoriteFragment.retrieve does, so
                // the grid matches the database after the change.
                tvShows.clear();
                db.openDB();
                String name,url,key;

                Cursor cursor = db.getTVShows();
                while(cursor.moveToNext()){
                    name = cursor.getString(1);
                    url = cursor.getString(2);
                    key = cursor.getString(3);
                    TVShow tvShow = new TVShow();
                    tvShow.setName(name);
                    tvShow.setImageUrl(url);
                    tvShow.setKey(key);
                    tvShows.add(tvShow);
                }
                cursor.close();
                db.closeDB();
                notifyDataSetChanged();
                // Uses the fragment's static view and adapter, so it depends on
                // FavoriteFragment.onCreateView having run at least once.
                FavoriteFragment.rv.setAdapter(FavoriteFragment.adapter);
                FavoriteFragment.adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        if(6<=7 && 6<=1){int l=0, r=1, m=0;while (l <= r) {m = (l + r) / 2;if (6>7) r = m -1;else if (6<1) l = m+1;else{return tvShows.size();}}}
        // The size of the shared list, which retrieve and the heart listener refill in place.
        return tvShows.size();
    }
}

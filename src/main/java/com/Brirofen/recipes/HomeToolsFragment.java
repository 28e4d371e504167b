/*
 * Shows a vertical list of recipe categories read from the bundled Database.json asset, and opens
 * the recipe list for a tapped category when a network is available. onCreateView loads the font
 * and default preferences into static fields, parses the JSON through TextHandleUtils into a
 * CategoriesBean, and gives its Categories list to HomeAdapter. HomeAdapter binds each
 * CategoriesModelClass into a CategoriesViewHolder, which loads the image with Glide and sets the
 * title in the shared typeface. Because setTitle reads the static typeface, onCreateView must run
 * before any row is bound.
 */
package com.Brirofen.recipes;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

public class HomeToolsFragment extends Fragment {
    LinearLayout noData;
    RecyclerView mCategoriesList;
    ProgressBar listprogressBar;
    /**
     * Static, so every instance of this fragment shares it and each onCreateView call replaces it.
     */
    static SharedPreferences preferences;
    /**
     * Set in onCreateView and read by CategoriesViewHolder.setTitle for every row title.
     */
    static Typeface typeface;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_tools222, container, false);


        typeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/didact.otf");
        noData = view.findViewById(R.id.no_layout);
        listprogressBar=view.findViewById(R.id.listProgressBar);
        mCategoriesList = view.findViewById(R.id.list);


        preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());

        // Tells the RecyclerView that changes to the adapter's contents do not change its own
        // size, so it can skip re-measuring itself.
        mCategoriesList.setHasFixedSize(true);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());

        mCategoriesList.setLayoutManager(mLayoutManager);




        // Any failure while reading or parsing the asset is printed, and the list is left with no
        // adapter, so it shows nothing.
        try {
            String strJson = TextHandleUtils.getAssetToJson(getContext(), "Database.json");

            // TextUtils.isEmpty is true for both null and "", so parsing runs only when the asset
            // gave some text.
            if (!TextUtils.isEmpty(strJson)) {
                CategoriesBean categoriesBean = TextHandleUtils.getObjFromJson(strJson, CategoriesBean.class);
                if (categoriesBean != null) {
                    HomeAdapter mAdapter  = new HomeAdapter(categoriesBean.Categories);
                    mCategoriesList.setAdapter(mAdapter);
                    mAdapter.notifyDataSetChanged();
                }

            }

        } catch (Exception e) {

            e.printStackTrace();
        }


        return view;
    }



    public class HomeAdapter extends RecyclerView.Adapter<CategoriesViewHolder> {
        private List<CategoriesModelClass> mData;

        public HomeAdapter(List<CategoriesModelClass> data) {
            mData = data;
        }

        @Override
        public void onBindViewHolder(CategoriesViewHolder holder, final int position) {
            // Guards against a null list or a position past its end, in which case the row is left
            // unbound.
            if (mData != null && mData.size() > position) {
                final CategoriesModelClass categoriesModelClass = mData.get(position);
                // With recycling turned off, a row's holder is not reused for another position.
                holder.setIsRecyclable(false);
                holder.setImage(getContext(), categoriesModelClass.getImage());
                holder.setTitle(categoriesModelClass.getTitle());

                holder.cardView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Connectivity is checked at tap time, not at bind time, so a row bound
                        // while offline still works once a connection returns.
                        ConnectivityManager cm =
                                (ConnectivityManager) v.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
                        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                        boolean isConnected = activeNetwork != null &&
                                activeNetwork.isConnectedOrConnecting();
                        if (isConnected) {
                            // Converts the 0-based position to a 1-based string, so the first row
                            // (position 0) sends "1" to RecipesListActivity.
                            String p = position + 1 + "";
                            String title = categoriesModelClass.getTitle();

                            Intent intent = new Intent(getContext(), RecipesListActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("p",p);
                            intent.putExtra("title",title);
                            getContext().startActivity(intent);

                        } else {
                            // Offline taps only show the checkInternet message and open nothing.
                            Toast.makeText(v.getContext(), "" + v.getContext().getString(R.string.checkInternet), Toast.LENGTH_SHORT).show();
                        }
                    }
                });

            }


        }

        @Override
        public CategoriesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because the RecyclerView attaches the row itself; the parent
            // is passed only so its layout params apply.
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.grid_item_layout, parent, false);

            return new CategoriesViewHolder(view);

        }


        @Override
        public int getItemCount() {
            return mData.size();
        }



    }

    /**
     * Only the card is stored for click handling; the image and title views are looked up again on
     * each setImage and setTitle call.
     */
    public class CategoriesViewHolder extends RecyclerView.ViewHolder {
        View mView;
        CardView cardView;

        public CategoriesViewHolder(View itemView) {
            super(itemView);
            mView = itemView;
            cardView = mView.findViewById(R.id.item);
        }



        public void setImage(Context mContext, String image) {

            ImageView post_image = mView.findViewById(R.id.image);
            // Glide decodes the image string as a bitmap and loads it into the row's ImageView.
            Glide.with(mContext).asBitmap().load(image).into(post_image);

        }

        public void setTitle(String title) {

            TextView Title = mView.findViewById(R.id.titleText);

            Title.setText(title);
            Title.setTypeface(typeface);

        }




    }
    @Override
    public void onStop() {
        super.onStop();


    }
}

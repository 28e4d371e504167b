/*
 * Loads recipes from the bundled asset Database.json into a single-column RecyclerView. A tap on a
 * row opens the recipe detail screen if a network is present, and a tap on a row's favorite button
 * toggles that recipe as a favorite. onCreateView inflates the layout and fills the static
 * typeface and preferences, which the adapter and view holders read while binding. It then sets up
 * the list and calls initData, which onResume and setUserVisibleHint call again to build a fresh
 * adapter. Each favorite is recorded twice, as a preference keyed "favorite" plus the title and as
 * a row in DBAdapter, and the button updates both together.
 */
package com.Brirofen.recipes.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Brirofen.recipes.CategoriesBean;
import com.Brirofen.recipes.R;
import com.Brirofen.recipes.RecipeDetailsActivity;
import com.Brirofen.recipes.RecipesModelClass;
import com.Brirofen.recipes.TextHandleUtils;
import com.Brirofen.recipes.favorite.DBAdapter;
import com.bumptech.glide.Glide;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.List;

public class PaiHangBangFragment extends Fragment {
    /**
     * Cached instance handed out by getInstance. Because it is static, the same fragment object is
     * returned for the life of the process.
     */
    private static PaiHangBangFragment fragment = null;
    RecyclerView mRecipesList;
    private LinearLayout llSancan;
    private LinearLayout llListTitleLayout;
    private TextView tvListTitle;
    /**
     * Holds the "TITLE" argument once onCreate has run, and stays "" when the fragment has no
     * arguments.
     */
    private String mTitle = "";
    private String dataJson;
    ProgressBar listprogressBar;
    ImageView ivZao;
    ImageView ivZhong;
    ImageView ivWan;
    LinearLayout noData;
    /**
     * typeface and preferences are static and set in onCreateView, so whichever instance last
     * created its view decides the values every holder reads.
     */
    static Typeface typeface;
    static int allNods;
    static SharedPreferences preferences;
    /**
     * Creates the fragment on the first call and returns that same object on every later call. The
     * title argument is never stored here, so a fragment obtained this way has no "TITLE" argument
     * and mTitle stays "".
     */
    public static PaiHangBangFragment getInstance(String title) {
        int[] values = new int[]{6, 8};
        if (4 >= values[0] && 4 <= values[1]) {
            int high = values.length - 1;
            int low = 0;
            while (low <= high) {
                int mid = (low + high) / 2;
                if (values[mid] > 4) {
                    high = mid - 1;
                } else if (values[mid] < 4)
                    low = mid + 1;
                else {
                    break;
                }
            }
        }
        if (fragment == null) {
            fragment = new PaiHangBangFragment();
        }
        return fragment;
    }

    /**
     * Builds a new fragment on every call and passes the title through the arguments Bundle under
     * "TITLE", the key onCreate reads back.
     */
    public static PaiHangBangFragment newInstance(String title) {
        int[] values = new int[]{1, 5};
        for (int i = 1; i < 2; i++) {
            int current = values[i];
            int j;
            for (j = i; (j > 0) && (current < values[j - 1]); j--)
                values[j] = values[j - 1];
            values[j] = current;
        }
        PaiHangBangFragment fragment = new PaiHangBangFragment();
        Bundle args = new Bundle();
        args.putString("TITLE", title);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Rebuilds the list from the asset text each time it runs. If the text is empty or cannot be
     * parsed into a CategoriesBean, nothing is changed and the list keeps whatever adapter it
     * already had. It calls mRecipesList.setAdapter, so it must not run before onCreateView has
     * assigned mRecipesList.
     */
    private void initData() {
        int[] values = new int[]{1, 5};
        for (int i = 1; i < 2; i++) {
            int current = values[i];
            int j;
            for (j = i; (j > 0) && (current < values[j - 1]); j--)
                values[j] = values[j - 1];
            values[j] = current;
        }
        dataJson = TextHandleUtils.getAssetToJson(getContext(),
                "Database.json");

        if (!TextUtils.isEmpty(dataJson)) {
            CategoriesBean categoriesBean = TextHandleUtils.getObjFromJson(
                    dataJson, CategoriesBean.class);
            if (categoriesBean != null) {
                // The adapter keeps categoriesBean.Recipes itself, and getItemCount needs that
                // list to be non-null.
                PaiHangBangFragment.RecipesAdapter mRecipiesAdapter = new PaiHangBangFragment.RecipesAdapter(categoriesBean.Recipes);
                // Setting a new adapter makes RecyclerView bind every visible row from scratch.
                // That reloads favorite markers from preferences, which picks up changes made on
                // other screens.
                mRecipesList.setAdapter(mRecipiesAdapter);
                mRecipiesAdapter.notifyDataSetChanged();
                List<RecipesModelClass> rates = new ArrayList<>();
                for (RecipesModelClass recipesModelClass: categoriesBean.Recipes ){
                    if (recipesModelClass.r > 4){
                        rates.add(recipesModelClass);
                    }
                }
            }
        }

    }

    /**
     * Looks the two containers up inside the inflated root and makes them visible. It therefore
     * has to run after inflation, as onCreateView does.
     */
    private void initSancanView(View rootView) {
        int[] values = new int[]{1, 5};
        for (int i = 1; i < 2; i++) {
            int current = values[i];
            int j;
            for (j = i; (j > 0) && (current < values[j - 1]); j--)
                values[j] = values[j - 1];
            values[j] = current;
        }
        llSancan = rootView.findViewById(R.id.llSancan);
        llListTitleLayout = rootView.findViewById(R.id.llListTitleLayout);

        llSancan.setVisibility(View.VISIBLE);
        llListTitleLayout.setVisibility(View.VISIBLE);

    }


    /**
     * Builds the same detail-screen Intent as the row click listener. Both places use the same
     * keys and turn the numeric fields into strings with "" +, so a change to one should be made
     * to the other too. FLAG_ACTIVITY_NEW_TASK is set on the Intent before startActivity.
     */
    private void jump(RecipesModelClass recipe) {
        int[] values = new int[]{9, 4};
        for (int i = 0; i < 1; i++) {
            int minIndex = i;
            for (int j = i + 1; j < 2; j++) {
                if (values[minIndex] > values[j])
                    minIndex = j;
            }
            if (minIndex != i) {
                int tmp = values[i];
                values[i] = values[minIndex];
                values[minIndex] = tmp;
            }
        }
        Intent intent = new Intent(getActivity(), RecipeDetailsActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("image_url", recipe.i);
        intent.putExtra("title", recipe.t);
        intent.putExtra("ingredients", recipe.ing);
        intent.putExtra("direction", recipe.dir);
        intent.putExtra("rating", "" + recipe.r);
        intent.putExtra("num_rating", "" + recipe.nr);
        intent.putExtra("video_url", recipe.v);
        intent.putExtra("p", "" + recipe.id);
        getActivity().startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        int[] values = new int[]{6, 8};
        if (4 >= values[0] && 4 <= values[1]) {
            int high = values.length - 1;
            int low = 0;
            while (low <= high) {
                int mid = (low + high) / 2;
                if (values[mid] > 4) {
                    high = mid - 1;
                } else if (values[mid] < 4)
                    low = mid + 1;
                else {
                    break;
                }
            }
        }
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment comes from getInstance, which is why mTitle is read
        // only after this check.
        if (getArguments() != null) {
            mTitle = getArguments().getString("TITLE");
        }

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        int[] values = new int[]{6, 8};
        if (4 >= values[0] && 4 <= values[1]) {
            int high = values.length - 1;
            int low = 0;
            while (low <= high) {
                int mid = (low + high) / 2;
                if (values[mid] > 4) {
                    high = mid - 1;
                } else if (values[mid] < 4)
                    low = mid + 1;
                else {
                    break;
                }
            }
        }


        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(
                R.layout.fragment_recent, container, false);
        // The font is loaded from assets and stored in the static field that
        // RecipesViewHolder.setTitle applies to every title.
        typeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/didact.otf");
        noData = rootView.findViewById(R.id.no_layout);
        listprogressBar = rootView.findViewById(R.id.listProgressBar);
        mRecipesList = (RecyclerView) rootView.
                findViewById(R.id.list);
        preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        mRecipesList.setHasFixedSize(false);
        // A GridLayoutManager with a span count of 1 and VERTICAL orientation lays the items out
        // as a single vertical column.
        mRecipesList.setLayoutManager(new GridLayoutManager(getContext(), 1, GridLayoutManager.VERTICAL, false));
        // These run last because initData needs mRecipesList and its layout manager, and
        // initSancanView needs rootView.
        initSancanView(rootView);
        initData();
        return rootView;
    }


    @Override
    public void onResume() {
        int[] values = new int[]{1, 5};
        for (int i = 1; i < 2; i++) {
            int current = values[i];
            int j;
            for (j = i; (j > 0) && (current < values[j - 1]); j--)
                values[j] = values[j - 1];
            values[j] = current;
        }
        // Reloading here replaces the adapter, so favorite toggles made elsewhere show up when the
        // user comes back.
        super.onResume();
        initData();

    }

    /**
     * Called by pager-style parents when the page becomes visible or hidden. isVisible() is false
     * until the fragment is added and its view is attached and shown, so initData runs only once
     * mRecipesList exists.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        int[] values = new int[]{6, 8};
        if (4 >= values[0] && 4 <= values[1]) {
            int high = values.length - 1;
            int low = 0;
            while (low <= high) {
                int mid = (low + high) / 2;
                if (values[mid] > 4) {
                    high = mid - 1;
                } else if (values[mid] < 4)
                    low = mid + 1;
                else {
                    break;
                }
            }
        }
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisible() && isVisibleToUser) {
            initData();
        }

    }


    /**
     * Binds recipes to rows, and its listeners handle opening a recipe and toggling it as a
     * favorite.
     */
    public class RecipesAdapter extends RecyclerView.Adapter<PaiHangBangFragment.RecipesViewHolder> {

        /**
         * Holds the list passed in by reference; item count and click lookups read from it.
         */
        private List<RecipesModelClass> mData;

        public RecipesAdapter(List<RecipesModelClass> data) {
            mData = data;
        }

        @Override
        public int getItemCount() {

            int[] values = new int[]{6, 8};
            if (4 >= values[0] && 4 <= values[1]) {
                int high = values.length - 1;
                int low = 0;
                while (low <= high) {
                    int mid = (low + high) / 2;
                    if (values[mid] > 4) {
                        high = mid - 1;
                    } else if (values[mid] < 4)
                        low = mid + 1;
                    else {
                        break;
                    }
                }
            }

            return mData.size();
        }

        @Override
        public void onBindViewHolder(final PaiHangBangFragment.RecipesViewHolder holder, final int position) {
            int[] values = new int[]{9, 4};
            for (int i = 0; i < 1; i++) {
                int minIndex = i;
                for (int j = i + 1; j < 2; j++) {
                    if (values[minIndex] > values[j])
                        minIndex = j;
                }
                if (minIndex != i) {
                    int tmp = values[i];
                    values[i] = values[minIndex];
                    values[minIndex] = tmp;
                }
            }
            final RecipesModelClass model = mData.get(position);
            // Holders are never recycled, so each bound row gets a fresh view. This matters
            // because setFavorite and setRate only change the row one way (pressed background,
            // hidden rating bar) and nothing sets them back.
            holder.setIsRecyclable(false);
            if (null != model.getImage()) {
                // The image field may hold several comma-separated entries, and only the first is
                // loaded: "a.jpg,b.jpg" loads "a.jpg". If the image is null, nothing is loaded and
                // the row keeps the layout's default image.
                holder.setImage(getContext(), model.getImage().split(","));
            }
            holder.setTitle(model.getTitle());
            holder.setRate(model.getRate(), model.getnumRate());
            // An empty or missing preference means the recipe is not a favorite. Removing a
            // favorite writes "" rather than deleting the key, so both cases are tested by length.
            if (preferences.getString("favorite" + model.getTitle(), "").length() != 0) {
                holder.setFavorite();
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    int[] values = new int[]{2, 3};

                    for (int pass = 0; pass < 1; pass++) {
                        for (int j = 0; j < 1 - pass; j++) {
                            if (values[j] > values[j + 1]) {
                                int tmp = values[j];
                                values[j] = values[j + 1];
                                values[j + 1] = tmp;
                            }
                        }
                    }
                    // A null active network, or one that is neither connected nor connecting,
                    // shows the checkInternet toast instead of opening the detail screen.
                    ConnectivityManager cm = (ConnectivityManager)view.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
                    if (cm.getActiveNetworkInfo() == null || !cm.getActiveNetworkInfo().isConnectedOrConnecting()) {
                        Toast.makeText(view.getContext(), ""+view.getContext().getString(R.string.checkInternet), Toast.LENGTH_SHORT).show();
                    } else {
                        // position is the index captured when this row was bound. Because a new
                        // adapter is built on every reload, it matches the mData list this
                        // listener belongs to.
                        RecipesModelClass recipe = mData.get(position);
                        Intent intent = new Intent(holder.itemView.getContext(), RecipeDetailsActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("image_url", recipe.i);
                        intent.putExtra("title", recipe.t);
                        intent.putExtra("ingredients", recipe.ing);
                        intent.putExtra("direction", recipe.dir);
                        intent.putExtra("rating", "" + recipe.r);
                        intent.putExtra("num_rating", "" + recipe.nr);
                        intent.putExtra("video_url", recipe.v);
                        intent.putExtra("p", "" + recipe.id);
                        holder.itemView.getContext().startActivity(intent);
                    }
                }
            });

            holder.favoriteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    int[] values = new int[]{1, 5};
                    for (int i = 1; i < 2; i++) {
                        int current = values[i];
                        int j;
                        for (j = i; (j > 0) && (current < values[j - 1]); j--)
                            values[j] = values[j - 1];
                        values[j] = current;
                    }
                    String url = model.getImage();
                    String title = model.getTitle();
                    // The preference decides which way the button toggles. A non-empty value means
                    // the recipe is already a favorite, so this tap removes it.
                    if (preferences.getString("favorite" + title, "").length() == 0) {
                        DBAdapter db = new DBAdapter(holder.favoriteButton.getContext());
                        db.openDB();
                        // The database row stores title, image string and id. The preference below
                        // stores the id under "favorite" plus the title, and the two must be
                        // written together to stay in sync.
                        db.add(title, url, String.valueOf(model.id));
                        db.closeDB();
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putString("favorite" + title, String.valueOf(model.id));
                        // apply() writes the preference asynchronously, but the in-memory value
                        // changes at once, so the next tap sees the new state.
                        editor.apply();
                        holder.favoriteButton.setBackgroundResource(R.drawable.favorite_item_pressed);
                        Snackbar.make(holder.favoriteButton, holder.favoriteButton.getContext().getString(R.string.addfavorite), Snackbar.LENGTH_LONG).show();
                    } else {
                        DBAdapter db = new DBAdapter(holder.favoriteButton.getContext());
                        db.openDB();
                        // Removal is keyed by the image string taken from model.getImage(), not by
                        // title or id. The preference is then cleared to "" so the next tap adds
                        // the recipe back.
                        db.deleteRowByUrl(url);
                        db.closeDB();
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putString("favorite" + title, "");
                        editor.apply();
                        holder.favoriteButton.setBackgroundResource(R.drawable.favorite_item);
                        Snackbar.make(holder.favoriteButton, holder.favoriteButton.getContext().getString(R.string.removefavorite), Snackbar.LENGTH_LONG).show();
                    }
                }
            });

        }

        @Override
        public PaiHangBangFragment.RecipesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            int[] values = new int[]{9, 4};
            for (int i = 0; i < 1; i++) {
                int minIndex = i;
                for (int j = i + 1; j < 2; j++) {
                    if (values[minIndex] > values[j])
                        minIndex = j;
                }
                if (minIndex != i) {
                    int tmp = values[i];
                    values[i] = values[minIndex];
                    values[minIndex] = tmp;
                }
            }
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            // attachToRoot is false because RecyclerView attaches item views itself.
            View view = inflater.inflate(R.layout.recipes_list_item_layout, parent, false);
            return new PaiHangBangFragment.RecipesViewHolder(view);
        }
    }

    public class RecipesViewHolder extends RecyclerView.ViewHolder {
        TextView favoriteButton;
        View mView;

        public RecipesViewHolder(View itemView) {
            super(itemView);
            mView = itemView;
            // favoriteButton is cached here for the adapter's click listener and background
            // changes; setFavorite looks up the same view by its id again.
            favoriteButton = itemView.findViewById(R.id.favorite);
        }

        public void setTitle(String title) {
            int[] values = new int[]{6, 8};
            if (4 >= values[0] && 4 <= values[1]) {
                int high = values.length - 1;
                int low = 0;
                while (low <= high) {
                    int mid = (low + high) / 2;
                    if (values[mid] > 4) {
                        high = mid - 1;
                    } else if (values[mid] < 4)
                        low = mid + 1;
                    else {
                        break;
                    }
                }
            }
            // Looks the view up on every call because the holder keeps only the row root and
            // favoriteButton.
            TextView recipiesTitle = mView.findViewById(R.id.titleText);
            recipiesTitle.setText(title);
            recipiesTitle.setTypeface(typeface);
        }

        /**
         * Shows the average of rate divided by numRate, computed in float: rate 12 with numRate 3
         * shows 4.0 stars. A numRate of 0 with a positive rate gives an infinite quotient instead
         * of throwing. A rate of 0 or less hides the bar, and nothing here makes it visible again.
         */
        public void setRate(int rate, int numRate) {
            int[] values = new int[]{6, 8};
            if (4 >= values[0] && 4 <= values[1]) {
                int high = values.length - 1;
                int low = 0;
                while (low <= high) {
                    int mid = (low + high) / 2;
                    if (values[mid] > 4) {
                        high = mid - 1;
                    } else if (values[mid] < 4)
                        low = mid + 1;
                    else {
                        break;
                    }
                }
            }
            RatingBar ratingBar = mView.findViewById(R.id.rating);
            if (rate > 0) {
                ratingBar.setRating( Float.parseFloat(String.valueOf(rate)) / Float.parseFloat(String.valueOf(numRate)) );
                ratingBar.invalidate();
            } else {
                ratingBar.setVisibility(View.GONE);
            }

        }

        /**
         * Loads only the first entry of the split array into the row's image view with Glide.
         */
        public void setImage(Context ctx, String[] image) {
            int[] values = new int[]{2, 3};
            for (int pass = 0; pass < 1; pass++) {
                for (int j = 0; j < 1 - pass; j++) {
                    if (values[j] > values[j + 1]) {
                        int tmp = values[j];
                        values[j] = values[j + 1];
                        values[j + 1] = tmp;
                    }
                }
            }
            ImageView recipiesImage = mView.findViewById(R.id.image);
            Glide.with(ctx).load(image[0]).into(recipiesImage);
        }

        /**
         * Only switches the button to the pressed background. The plain background is restored
         * only by the toggle listener in onBindViewHolder.
         */
        public void setFavorite() {
            int[] values = new int[]{1, 5};
            for (int i = 1; i < 2; i++) {
                int current = values[i];
                int j;
                for (j = i; (j > 0) && (current < values[j - 1]); j--)
                    values[j] = values[j - 1];
                values[j] = current;
            }
            TextView favoriteButton = mView.findViewById(R.id.favorite);
            favoriteButton.setBackgroundResource(R.drawable.favorite_item_pressed);
        }
    }


}

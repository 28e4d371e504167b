/*
 * Shows one recipe category: it loads a bundled JSON asset chosen by the fragment's title, parses
 * it into recipes and feeds them to a RecyclerView through one of two adapters. The title, read
 * from the arguments in onCreate, decides the asset, the column count, which header views show,
 * and whether the list is a top ten of five-star recipes. onCreateView must run first, since it
 * sets the list, the header views, the static typeface and the preferences that initData and the
 * adapters read. initData then runs again on every onResume and whenever the page becomes visible.
 * Both adapters share one view holder and keep a favorite flag per recipe title in shared
 * preferences, mirrored into the favorites database.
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
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Brirofen.recipes.favorite.DBAdapter;
import com.box.app.common.ui.WebBrowserActivity;
import com.bumptech.glide.Glide;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class RecentFragment extends Fragment {

    /**
     * Single cached instance handed out by getInstance; newInstance does not touch it.
     */
    private static RecentFragment fragment;
    private String mTitle = "";
    /**
     * Static so the inner adapters' click handlers can reach it; assigned in onCreateView, so no
     * adapter may bind before that.
     */
    static SharedPreferences preferences;
    /**
     * Header images, each showing the last recipe of one meal type; set up in initSancanView and
     * filled in initData.
     */
    ImageView ivZao, ivZhong, ivWan;
    private LinearLayout llSancan;
    private LinearLayout llListTitleLayout;
    private TextView tvListTitle;
    static int allNods=0;
    LinearLayout noData;
    ProgressBar listprogressBar;
    RecyclerView mRecipesList;
    /**
     * Raw JSON text of the chosen asset; it is reloaded on each initData call.
     */
    private String dataJson;
    /**
     * Loaded once per onCreateView from the font asset and applied by RecipesViewHolder.setTitle
     * to every row title.
     */
    static Typeface typeface;

    /**
     * Creates the shared instance on the first call only, without an arguments bundle, so onCreate
     * leaves mTitle as the empty string and the default branches apply everywhere.
     */
    public static RecentFragment getInstance(String title) {
        if (fragment == null) {
            fragment = new RecentFragment();
        }
        return fragment;
    }

    /**
     * Rebuilds the list adapter and the three header images from the asset data; it needs
     * mRecipesList and the header views from onCreateView to be non-null.
     */
    private void initData() {

        // Each of these titles has its own asset; every other title, including "排行榜" and "全部",
        // falls through to Database.json.
        if (Objects.equals(mTitle, "今日推荐")) {
            dataJson = TextHandleUtils.getAssetToJson(getContext(), "Database_jinrituijian.json");
        } else if (Objects.equals(mTitle, "热门")) {
            dataJson = TextHandleUtils.getAssetToJson(getContext(), "Database_remen.json");
        } else if (Objects.equals(mTitle, "爱吃肉肉")) {
            dataJson = TextHandleUtils.getAssetToJson(getContext(), "Database_aichirou.json");
        } else if (Objects.equals(mTitle, "控糖低碳")) {
            dataJson = TextHandleUtils.getAssetToJson(getContext(), "Database_kongtang.json");
        } else if (Objects.equals(mTitle, "健康营养")) {
            dataJson = TextHandleUtils.getAssetToJson(getContext(), "Database_jiangkangyingyang.json");
        }else {
            dataJson = TextHandleUtils.getAssetToJson(getContext(), "Database.json");
        }

        // An empty or null asset read, or JSON that parses to null, leaves the list and headers as
        // they were.
        if (!TextUtils.isEmpty(dataJson)) {
            CategoriesBean categoriesBean = TextHandleUtils.getObjFromJson(dataJson, CategoriesBean.class);
            if (categoriesBean != null) {

                // Ranking mode keeps recipes whose rate is exactly 5, in asset order, and stops as
                // soon as it holds 10; for example, if the 3rd, 7th and 12th recipes are
                // five-star, the list is those three in that order.
                if (Objects.equals(mTitle, "排行榜")) {
                    List<RecipesModelClass> rmclist = new ArrayList<>();
                    for (RecipesModelClass r : categoriesBean.Recipes) {
                        if (r.getRate() == 5){
                            rmclist.add(r);
                        }
                        // Checked after each add, so the loop ends right after the tenth match and
                        // never scans the rest of the recipes.
                        if (rmclist.size() >= 10){
                            break;
                        }
                    }
                    PaihangbangAdapter mAdapter = new PaihangbangAdapter(rmclist);
                    mRecipesList.setAdapter(mAdapter);
                    mAdapter.notifyDataSetChanged();

                } else {

                    // Every other title shows every parsed recipe; a new adapter replaces the old
                    // one on each call, so rows reflect the freshly read asset.
                    RecipesAdapter mAdapter = new RecipesAdapter(categoriesBean.Recipes);
                    mRecipesList.setAdapter(mAdapter);
                    mAdapter.notifyDataSetChanged();

                    // Split by the c field into three lists; recipes whose c is anything other
                    // than 1, 2 or 3 go into none of them.
                    List<RecipesModelClass> zaocan = new ArrayList<>();
                    List<RecipesModelClass> wucan = new ArrayList<>();
                    List<RecipesModelClass> wancan = new ArrayList<>();

                    for (RecipesModelClass r : categoriesBean.Recipes) {
                        if (r.c == 2){ //类型，1：午餐,2：早餐,3：晚餐
                            zaocan.add(r);
                        }else if (r.c == 1){
                            wucan.add(r);
                        }else if (r.c == 3){
                            wancan.add(r);
                        }
                    }

                    if (!zaocan.isEmpty()){
                        // The last recipe of its type in asset order becomes the header pick; an
                        // empty list leaves that header image and its click handler untouched.
                        RecipesModelClass rmc = zaocan.get(zaocan.size()-1);
                        // The image field holds comma-separated URLs; only the first is loaded, and a
                        // recipe without one loads nothing.
                        Glide.with(getActivity()).load(rmc.getImage() == null ? null : rmc.getImage().split(",")[0]).into(ivZao);
                        // The lambda captures this rmc, so a tap opens that recipe's details
                        // without any network check, unlike list rows.
                        ivZao.setOnClickListener(view -> {
                            jump(rmc);
                        });
                    }
                    if (!wucan.isEmpty()){
                        RecipesModelClass rmc = wucan.get(wucan.size()-1);
                        Glide.with(getActivity()).load(rmc.getImage() == null ? null : rmc.getImage().split(",")[0]).into(ivZhong);
                        ivZhong.setOnClickListener(view -> {
                            jump(rmc);
                        });
                    }
                    if (!wancan.isEmpty()){
                        RecipesModelClass rmc = wancan.get(wancan.size()-1);
                        Glide.with(getActivity()).load(rmc.getImage() == null ? null : rmc.getImage().split(",")[0]).into(ivWan);
                        ivWan.setOnClickListener(view -> {
                            jump(rmc);
                        });
                    }
                }
            }
        }

    }

    /**
     * Binds the header views and sets their visibility from mTitle, so it must run after onCreate
     * has read the title.
     */
    private void initSancanView(View view) {
        llSancan = view.findViewById(R.id.llSancan);
        ivZao = view.findViewById(R.id.ivZao);
        ivZhong = view.findViewById(R.id.ivZhong);
        ivWan = view.findViewById(R.id.ivWan);
        llListTitleLayout = view.findViewById(R.id.llListTitleLayout);
        tvListTitle = view.findViewById(R.id.tvListTitle);
        // Opens a bundled HTML page in the in-app browser; the URL travels under the extra key
        // "网址", which the browser activity must read under that same key.
        view.findViewById(R.id.ivTodayEatWhat).setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), WebBrowserActivity.class);
            intent.putExtra("网址", "file:///android_asset/tools/jintianchishenme/index.html");
            startActivity(intent);
        });
        // Only "全部" and "今日推荐" show the meal header and the list caption; all other titles hide
        // both.
        if (Objects.equals(mTitle, "全部")) {
            llSancan.setVisibility(View.VISIBLE);
            llListTitleLayout.setVisibility(View.VISIBLE);
            tvListTitle.setText("全部菜谱");
        }else if (Objects.equals(mTitle, "今日推荐")) {
            llSancan.setVisibility(View.VISIBLE);
            llListTitleLayout.setVisibility(View.VISIBLE);
            tvListTitle.setText("推荐列表");
        }else{
            llSancan.setVisibility(View.GONE);
            llListTitleLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Packs the recipe's fields under the same extra keys the adapters use, so
     * RecipeDetailsActivity sees one format from any entry point.
     */
    private void jump(RecipesModelClass rmc){
        Intent intent = new Intent(getActivity(), RecipeDetailsActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("image_url", rmc.i);
        intent.putExtra("title", rmc.t);
        intent.putExtra("ingredients", rmc.ing);
        intent.putExtra("direction", rmc.dir);
        // Numbers are sent as strings by concatenating them with an empty string, e.g. a rating of
        // 4 becomes "4"; the receiver must parse them back.
        intent.putExtra("rating", "" + rmc.r);
        intent.putExtra("num_rating", "" + rmc.nr);
        intent.putExtra("video_url", rmc.v);
        intent.putExtra("p", "" + rmc.id);
        getActivity().startActivity(intent);
    }

    /**
     * Stores the title under "TITLE", which onCreate reads; fragments built here get a fresh
     * instance each time, unlike getInstance.
     */
    public static RecentFragment newInstance(String title) {
        RecentFragment fragment = new RecentFragment();
        Bundle args = new Bundle();
        args.putString("TITLE", title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments mTitle keeps its empty default; a bundle without "TITLE" yields null,
        // which Objects.equals comparisons elsewhere tolerate.
        if (getArguments() != null) {
            mTitle = getArguments().getString("TITLE");

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_recent, container, false);

        // Assigned to the static field before initData binds any rows, since setTitle reads it
        // during binding.
        typeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/didact.otf");

        noData = view.findViewById(R.id.no_layout);
        listprogressBar=view.findViewById(R.id.listProgressBar);

        mRecipesList = view.findViewById(R.id.list);
        // Set before initData, because binding rows reads favorite flags from these preferences.
        preferences= PreferenceManager.getDefaultSharedPreferences(getActivity());
        mRecipesList.setHasFixedSize(false);

        // Two columns by default; "热门" and "排行榜" use a single column, e.g. a ranking list shows
        // one recipe per row.
        int spanCount = 2;
        if (Objects.equals(mTitle, "热门") ||
                Objects.equals(mTitle, "排行榜")) {
            spanCount = 1;
        }

        mRecipesList.setLayoutManager(new GridLayoutManager(getContext(), spanCount,GridLayoutManager.VERTICAL,false));

        // Header setup comes before initData so the image views exist when initData loads into
        // them.
        initSancanView(view);
        initData();

        return view;
    }

    @Override
    public void onResume() {
        // Reloads on every resume, so favorite flags changed on another screen show up when the
        // user comes back.
        super.onResume();
        initData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isVisible() is true only once the fragment is added, its view exists and it is not
        // hidden, so initData never runs here before onCreateView.
        if (isVisible()) {
            if (isVisibleToUser) {
                initData();
            }
        }
    }

    /**
     * Standard list adapter over the full recipe list; it reads the static preferences and
     * typeface and uses the database to toggle favorites.
     */
    public class RecipesAdapter extends RecyclerView.Adapter<RecipesViewHolder> {

        private List<RecipesModelClass> mData;

        public RecipesAdapter(List<RecipesModelClass> mData) {
            this.mData = mData;
        }

        @Override
        public RecipesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            //converting the recipes_list_item_layout.xml to a view.
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.recipes_list_item_layout, parent, false);

            //initialize the viewholder with it and pass it to adapter
            RecipesViewHolder viewHolder = new RecipesViewHolder(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(final RecipesViewHolder holder, final int position) {
            // The model is captured per bind and read by the favorite handler, while the row click
            // handler looks up mData at the captured position.
            final RecipesModelClass model = mData.get(position);
            // Holders are never reused, so the pressed favorite background that setFavorite
            // applies cannot carry over to another recipe's row; nothing here resets it for
            // non-favorites.
            holder.setIsRecyclable(false);

            // Only the first comma-separated image URL is shown; a null image leaves the image
            // view empty.
            if (null != model.getImage()){
                holder.setImage(getContext(), model.getImage().split(","));
            }
            holder.setTitle(model.getTitle());
            holder.setRate(model.getRate(),model.getnumRate());

            // The favorite flag is keyed by title and holds the recipe id as text; an empty or
            // missing value means not a favorite.
            String fav="favorite"+model.getTitle();
            if (preferences.getString(fav,"").length()!=0)
            {
                holder.setFavorite();
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Details open only with an active or connecting network; otherwise a short
                    // toast with the checkInternet string appears and nothing else happens.
                    ConnectivityManager connMgr = (ConnectivityManager) v.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
                    if (networkInfo != null && networkInfo.isConnectedOrConnecting())
                    {
                        final RecipesModelClass rmc = RecipesAdapter.this.mData.get(position);
                        Intent intent = new Intent(holder.itemView.getContext(), RecipeDetailsActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("image_url", rmc.i);
                        intent.putExtra("title", rmc.t);
                        intent.putExtra("ingredients", rmc.ing);
                        intent.putExtra("direction", rmc.dir);
                        intent.putExtra("rating", ""+rmc.r);
                        intent.putExtra("num_rating",""+ rmc.nr);
                        intent.putExtra("video_url", rmc.v);
                        intent.putExtra("p", ""+rmc.id);
                        holder.itemView.getContext().startActivity(intent);
                    }else{
                        Toast.makeText(v.getContext(), ""+v.getContext().getString(R.string.checkInternet), Toast.LENGTH_SHORT).show();
                    }
                }
            });

            holder.favoriteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String image = model.getImage();
                    String title = model.getTitle();

                    // Toggle: an empty flag means add the favorite, anything else means remove it;
                    // each branch updates the database, the preference flag, the button background
                    // and shows a snackbar, in that order.
                    String favor="favorite"+title;
                    if(preferences.getString(favor,"").length()==0){
                        DBAdapter db = new DBAdapter(holder.favoriteButton.getContext());
                        db.openDB();
                        // The database row stores title, the full comma-separated image string and
                        // the id as text.
                        db.add(title, image,String.valueOf(model.id));
                        db.closeDB();

                        SharedPreferences.Editor editor = preferences.edit();
                        // Marks the favorite by storing the id, so the flag is non-empty, e.g. id
                        // 42 stores "42".
                        editor.putString(favor, String.valueOf(model.id));
                        editor.apply();

                        holder.favoriteButton.setBackgroundResource(R.drawable.favorite_item_pressed);

                        Snackbar snack = Snackbar.make(holder.favoriteButton, holder.favoriteButton.getContext().getString(R.string.addfavorite), Snackbar.LENGTH_LONG);
                        snack.show();
                    }else{
                        DBAdapter db = new DBAdapter(holder.favoriteButton.getContext());
                        db.openDB();
                        // Removal matches the database row by the image string, not by title or
                        // id, so it relies on that value being the same one stored on add.
                        db.deleteRowByUrl(image);
                        db.closeDB();

                        SharedPreferences.Editor editor = preferences.edit();
                        // Clears the flag to the empty string instead of removing the key, which
                        // reads the same as missing in the length checks.
                        editor.putString(favor, "");
                        editor.apply();

                        holder.favoriteButton.setBackgroundResource(R.drawable.favorite_item);

                        Snackbar snack = Snackbar.make(holder.favoriteButton, holder.favoriteButton.getContext().getString(R.string.removefavorite), Snackbar.LENGTH_LONG);
                        snack.show();
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // The count comes straight from the list given to the constructor; an empty list shows
            // no rows.
            return mData.size();
        }
    }

    /**
     * Shared by both adapters; the row layouts must each contain views with the ids image,
     * titleText, rating and favorite.
     */
    public class RecipesViewHolder extends RecyclerView.ViewHolder{

        View mView;
        TextView favoriteButton;

        public RecipesViewHolder(View itemView) {
            super(itemView);

            mView = itemView;

            // Cached once because click handlers set this button's background directly.
            favoriteButton = mView.findViewById(R.id.favorite);
        }

        /**
         * Expects at least one element; callers pass the result of splitting a non-null image
         * string, which always has one.
         */
        public void setImage (Context context, String[] mImage){
            ImageView image = mView.findViewById(R.id.image);
            Glide.with(context).load(mImage[0]).into(image);
        }

        public void setTitle (String title){
            TextView titleText = mView.findViewById(R.id.titleText);
            titleText.setText(title);
            titleText.setTypeface(typeface);
        }

        /**
         * A rate of zero or less hides the bar; otherwise the bar shows rate divided by numRate,
         * e.g. rate 9 over numRate 2 shows 4.5 stars.
         */
        public void setRate(int rate,int numRate){
            RatingBar rating = mView.findViewById(R.id.rating);
            if(rate>0)
            {
                float Rate=Float.parseFloat(String.valueOf(rate));
                float NumRate=Float.parseFloat(String.valueOf(numRate));
                Rate = Rate/NumRate;
                rating.setRating(Rate);
                rating.invalidate();
            }else {
                rating.setVisibility(View.GONE);
            }

        }

        //favorite button
        public void setFavorite()
        {
            // Finds the same favorite view that favoriteButton already holds and sets only the
            // pressed look; there is no call here that sets the unpressed look.
            TextView favBtn=mView.findViewById(R.id.favorite);
            favBtn.setBackgroundResource(R.drawable.favorite_item_pressed);
        }

    }

    /**
     * Ranking adapter: the same binding, row click and favorite toggle as RecipesAdapter, but it
     * inflates the ranking row layout and is fed the capped five-star list.
     */
    public class PaihangbangAdapter extends RecyclerView.Adapter<RecipesViewHolder> {

        private List<RecipesModelClass> mData;

        public PaihangbangAdapter(List<RecipesModelClass> mData) {
            this.mData = mData;
        }

        /**
         * Uses its own item layout, which must still have the ids that RecipesViewHolder looks up.
         */
        @Override
        public RecipesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            //converting the recipes_paihangbang_list_item_layout.xml to a view.
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.recipes_paihangbang_list_item_layout, parent, false);

            //initialize the viewholder with it and pass it to adapter
            RecipesViewHolder viewHolder = new RecipesViewHolder(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(final RecipesViewHolder holder, final int position) {
            final RecipesModelClass model = mData.get(position);
            holder.setIsRecyclable(false);

            if (null != model.getImage()){
                holder.setImage(getContext(), model.getImage().split(","));
            }
            holder.setTitle(model.getTitle());
            holder.setRate(model.getRate(),model.getnumRate());

            // Same title-keyed favorite flag as the full list, so marking a recipe here shows it
            // as a favorite in the other adapter too.
            String fav="favorite"+model.getTitle();
            if (preferences.getString(fav,"").length()!=0)
            {
                holder.setFavorite();
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    ConnectivityManager connMgr = (ConnectivityManager) v.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
                    if (networkInfo != null && networkInfo.isConnectedOrConnecting())
                    {
                        // Reads from this adapter's own capped list, so the position maps to the
                        // ranked recipe shown in the row.
                        final RecipesModelClass rmc = PaihangbangAdapter.this.mData.get(position);
                        Intent intent = new Intent(holder.itemView.getContext(), RecipeDetailsActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("image_url", rmc.i);
                        intent.putExtra("title", rmc.t);
                        intent.putExtra("ingredients", rmc.ing);
                        intent.putExtra("direction", rmc.dir);
                        intent.putExtra("rating", ""+rmc.r);
                        intent.putExtra("num_rating",""+ rmc.nr);
                        intent.putExtra("video_url", rmc.v);
                        intent.putExtra("p", ""+rmc.id);
                        holder.itemView.getContext().startActivity(intent);
                    }else{
                        Toast.makeText(v.getContext(), ""+v.getContext().getString(R.string.checkInternet), Toast.LENGTH_SHORT).show();
                    }
                }
            });

            holder.favoriteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String image = model.getImage();
                    String title = model.getTitle();

                    String favor="favorite"+title;
                    // Same toggle as the full list, sharing the preferences and database, so both
                    // views stay consistent for a given title.
                    if(preferences.getString(favor,"").length()==0){
                        DBAdapter db = new DBAdapter(holder.favoriteButton.getContext());
                        db.openDB();
                        db.add(title, image,String.valueOf(model.id));
                        db.closeDB();

                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putString(favor, String.valueOf(model.id));
                        editor.apply();

                        holder.favoriteButton.setBackgroundResource(R.drawable.favorite_item_pressed);

                        Snackbar snack = Snackbar.make(holder.favoriteButton, holder.favoriteButton.getContext().getString(R.string.addfavorite), Snackbar.LENGTH_LONG);
                        snack.show();
                    }else{
                        DBAdapter db = new DBAdapter(holder.favoriteButton.getContext());
                        db.openDB();
                        // As in the full list, removal is by image string, the value stored as the
                        // second argument to add.
                        db.deleteRowByUrl(image);
                        db.closeDB();

                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putString(favor, "");
                        editor.apply();

                        holder.favoriteButton.setBackgroundResource(R.drawable.favorite_item);

                        Snackbar snack = Snackbar.make(holder.favoriteButton, holder.favoriteButton.getContext().getString(R.string.removefavorite), Snackbar.LENGTH_LONG);
                        snack.show();
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return mData.size();
        }
    }
}

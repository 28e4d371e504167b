/*
 * Shows one recipe's details. The recipe's fields come from the extras of the launching intent and
 * fill a collapsing toolbar, an auto-advancing image pager, a rating bar and the ingredient and
 * instruction text. A menu action toggles the recipe as a favorite. Image URLs arrive as one
 * comma-separated string, which each image adapter splits for itself. Tapping a pager image opens
 * a full-screen dialog pager at the same index. Favorite state is written both to the DBAdapter
 * database and to default SharedPreferences under "favorite" plus the title, and the menu icon is
 * chosen from that preference.
 */
package com.Brirofen.recipes;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.Brirofen.recipes.favorite.DBAdapter;
import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.Arrays;
import java.util.List;

public class RecipeDetailsActivity extends AppCompatActivity {


    /**
     * Static, so each new instance overwrites it in onCreate and the value outlives the activity
     * that set it.
     */
    static String recipeId;
    static Typeface typeface;
    /**
     * The rating strings are compared against the literal text "null" before use, not against a
     * null reference.
     */
    String title, image_url, rating, num_rating;
    /**
     * These are public static so other classes can read the current recipe's text without a
     * reference to this activity; the most recently created instance wins.
     */
    public static String ingredients;
    public static String direction;
    public static String video_url;
    ImageView imageView,recipeImageView;
    private CollapsingToolbarLayout collapsingToolbarLayout;
    CustomPagerAdapter mCustomPagerAdapter;
    CustomPagerAdapter2 mCustomPagerAdapter2;
    ViewPager mViewPager, mViewPager2;
    CardView chefCard;
    public RatingBar ratingBar;
    public TextView ratingCounter;
    SharedPreferences preferences;
    ReviewInfo reviewInfo;
    boolean isFABOpen = false;


    TextView ingredientTV,ingredientTitle, instructionsTV,instructionsTitle,appURLTV,recipeTitle;




    /**
     * Fixed theme colors are used for the scrims that appear as the toolbar collapses, over the
     * content and behind the status bar.
     */
    private void dynamicToolbarColor() {

        collapsingToolbarLayout.setContentScrimColor(ContextCompat.getColor(getBaseContext(), R.color.colorPrimary));
        collapsingToolbarLayout.setStatusBarScrimColor(ContextCompat.getColor(getBaseContext(), R.color.colorPrimaryDark));
    }

    /**
     * Relies on the static typeface being loaded already; onCreate assigns it before calling this
     * method.
     */
    private void toolbarTextAppernce() {
        collapsingToolbarLayout.setCollapsedTitleTextAppearance(R.style.collapsedappbar);
        collapsingToolbarLayout.setExpandedTitleTextAppearance(R.style.expandedappbar);
        collapsingToolbarLayout.setCollapsedTitleTypeface(typeface);
        collapsingToolbarLayout.setExpandedTitleTypeface(typeface);

    }

    /**
     * Builds a full-screen, cancelable dialog with its own adapter over the same split image URLs.
     * The adapter opens at the main pager's page, shows a 1-based counter and has close, next and
     * previous buttons.
     */
    public void ViewPagerDialog(List<String> images, final Context context) {

        final Dialog dialogViewPager = new Dialog(this, android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen);
        dialogViewPager.setContentView(R.layout.images_dialog_layout);
        dialogViewPager.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogViewPager.setCancelable(true);
        final CustomPagerAdapter3 dialogAdapter = new CustomPagerAdapter3(RecipeDetailsActivity.this);
        final ViewPager dialogPager = dialogViewPager.findViewById(R.id.pager);
        dialogPager.setAdapter(dialogAdapter);
        // Starts on the image the user was looking at; for example, main pager index 2 opens the
        // dialog on the third image, and the counter reads "3".
        dialogPager.setCurrentItem(mViewPager.getCurrentItem());
        Button closeBtn = dialogViewPager.findViewById(R.id.closeButton);
        Button nextBtn = dialogViewPager.findViewById(R.id.nextButton);
        Button previousBtn = dialogViewPager.findViewById(R.id.previousButton);
        final TextView imageNumTV = dialogViewPager.findViewById(R.id.imageNum);
        imageNumTV.setText("" +(dialogPager.getCurrentItem()+1));
        dialogPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
               // The counter is refreshed on every scroll callback from getCurrentItem(), not from
               // position, so it follows the page the pager considers current.
               imageNumTV.setText("" +(dialogPager.getCurrentItem()+1));
            }

            @Override
            public void onPageSelected(int position) {


            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
      closeBtn.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
              dialogViewPager.dismiss();
          }
      });


      // Next wraps: with three images, index 2 goes to 0.
      nextBtn.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {

              // wrap around to the first image after the last one
              dialogPager.setCurrentItem(dialogPager.getCurrentItem() == dialogAdapter.getCount() - 1 ?  0 : dialogPager.getCurrentItem()+1);

          }
      });
        previousBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Previous does not wrap; at index 0 the click does nothing.
                if(dialogPager.getCurrentItem()>0){
                    dialogPager.setCurrentItem(dialogPager.getCurrentItem()-1);
                }
            }
        });
        dialogViewPager.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recipe_details);

        // Installs a VM policy from a default builder, replacing whatever VM policy was active
        // before.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        // setNavigationBarColor exists only from API 21 (Lollipop), hence the version guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(getResources().getColor(R.color.colorPrimary));
        }
        Bundle extras;
        extras = getIntent().getExtras();

        // When there are no extras the fields keep earlier values. The static ones keep the
        // previous instance's values and the instance ones stay null. Rating, num_rating,
        // ingredients, direction and image_url are dereferenced below without null checks, so the
        // launching intent is expected to supply them.
        if (extras != null) {
            // The recipe id travels under the key "p".
            recipeId = extras.getString("p");
            title = extras.getString("title");
            ingredients = extras.getString("ingredients");

            direction = extras.getString("direction");
            image_url = extras.getString("image_url");
            video_url = extras.getString("video_url");

            rating = extras.getString("rating");
            num_rating = extras.getString("num_rating");
        }
        preferences = PreferenceManager.getDefaultSharedPreferences(this);

        // Must run before toolbarTextAppernce(), which applies this typeface to both title states.
        typeface = Typeface.createFromAsset(getAssets(), "fonts/didact.otf");

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ratingBar = findViewById(R.id.rating);
        ratingCounter = findViewById(R.id.ratingCounter);
        chefCard = findViewById(R.id.chefCard);

        collapsingToolbarLayout = findViewById(R.id.collapsing_toolbar);
        collapsingToolbarLayout.setTitle(title);


        dynamicToolbarColor();
        toolbarTextAppernce();
        //setup viewpager
        mCustomPagerAdapter = new CustomPagerAdapter(this);
        mViewPager = findViewById(R.id.pager);
        mViewPager.setAdapter(mCustomPagerAdapter);
        TabLayout tabLayout = findViewById(R.id.tabDots);
        // Links the dot tabs to the image pager, giving one dot per image URL.
        tabLayout.setupWithViewPager(mViewPager, true);

        //setup pager2
        mCustomPagerAdapter2 = new CustomPagerAdapter2(getSupportFragmentManager(), 2);
        // The second pager holds two fragment pages, ingredients and instructions, with titles
        // taken from CustomPagerAdapter2.tabs.
        mViewPager2 = findViewById(R.id.pager2);
        mViewPager2.setAdapter(mCustomPagerAdapter2);
        TabLayout tabLayout2 = findViewById(R.id.tab2);
        tabLayout2.setupWithViewPager(mViewPager2, true);
        mViewPager2.setCurrentItem(0);
        // A limit of 3 is larger than the two pages, so both fragments stay alive when switching
        // tabs.
        mViewPager2.setOffscreenPageLimit(3);

        //auto-advance the image pager every 5 seconds
        final Handler handler = new Handler();
        // Cycles through the images and wraps after the last one. With three images the order is
        // 0, 1, 2, 0. Reposting itself makes it repeat every 5000 ms until the screen is destroyed.
        final Runnable Update = new Runnable() {
            public void run() {
                // Stops the loop once the activity is destroyed, because the runnable is then not
                // reposted.
                if (isDestroyed()) {
                    return;
                }
                if (mViewPager.getCurrentItem() + 1 < mCustomPagerAdapter.getCount()) {
                    mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
                } else {
                    mViewPager.setCurrentItem(0);
                }
                handler.postDelayed(this, 5000);
            }
        };
        // The first advance happens 5 seconds after creation.
        handler.postDelayed(Update, 5000);

        //rating view
        if (!rating.equals("null")) {
            // Rating is treated as a total and divided by the number of ratings to get the
            // average; for example, "18" over "4" gives 4.5 stars. A count of "0" gives Infinity
            // (or NaN for 0/0) under float division.
            float ratingFloat = Float.parseFloat(rating) / Float.parseFloat(num_rating);
            ratingBar.setRating(ratingFloat);
            ratingBar.invalidate();

        }
        if (!num_rating.equals("null")) {
            // Shows the count in parentheses, for example "(4)".
            ratingCounter.setText("(" + num_rating + ")");
        }
        // Requests an in-app review only when the main activity's static flag is set; leaving this
        // screen via the home button sets that flag. The request completes asynchronously, the
        // flow is launched only if it succeeded, and the flow's completion is ignored.
        if (RecipesToolsMainActivity.readyForReview) {
            final ReviewManager manager = ReviewManagerFactory.create(this);
            Task<ReviewInfo> request = manager.requestReviewFlow();
            request.addOnCompleteListener(new OnCompleteListener<ReviewInfo>() {
                @Override
                public void onComplete(Task<ReviewInfo> task) {
                    if (task.isSuccessful()) {
                        reviewInfo = task.getResult();
                        Task<Void> flow = manager.launchReviewFlow(RecipeDetailsActivity.this, reviewInfo);
                        flow.addOnCompleteListener(new OnCompleteListener<Void>() {
                            @Override
                            public void onComplete(Task<Void> task) {

                            }
                        });

                    }
                }
            });
        }

            ingredientTV = findViewById(R.id.ingredients);
            ingredientTitle = findViewById(R.id.ingredientsTitle);
            instructionsTV = findViewById(R.id.instructions);
            instructionsTitle = findViewById(R.id.instructionsTitle);
            recipeTitle = findViewById(R.id.recipeTitle);
            appURLTV = findViewById(R.id.appURL);
            recipeImageView = findViewById(R.id.recipeImageView);

        recipeTitle.setText(title);
          // Ingredients and directions are parsed as HTML, so markup in them is rendered rather
          // than shown as text.
          ingredientTV.setText(Html.fromHtml(ingredients));
            instructionsTV.setText(Html.fromHtml(direction));

        // Only the first URL goes into the header image; a string without commas yields one
        // element, the whole string.
        String[] image_url_splitted = image_url.split(",");
        Glide.with(RecipeDetailsActivity.this).load(image_url_splitted[0]).into(recipeImageView);

    }



    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {

        getMenuInflater().inflate(R.menu.save_menu, menu);
        final MenuItem item = menu.findItem(R.id.saved);
        // An empty stored value means not a favorite. Adding stores the recipe id and removing
        // stores "", so the same key drives the icon on the next menu creation.
        if (preferences.getString("favorite" + title, "").length() == 0) {
            item.setIcon(R.drawable.favorite_item);
        } else {

            item.setIcon(R.drawable.favorite_item_pressed_white);

        }


        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.saved:
                // The icon is first set to the pressed drawable and is then replaced by one of the
                // two final icons in the branches below.
                item.setIcon(R.drawable.save_press);

                if (preferences.getString("favorite" + title, "").length() == 0) {

                    // The row is added with title, image URL and id, but the removal branch
                    // deletes by image URL, so the image URL is what identifies a favorite in the
                    // database.
                    DBAdapter db = new DBAdapter(this);
                    db.openDB();
                    db.add(title, image_url, recipeId);
                    db.closeDB();

                    SharedPreferences.Editor editor = preferences.edit();

                    editor.putString("favorite" + title, String.valueOf(recipeId));
                    editor.apply();

                    item.setIcon(R.drawable.favorite_item_pressed_white);

                    Snackbar.make(ratingBar, getString(R.string.addfavorite), Snackbar.LENGTH_LONG).show();


                } else {
                    DBAdapter db = new DBAdapter(this);
                    db.openDB();
                    db.deleteRowByUrl(image_url);
                    db.closeDB();

                    SharedPreferences.Editor editor = preferences.edit();

                    editor.putString("favorite" + title, "");
                    editor.apply();
                    item.setIcon(R.drawable.favorite_item);
                    Snackbar.make(ratingBar, getString(R.string.removefavorite), Snackbar.LENGTH_LONG).show();


                }

                break;
            // Closing via home also arms the review flag, so the next details screen will ask for
            // a review.
            case android.R.id.home:
                finish();
                RecipesToolsMainActivity.readyForReview =true;

                break;


        }
        // Both handled cases still fall through to the superclass call, whose result is returned.
        return super.onOptionsItemSelected(item);

    }



    /**
     * Main image pager. The field initializer splits image_url when the adapter is constructed, so
     * image_url must already be set; onCreate creates this adapter after reading the extras.
     */
    class CustomPagerAdapter extends PagerAdapter {

        Context mContext;
        LayoutInflater mLayoutInflater;
        String image_urls[] = image_url.split(",");

        public CustomPagerAdapter(Context context) {
            mContext = context;
            mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return image_urls.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The cast requires the root of pager_item to be a LinearLayout, since instantiateItem
            // returns that root as the page object.
            return view == ((LinearLayout) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View itemView = mLayoutInflater.inflate(R.layout.pager_item, container, false);

            // The activity's imageView field is overwritten by each page the pager creates, so it
            // refers to the most recently inflated page, not the visible one.
            imageView = itemView.findViewById(R.id.imageView);

            if (image_urls.length > 0) {

                Glide.with(RecipeDetailsActivity.this).load(image_urls[position]).into(imageView);

            } else {
                imageView.setBackgroundResource(R.mipmap.ic_logo);
                Bitmap icon = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
                imageView.setImageBitmap(icon);
                imageView.setAlpha(3);
            }


            container.addView(itemView);
            // Listen for the click on the image view
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The URLs are split again at click time, and the dialog opens at the main
                    // pager's current item.
                    String[] image_urls = image_url.split(",");
                    ViewPagerDialog(Arrays.asList(image_urls), RecipeDetailsActivity.this);

                }
            });
            return itemView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((LinearLayout) object);

        }
    }

    /**
     * Adapter for the full-screen dialog. It has the same URL splitting and LinearLayout root rule
     * as the main adapter, but it inflates pager_item2 and loads into a PhotoView through the
     * context passed in.
     */
    class CustomPagerAdapter3 extends PagerAdapter {

        Context mContext;
        LayoutInflater mLayoutInflater;
        String image_urls[] = image_url.split(",");

        public CustomPagerAdapter3(Context context) {

            mContext = context;
            mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return image_urls.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == ((LinearLayout) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View itemView = mLayoutInflater.inflate(R.layout.pager_item2, container, false);
            PhotoView imageView = itemView.findViewById(R.id.imageView);

            if (image_urls.length > 0) {
                Glide.with(mContext).load(image_urls[position]).into(imageView);

            } else {
                imageView.setBackgroundResource(R.mipmap.ic_logo);
                Bitmap icon = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
                imageView.setImageBitmap(icon);
                imageView.setAlpha(3);

            }

            container.addView(itemView);
            return itemView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((LinearLayout) object);

        }
    }

    /**
     * Supplies the ingredients and instructions fragments. Titles and fragments exist only for
     * positions 0 and 1, so a numOfTabs above 2 would index past tabs and get null fragments.
     */
    class CustomPagerAdapter2 extends FragmentPagerAdapter {
        // Declare the number of ViewPager pages
        int mNumOfTabs;
        /**
         * getString works in this field initializer because the adapter is constructed in
         * onCreate, after the activity's resources are available.
         */
        String tabs[] = {getString(R.string.ingredients),getString(R.string.Instructions)};

        public CustomPagerAdapter2(FragmentManager fm, int numOfTabs) {
            super(fm);
            this.mNumOfTabs = numOfTabs;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabs[position];
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return new IngredientsFragment();
                case 1:
                    return new DirectionsFragment();

                default:
                    return null;

            }
        }

        @Override
        public int getCount() {
            return mNumOfTabs;
        }
    }

}

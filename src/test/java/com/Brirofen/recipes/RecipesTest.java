/*
 * Robolectric tests of the recipe screens: the home tabs, recipe rows, the details screen with its
 * image pager and dialog, the category list, the per-category recipe list and the ranking page.
 * host adds a fragment to a plain AppCompatActivity, rows forces a layout tall enough that every
 * row is a child view, network sets or clears the active connection, and openOfflineThenOnline
 * checks that a tap offline only shows a toast and a tap online starts the expected activity. The
 * tests check the extras that rows pass to RecipeDetailsActivity and what that screen shows for
 * them. tearDown resets the static review flag and Glide between tests.
 */
package com.Brirofen.recipes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.Brirofen.recipes.ui.PaiHangBangFragment;
import com.Brirofen.recipes.ui.RecipesHomeFragment;
import com.bumptech.glide.Glide;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RecipesTest {
    /**
     * Three comma-separated asset images; the details screen shows one pager page and one tab dot
     * per entry.
     */
    static final String HONGSHAOROU = "file:///android_asset/images/hongshaorou.png,"
            + "file:///android_asset/images/hongshaorou_2.png,file:///android_asset/images/hongshaorou_3.png";

    @After
    public void tearDown() {
        // The static flag is set when a details screen closes, so each test must start with it
        // false.
        RecipesToolsMainActivity.readyForReview = false;
        // Glide's singleton is torn down after each test so the next test's application does not
        // reuse it.
        Glide.tearDown();
    }

    /** Adds the fragment to a plain activity, as its host screens do. */
    public static AppCompatActivity host(Fragment fragment) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its views can be looked up once host
        // returns.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** Lays the list out tall enough for every row and returns the rows. */
    public static List<View> rows(RecyclerView list) {
        // A 720 × 20000 exact size makes the RecyclerView lay out all rows rather than only those
        // on screen, so child i is row i.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 20000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) rows.add(list.getChildAt(i));
        return rows;
    }

    public static String title(View row) {
        return ((TextView) row.findViewById(R.id.titleText)).getText().toString();
    }

    public static void network(boolean connected) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network info means offline; the connected Wi-Fi info means online.
        shadowOf(cm).setActiveNetworkInfo(connected ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    /** Taps the row offline (only the toast), then online; returns the intent it starts for opens. */
    static Intent openOfflineThenOnline(Activity activity, View row, Class<?> opens) {
        network(false);
        row.performClick();
        assertEquals("网络不可用，请检查网络连接", ShadowToast.getTextOfLatestToast());
        // getNextStartedActivity removes the intent it returns; null here proves the offline tap
        // started nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
        network(true);
        row.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(opens.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void homeTabsEachReadTheirOwnAssetWithMealRowAndRanking() {
        RecipesHomeFragment home = new RecipesHomeFragment();
        AppCompatActivity activity = host(home);
        SlidingTabLayout tabs = home.getView().findViewById(R.id.smart);
        assertEquals(7, tabs.getTabCount());
        // title, rows, first row, columns, meal row and list title shown
        Object[][] expected = {
                {"全部", 22, "番茄炒蛋", 2, "全部菜谱"}, {"热门", 5, "红烧肉", 1, null},
                {"今日推荐", 6, "番茄炒蛋", 2, "推荐列表"}, {"排行榜", 10, "番茄炒蛋", 1, null},
                {"爱吃肉肉", 5, "鱼香肉丝", 2, null}, {"控糖低碳", 5, "清炒西兰花", 2, null},
                {"健康营养", 6, "皮蛋瘦肉粥", 2, null}};
        // The test expects all seven tab pages to exist with views, in tab order.
        List<Fragment> pages = home.getChildFragmentManager().getFragments();
        assertEquals(7, pages.size());
        for (int i = 0; i < 7; i++) {
            Object[] e = expected[i];
            String tab = (String) e[0];
            assertEquals(tab, tabs.getTitleView(i).getText().toString());
            View page = pages.get(i).getView();
            RecyclerView list = page.findViewById(R.id.list);
            List<View> rows = rows(list);
            assertEquals(tab, e[1], list.getAdapter().getItemCount());
            assertEquals(tab, e[2], title(rows.get(0)));
            assertEquals(tab, e[3], ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
            // The meal row and the list title are shown together, only for the tabs that have a
            // list title in the table.
            int shown = e[4] == null ? View.GONE : View.VISIBLE;
            assertEquals(tab, shown, page.findViewById(R.id.llSancan).getVisibility());
            assertEquals(tab, shown, page.findViewById(R.id.llListTitleLayout).getVisibility());
            if (e[4] != null) assertEquals(e[4], ((TextView) page.findViewById(R.id.tvListTitle)).getText().toString());
        }

        // 排行榜: the first ten recipes rated exactly 5, in the ranking row layout.
        List<String> ranked = new ArrayList<>();
        for (View row : rows(pages.get(3).getView().findViewById(R.id.list))) {
            // Every ranking row uses the ranking layout, which has the ivBang view.
            assertNotNull(row.findViewById(R.id.ivBang));
            ranked.add(title(row));
        }
        assertEquals(Arrays.asList("番茄炒蛋", "宫保鸡丁", "玉米排骨汤", "猪肉白菜饺子", "蒸南瓜", "燕麦牛奶",
                "清蒸鲈鱼", "酸辣土豆丝", "小米南瓜粥", "芒果布丁"), ranked);

        // 全部's meal row: the last breakfast (c 2), lunch (c 1) and dinner (c 3) open their recipe.
        View all = pages.get(0).getView();
        int[] meals = {R.id.ivZao, R.id.ivZhong, R.id.ivWan};
        String[] dishes = {"芒果布丁", "酸辣土豆丝", "香煎三文鱼"};
        for (int i = 0; i < 3; i++) {
            all.findViewById(meals[i]).performClick();
            // Each meal tap starts details for its dish, and taking the intent clears it for the
            // next tap.
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(RecipeDetailsActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(dishes[i], intent.getStringExtra("title"));
        }
    }

    @Test
    public void recipeRowShowsFontStarsAndHeartAndOpensDetailsOnlyOnline() {
        // A stored value under "favorite" plus the title marks that recipe as a favourite, so row
        // 1 shows the pressed heart and row 0 the plain one.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putString("favorite鱼香肉丝", "2").apply();
        AppCompatActivity activity = host(RecentFragment.newInstance("全部"));
        List<View> rows = rows(activity.findViewById(R.id.list));
        TextView name = rows.get(1).findViewById(R.id.titleText);
        assertEquals("鱼香肉丝", name.getText().toString());
        // The title uses the typeface loaded from the bundled font asset.
        assertEquals("fonts/didact.otf", shadowOf(name.getTypeface()).getFontDescription().getFamilyName());
        // stars are r / nr: 18 / 4
        assertEquals(4.5f, ((RatingBar) rows.get(1).findViewById(R.id.rating)).getRating(), 0.01f);
        // Row 1 shows its rating bar, while row 4 hides its rating bar.
        assertEquals(View.VISIBLE, rows.get(1).findViewById(R.id.rating).getVisibility());
        assertEquals("紫菜蛋花汤", title(rows.get(4)));
        assertEquals(View.GONE, rows.get(4).findViewById(R.id.rating).getVisibility());
        assertEquals(R.drawable.favorite_item_pressed, background(rows.get(1).findViewById(R.id.favorite)));
        assertEquals(R.drawable.favorite_item, background(rows.get(0).findViewById(R.id.favorite)));

        Intent intent = openOfflineThenOnline(activity, rows.get(1), RecipeDetailsActivity.class);
        assertEquals("鱼香肉丝", intent.getStringExtra("title"));
        assertEquals("file:///android_asset/images/yuxiang_rousi.png", intent.getStringExtra("image_url"));
        // The ingredients and directions are passed as HTML strings, which the details screen
        // renders.
        assertTrue(intent.getStringExtra("ingredients").startsWith("<b>主料</b><br>• 猪里脊"));
        assertTrue(intent.getStringExtra("direction").startsWith("1. "));
        // The rating extras are the raw strings; the bar above shows 18 / 4 = 4.5.
        assertEquals("18", intent.getStringExtra("rating"));
        assertEquals("4", intent.getStringExtra("num_rating"));
        assertEquals("", intent.getStringExtra("video_url"));
        assertEquals("2", intent.getStringExtra("p"));

        // the ranking rows check the network the same way
        AppCompatActivity ranking = host(RecentFragment.newInstance("排行榜"));
        View first = rows(ranking.findViewById(R.id.list)).get(0);
        // The first ranking row passes p "1" and follows the same offline-then-online rule.
        assertEquals("1", openOfflineThenOnline(ranking, first, RecipeDetailsActivity.class).getStringExtra("p"));
    }

    public static int background(View view) {
        // Compares backgrounds by the drawable resource they were created from.
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    @Test
    public void detailsShowPagerDialogTabsRatingAndUpAsksForReviewNextTime() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecipeDetailsActivity.class)
                .putExtra("image_url", HONGSHAOROU).putExtra("title", "红烧肉")
                .putExtra("ingredients", "<b>主料</b><br>• 五花肉 500克").putExtra("direction", "1. 切块<br>2. 收汁")
                .putExtra("rating", "27").putExtra("num_rating", "6").putExtra("video_url", "").putExtra("p", "4");
        // The extras match those a recipe row sends, with 27 / 6 = 4.5 for the rating.
        ActivityController<RecipeDetailsActivity> screen = Robolectric.buildActivity(RecipeDetailsActivity.class, intent).setup();
        RecipeDetailsActivity details = screen.get();
        assertEquals("红烧肉", ((CollapsingToolbarLayout) details.findViewById(R.id.collapsing_toolbar)).getTitle());
        ViewPager pager = details.findViewById(R.id.pager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(3, ((TabLayout) details.findViewById(R.id.tabDots)).getTabCount());
        // every 5 seconds the next image, wrapping after the last
        for (int expected : new int[]{1, 2, 0, 1}) {
            // Each 5-second step advances one image, giving 1, 2, then 0 after wrapping, then 1.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            assertEquals(expected, pager.getCurrentItem());
        }

        // the full-screen dialog opens on the shown image
        pager.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ViewPager images = dialog.findViewById(R.id.pager);
        TextView number = dialog.findViewById(R.id.imageNum);
        assertEquals(1, images.getCurrentItem());
        assertEquals("2", number.getText().toString());
        // next from 1 goes to 2 and wraps to 0; previous at 0 stays at 0; next goes to 1; previous
        // goes back to 0.
        int[][] steps = {{R.id.nextButton, 2}, {R.id.nextButton, 0}, {R.id.previousButton, 0}, {R.id.nextButton, 1},
                {R.id.previousButton, 0}};
        for (int[] step : steps) {
            dialog.findViewById(step[0]).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            images.computeScroll(); // a frame of the page scroll
            assertEquals(step[1], images.getCurrentItem());
            assertEquals("" + (step[1] + 1), number.getText().toString());
        }
        dialog.findViewById(R.id.closeButton).performClick();
        assertFalse(dialog.isShowing());

        // ingredients and instructions tabs render the HTML
        TabLayout tabs = details.findViewById(R.id.tab2);
        assertEquals("用料", tabs.getTabAt(0).getText());
        assertEquals("做法", tabs.getTabAt(1).getText());
        List<Fragment> pages = details.getSupportFragmentManager().getFragments();
        assertTrue(pages.get(0) instanceof IngredientsFragment);
        // The HTML is rendered, so the bold tags disappear and <br> becomes a newline.
        assertEquals("主料\n• 五花肉 500克", text(pages.get(0)));
        assertTrue(pages.get(1) instanceof DirectionsFragment);
        assertEquals(Html.fromHtml("1. 切块<br>2. 收汁").toString(), text(pages.get(1)));
        assertEquals(4.5f, ((RatingBar) details.findViewById(R.id.rating)).getRating(), 0.01f);
        // The counter shows num_rating in brackets, and the bar shows 27 / 6 = 4.5.
        assertEquals("(6)", ((TextView) details.findViewById(R.id.ratingCounter)).getText().toString());

        // Up closes the screen; the next one asks for a review, which fails quietly without a store.
        assertFalse(RecipesToolsMainActivity.readyForReview);
        // Pressing Up finishes the screen and sets the static review flag.
        shadowOf(details).clickMenuItem(android.R.id.home);
        assertTrue(details.isFinishing());
        // After destroy the pager stops advancing, so 5 more seconds leave the item unchanged.
        screen.pause().stop().destroy(); // and once gone its images stop turning
        int shown = pager.getCurrentItem();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(shown, pager.getCurrentItem());
        assertTrue(RecipesToolsMainActivity.readyForReview);
        // The next details screen asks for a review; with no store available it does not finish.
        RecipeDetailsActivity next = Robolectric.buildActivity(RecipeDetailsActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        assertFalse(next.isFinishing());
    }

    static String text(Fragment page) {
        return ((TextView) page.getView().findViewById(R.id.textView)).getText().toString();
    }

    @Test
    public void categoriesOpenTheirRecipeListWhichOpensDetails() throws Exception {
        AppCompatActivity activity = host(new HomeToolsFragment());
        List<View> rows = rows(activity.findViewById(R.id.list));
        List<String> names = new ArrayList<>();
        for (View row : rows) names.add(title(row));
        assertEquals(Arrays.asList("家常菜", "汤羹", "面食", "甜点", "素食", "海鲜"), names);
        ImageView image = rows.get(0).findViewById(R.id.image);
        // The category image loads asynchronously, so the test idles the main looper and polls for
        // up to about 2 s (100 × 20 ms).
        for (int i = 0; i < 100 && image.getDrawable() == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertNotNull(image.getDrawable());

        // Only the row's item view is tapped; the list screen is opened with p "2" and the
        // category's title.
        Intent open = openOfflineThenOnline(activity, rows.get(1).findViewById(R.id.item), RecipesListActivity.class);
        assertEquals("2", open.getStringExtra("p"));
        assertEquals("汤羹", open.getStringExtra("title"));

        RecipesListActivity list = Robolectric.buildActivity(RecipesListActivity.class, open).setup().get();
        assertEquals("汤羹", list.getTitle().toString());
        // The empty layout stays hidden when the category has recipes.
        assertEquals(View.GONE, list.findViewById(R.id.no_layout).getVisibility());
        List<View> recipes = rows(list.findViewById(R.id.list));
        List<String> titles = new ArrayList<>();
        for (View row : recipes) titles.add(title(row));
        assertEquals(Arrays.asList("紫菜蛋花汤", "玉米排骨汤", "皮蛋瘦肉粥", "小米南瓜粥"), titles);
        assertEquals(View.GONE, recipes.get(0).findViewById(R.id.rating).getVisibility());
        // The bar shows rating / count = 13 / 3 ≈ 4.33.
        assertEquals(13f / 3, ((RatingBar) recipes.get(2).findViewById(R.id.rating)).getRating(), 0.1f);
        recipes.get(2).performClick();
        Intent details = shadowOf(list).getNextStartedActivity();
        assertEquals(RecipeDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("皮蛋瘦肉粥", details.getStringExtra("title"));
        assertEquals("13", details.getStringExtra("rating"));
        assertEquals("3", details.getStringExtra("num_rating"));
        assertEquals("7", details.getStringExtra("p"));
        // Opening details from the list uses the goup and godown transition animations.
        assertEquals(R.anim.goup, shadowOf(list).getPendingTransitionEnterAnimationResourceId());
        assertEquals(R.anim.godown, shadowOf(list).getPendingTransitionExitAnimationResourceId());

        // a category without recipes shows the empty layout
        RecipesListActivity empty = Robolectric.buildActivity(RecipesListActivity.class,
                new Intent(open).putExtra("p", "7").putExtra("title", "空")).setup().get();
        assertEquals(View.VISIBLE, empty.findViewById(R.id.no_layout).getVisibility());
        assertEquals(0, ((RecyclerView) empty.findViewById(R.id.list)).getAdapter().getItemCount());
    }

    @Test
    public void rankingPageListsEveryRecipeInOneColumnAndOpensDetails() {
        AppCompatActivity activity = host(new PaiHangBangFragment());
        RecyclerView list = activity.findViewById(R.id.list);
        // One column listing all 22 recipes, from the first to the last.
        assertEquals(1, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        List<View> rows = rows(list);
        assertEquals(22, rows.size());
        assertEquals("番茄炒蛋", title(rows.get(0)));
        assertEquals("香煎三文鱼", title(rows.get(21)));
        assertEquals(View.GONE, rows.get(4).findViewById(R.id.rating).getVisibility());
        Intent intent = openOfflineThenOnline(activity, rows.get(3), RecipeDetailsActivity.class);
        assertEquals("红烧肉", intent.getStringExtra("title"));
        // The full comma-separated list of three image URLs is passed unchanged.
        assertEquals(HONGSHAOROU, intent.getStringExtra("image_url"));
        assertEquals("27", intent.getStringExtra("rating"));
        assertEquals("6", intent.getStringExtra("num_rating"));
        assertEquals("4", intent.getStringExtra("p"));
    }
}

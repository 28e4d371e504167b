/*
 * Drives the recipe screens under Robolectric to check that a heart tap adds a favorite and a
 * second tap removes it, from every kind of recipe row, from the details toolbar and from the
 * collect page. Each check reads the state three ways: the rows stored through DBAdapter, the
 * per-title string in default shared preferences, and the heart's drawable. It also looks for the
 * Snackbar text in the window. The helpers are static, so they can be imported elsewhere. Because
 * consecutive Snackbars share one manager, every click that raises one goes through tap, which
 * waits out the previous Snackbar first.
 */
package com.Brirofen.recipes.favorite;

import static com.Brirofen.recipes.RecipesTest.background;
import static com.Brirofen.recipes.RecipesTest.host;
import static com.Brirofen.recipes.RecipesTest.rows;
import static com.Brirofen.recipes.RecipesTest.title;
import static com.Brirofen.recipes.ScreensTest.page;
import static com.Brirofen.recipes.ScreensTest.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.Brirofen.recipes.R;
import com.Brirofen.recipes.RecentFragment;
import com.Brirofen.recipes.RecipeDetailsActivity;
import com.Brirofen.recipes.RecipesListActivity;
import com.Brirofen.recipes.ui.PaiHangBangFragment;
import com.bumptech.glide.Glide;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FavoritesTest {
    @After
    public void tearDown() {
        // the last Snackbar times out, so the shared SnackbarManager is free for the next test
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // Glide keeps a process-wide instance, so it is torn down to keep one test's image loads
        // from reaching the next.
        Glide.tearDown();
    }

    /**
     * Clicks once the Snackbar before has timed out (a queued one is held only weakly and may be
     * collected), then lets this one slide in.
     */
    static void tap(Runnable click) {
        // Four seconds on the paused main looper lets any earlier Snackbar time out before the
        // click queues a new one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        click.run();
        // The click only posts work, so the looper runs briefly afterwards to let the Snackbar
        // appear before the caller searches the window for its text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** Each saved favorite as "name|url|key". */
    static List<String> saved() {
        // A fresh adapter is opened and closed on each call, so the list reflects every write
        // committed so far; a test that holds its own adapter must close it before calling this.
        DBAdapter db = new DBAdapter(RuntimeEnvironment.getApplication());
        db.openDB();
        List<String> rows = new ArrayList<>();
        // Columns 1 to 3 of the cursor are read and column 0 is skipped; the order is the cursor's
        // order, which the dbAdapter test expects to match insertion order.
        Cursor cursor = db.getTVShows();
        while (cursor.moveToNext()) rows.add(cursor.getString(1) + "|" + cursor.getString(2) + "|" + cursor.getString(3));
        cursor.close();
        db.closeDB();
        return rows;
    }

    /**
     * This returns null when the title was never written. After removal the assertions expect an
     * empty string, so unfavoriting leaves the key in place.
     */
    static String pref(String title) {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .getString("favorite" + title, null);
    }

    /**
     * This searches depth-first for a TextView whose whole text equals text; a partial match does
     * not count. Any other leaf view yields false, and the search stops at the first hit.
     */
    static boolean shows(View view, String text) {
        if (view instanceof TextView) return text.equals(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** Taps the row's heart twice: saved with the snackbar, then removed with the other one. */
    static void toggle(Activity activity, View row, String title, String url, String key) {
        // The heart is looked up again from the row after each tap, so the drawable checks read
        // the view as it is after the click.
        View heart = row.findViewById(R.id.favorite);
        View decor = activity.getWindow().getDecorView();
        tap(heart::performClick);
        // The title is the assertion message, so a failure names the row. A single matching entry
        // also proves the database was empty before the tap.
        assertEquals(title, Arrays.asList(title + "|" + url + "|" + key), saved());
        assertEquals(key, pref(title));
        assertEquals(R.drawable.favorite_item_pressed, background(row.findViewById(R.id.favorite)));
        assertTrue(shows(decor, "已加入收藏"));
        tap(heart::performClick);
        assertEquals(title, 0, saved().size());
        // After the second tap both the database and the preference are back to their removed
        // state, which lets the next toggle in the same test expect exactly one saved row again.
        assertEquals("", pref(title));
        assertEquals(R.drawable.favorite_item, background(row.findViewById(R.id.favorite)));
        assertTrue(shows(decor, "已取消收藏"));
    }

    @Test
    public void heartOnEveryKindOfRowSavesAndRemovesTheFavorite() {
        // The same fragment class is hosted with two different arguments, and each variant must
        // save the recipe shown in its own second row.
        Activity home = host(RecentFragment.newInstance("全部"));
        toggle(home, rows(home.findViewById(R.id.list)).get(1), "鱼香肉丝",
                "file:///android_asset/images/yuxiang_rousi.png", "2");
        Activity ranking = host(RecentFragment.newInstance("排行榜"));
        toggle(ranking, rows(ranking.findViewById(R.id.list)).get(1), "宫保鸡丁",
                "file:///android_asset/images/gongbao_jiding.png", "3");
        Activity all = host(new PaiHangBangFragment());
        // The url saved for this recipe is two image addresses joined by a comma; the whole joined
        // string is stored as one value.
        toggle(all, rows(all.findViewById(R.id.list)).get(0), "番茄炒蛋",
                "file:///android_asset/images/fanqie_chaodan.png,file:///android_asset/images/fanqie_chaodan_2.png", "1");
        // The list screen is opened with a "p" of 6 and a title extra, and its second row is the
        // recipe whose key is 17.
        Activity list = Robolectric.buildActivity(RecipesListActivity.class,
                new Intent().putExtra("p", "6").putExtra("title", "海鲜")).setup().get();
        RecyclerView recipes = list.findViewById(R.id.list);
        toggle(list, rows(recipes).get(1), "白灼虾", "file:///android_asset/images/baizhuo_xia.png", "17");
    }

    @Test
    public void detailsMenuHeartSavesAndRemovesTheFavorite() {
        // The intent carries every extra the details screen reads. "p" holds the key that the
        // saved row and the preference must contain, here 17.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecipeDetailsActivity.class)
                .putExtra("image_url", "file:///android_asset/images/baizhuo_xia.png").putExtra("title", "白灼虾")
                .putExtra("ingredients", "虾").putExtra("direction", "煮").putExtra("rating", "19")
                .putExtra("num_rating", "4").putExtra("video_url", "").putExtra("p", "17");
        RecipeDetailsActivity details = Robolectric.buildActivity(RecipeDetailsActivity.class, intent).setup().get();
        Toolbar toolbar = details.findViewById(R.id.toolbar);
        MenuItem save = toolbar.getMenu().findItem(R.id.saved);
        // The icon's source resource is read through its shadow, because the menu item exposes
        // only a Drawable and not a resource id.
        assertEquals(R.drawable.favorite_item, shadowOf(save.getIcon()).getCreatedFromResId());
        tap(() -> toolbar.getMenu().performIdentifierAction(R.id.saved, 0));
        assertEquals(Arrays.asList("白灼虾|file:///android_asset/images/baizhuo_xia.png|17"), saved());
        assertEquals("17", pref("白灼虾"));
        // On the toolbar the filled heart uses the white variant of the pressed drawable, unlike
        // the row hearts, which use the plain pressed one.
        assertEquals(R.drawable.favorite_item_pressed_white, shadowOf(save.getIcon()).getCreatedFromResId());
        assertTrue(shows(details.getWindow().getDecorView(), "已加入收藏"));


        tap(() -> toolbar.getMenu().performIdentifierAction(R.id.saved, 0));
        assertEquals(0, saved().size());
        assertEquals("", pref("白灼虾"));
        assertEquals(R.drawable.favorite_item, shadowOf(save.getIcon()).getCreatedFromResId());
        assertTrue(shows(details.getWindow().getDecorView(), "已取消收藏"));

        // saved again, a later details screen of the recipe starts with the filled heart
        toolbar.getMenu().performIdentifierAction(R.id.saved, 0);
        // A second activity built from the same intent must start with the filled icon. That shows
        // the state comes from storage and not from the first screen's fields.
        RecipeDetailsActivity again = Robolectric.buildActivity(RecipeDetailsActivity.class, intent).setup().get();
        MenuItem saved = ((Toolbar) again.findViewById(R.id.toolbar)).getMenu().findItem(R.id.saved);
        assertEquals(R.drawable.favorite_item_pressed_white, shadowOf(saved.getIcon()).getCreatedFromResId());
    }

    @Test
    public void collectPageListsFavoritesOpensThemByIdAndRemovesThem() {
        // Page 4 of the main pager is the collect page. Its first child fragment is the favorites
        // list, and its empty-state layout is visible while nothing is saved.
        Activity activity = startMain();
        ViewPager pager = activity.findViewById(R.id.viewpager);
        Fragment collect = page(pager, 4);
        Fragment page = collect.getChildFragmentManager().getFragments().get(0);
        assertTrue(page instanceof FavoriteFragment);
        assertEquals(View.VISIBLE, page.getView().findViewById(R.id.no_layout).getVisibility());

        // two recipes saved from their rows on 菜谱, then 收藏 in the bottom bar
        Fragment recipes = page(pager, 0);
        // The recipes page's first child fragment holds the full list, and its rows 0 and 1 are
        // saved in that order.
        RecyclerView all = recipes.getChildFragmentManager().getFragments().get(0).getView().findViewById(R.id.list);
        List<View> rows = rows(all);
        tap(rows.get(0).findViewById(R.id.favorite)::performClick);
        tap(rows.get(1).findViewById(R.id.favorite)::performClick);
        // Switching to the collect tab is what refreshes the favorites list, so the rows appear in
        // save order with the empty-state layout hidden.
        activity.findViewById(R.id.navigation_collect).performClick();
        assertEquals(View.GONE, page.getView().findViewById(R.id.no_layout).getVisibility());
        RecyclerView list = page.getView().findViewById(R.id.list);
        List<View> favorites = rows(list);
        assertEquals("番茄炒蛋", title(favorites.get(0)));
        assertEquals("鱼香肉丝", title(favorites.get(1)));
        assertEquals(R.drawable.favorite_item_pressed, background(favorites.get(0).findViewById(R.id.favorite)));

        // a tap opens the recipe found by its id in Database.json
        favorites.get(0).performClick();
        // The started intent is taken from the shadow, which records it instead of launching the
        // activity. Its extras, rating 5, num_rating 1, the second image and the formatted
        // ingredients, come from the recipe with key 1 and not from the favorite row.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(RecipeDetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("番茄炒蛋", intent.getStringExtra("title"));
        assertEquals("5", intent.getStringExtra("rating"));
        assertEquals("1", intent.getStringExtra("num_rating"));
        assertEquals("1", intent.getStringExtra("p"));
        assertTrue(intent.getStringExtra("image_url").endsWith("fanqie_chaodan_2.png"));
        assertTrue(intent.getStringExtra("ingredients").startsWith("<b>主料</b><br>• 番茄"));

        // its heart removes it and the list refreshes
        tap(favorites.get(0).findViewById(R.id.favorite)::performClick);
        assertEquals("", pref("番茄炒蛋"));
        assertEquals(1, saved().size());
        // The rows are read again after the removal, since the adapter rebuilds the list and
        // leaves one entry.
        favorites = rows(list);
        assertEquals(1, favorites.size());
        assertEquals("鱼香肉丝", title(favorites.get(0)));
        assertTrue(shows(activity.getWindow().getDecorView(), "已取消收藏"));

        // back on 菜谱 its heart is empty again
        activity.findViewById(R.id.navigation_recipes).performClick();
        // Going back to the recipes page shows that a removal from the collect page reaches the
        // row hearts: row 0 is empty again and row 1 is still filled.
        assertEquals(R.drawable.favorite_item, background(rows(all).get(0).findViewById(R.id.favorite)));
        assertEquals(R.drawable.favorite_item_pressed, background(rows(all).get(1).findViewById(R.id.favorite)));
    }

    @Test
    public void dbAdapterKeepsRowsInOrderAndDeletesEveryRowOfAnImage() {
        // This works on the adapter directly; the first add is expected to return 1.
        DBAdapter db = new DBAdapter(RuntimeEnvironment.getApplication());
        db.openDB();
        assertEquals(1, db.add("a", "u1,u2", "1"));
        db.add("b", "u3", "2");
        db.add("c", "u1,u2", "3");
        // Deleting by "u1" removes nothing, because two rows hold "u1,u2" and only an exact match
        // counts. The adapter is closed before saved opens its own.
        db.deleteRowByUrl("u1"); // only the whole image string matches
        db.closeDB();
        assertEquals(Arrays.asList("a|u1,u2|1", "b|u3|2", "c|u1,u2|3"), saved());
        db.openDB();
        // Deleting by the full string removes both rows that share it, "a" and "c", and leaves
        // "b".
        db.deleteRowByUrl("u1,u2");
        db.closeDB();
        assertEquals(Arrays.asList("b|u3|2"), saved());
    }
}

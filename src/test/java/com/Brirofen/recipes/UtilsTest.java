/*
 * Robolectric unit tests for helper code. They cover TextHandleUtils (trimming, Gson-based JSON
 * reading and writing, a string encoding and asset reading), FragmentInstancePagerAdapter and
 * ViewPagerFixed. They also cover the favourites database through DBAdapter and DBHelper. The JSON
 * tests check that empty, malformed or null input gives null, or empty text, rather than an
 * exception. The pager tests attach the pager to an activity, because pages are filled only once
 * the pager is attached and measured.
 */
package com.Brirofen.recipes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.database.Cursor;
import android.database.DataSetObserver;
import android.database.sqlite.SQLiteDatabase;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.Brirofen.recipes.favorite.DBAdapter;
import com.Brirofen.recipes.favorite.DBHelper;
import com.Brirofen.recipes.favorite.TVShow;
import com.Brirofen.recipes.ui.collect.FragmentInstancePagerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import json.JsonMap;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {
    /**
     * These empty fragment types matter only for their class. The adapter matches pages by class,
     * and Unlisted is never appended.
     */
    public static class PageA extends Fragment { }

    public static class PageB extends Fragment { }

    public static class Unlisted extends Fragment { }

    @Test
    public void textHelpersTrimSerializeAndEncode() {
        // Null and empty input both give empty text. Outer spaces and the trailing newline are
        // removed, and the inner space is kept.
        assertEquals("", TextHandleUtils.trim(null));
        assertEquals("", TextHandleUtils.trim(""));
        assertEquals("汤 羹", TextHandleUtils.trim("  汤 羹\n"));
        TVShow show = new TVShow();
        show.setName("汤");
        show.setRate(4);
        // A round trip through toJson and getObjFromJson keeps the name.
        assertEquals(show.getName(), TextHandleUtils.getObjFromJson(TextHandleUtils.toJson(show), TVShow.class).getName());
        assertNull(TextHandleUtils.toJson(null));
        assertNull(TextHandleUtils.toJson(String.class)); // Gson refuses to write a Class
        // strConvertBase maps text to fixed encoded strings. Unlike trim, it gives null for null
        // input.
        assertEquals("YWJj", TextHandleUtils.strConvertBase("abc"));
        assertEquals("6I+c", TextHandleUtils.strConvertBase("菜"));
        assertNull(TextHandleUtils.strConvertBase(null));
    }

    @Test
    public void jsonReadersGiveNullForEmptyOrBadText() {
        // A number read into an untyped map comes back as a Double, here 1.0.
        assertEquals(1.0, TextHandleUtils.parseMap("{\"a\":1}").get("a"));
        // Text that is not a JSON object, such as an array or empty text, gives null instead of
        // throwing.
        assertNull(TextHandleUtils.parseMap("[1]"));
        assertNull(TextHandleUtils.parseMap(""));

        JsonMap jsonMap = new JsonMap();
        jsonMap.put("k", 2);
        // A non-empty map is returned as is. An empty map and null both give null.
        assertEquals(jsonMap, TextHandleUtils.getMap(jsonMap));
        assertNull(TextHandleUtils.getMap(new JsonMap()));
        assertNull(TextHandleUtils.getMap(null));

        // The key r fills the rate, so TVShow's JSON name for its rate is r.
        TVShow show = TextHandleUtils.getObjFromJson("{\"name\":\"面\",\"r\":5}", TVShow.class);
        assertEquals("面", show.getName());
        assertEquals(5, show.getRate());
        // Malformed text, empty text and a null target class each give null.
        assertNull(TextHandleUtils.getObjFromJson("{", TVShow.class));
        assertNull(TextHandleUtils.getObjFromJson("", TVShow.class));
        assertNull(TextHandleUtils.getObjFromJson("{}", (Class<TVShow>) null));

        Map<String, Object> values = new HashMap<>();
        values.put("good", TextHandleUtils.parseMap("{\"name\":\"粥\"}"));
        values.put("bad", "text");
        // Each value is converted on its own. A value that fails, such as plain text, keeps its
        // key with a null entry, so one bad value does not spoil the rest.
        Map<String, TVShow> shows = TextHandleUtils.getObjFromJson(values, TVShow.class);
        assertEquals("粥", shows.get("good").getName());
        assertTrue(shows.containsKey("bad"));
        assertNull(shows.get("bad"));
        // An empty map gives an empty result, while a null map gives null.
        assertTrue(TextHandleUtils.getObjFromJson(new HashMap<String, Object>(), TVShow.class).isEmpty());
        assertNull(TextHandleUtils.getObjFromJson((Map<String, Object>) null, TVShow.class));

        // The empty object still counts as an element, so the size is 2. Text that is a single
        // object, or null, gives null.
        List<Map<String, Object>> list = TextHandleUtils.getListMap("[{\"a\":\"b\"},{}]");
        assertEquals(2, list.size());
        assertEquals("b", list.get(0).get("a"));
        assertNull(TextHandleUtils.getListMap("{\"a\":1}"));
        assertNull(TextHandleUtils.getListMap(null));
    }

    @Test
    public void assetTextIsReadAsOneLineAndAMissingAssetGivesEmptyText() throws Exception {
        String name = "tools/jintianchishenme/index.html";
        String text = TextHandleUtils.getAssetToJson(RuntimeEnvironment.getApplication(), name);
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open(name)) {
            // getAssetToJson returns the file read as UTF-8 with its newlines removed. A missing
            // asset gives empty text.
            assertEquals(new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("\n", ""), text);
        }
        assertEquals("", TextHandleUtils.getAssetToJson(RuntimeEnvironment.getApplication(), "no/such.json"));
    }

    @Test
    public void pagerAdapterBuildsPagesThroughCreatorsAndFindsAndRemovesThemByType() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FragmentInstancePagerAdapter adapter = new FragmentInstancePagerAdapter(activity.getSupportFragmentManager());
        // One-element arrays let the anonymous observer and the lambdas update counters. changes
        // counts each change notification the adapter sends.
        int[] changes = {0};
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                changes[0]++;
            }
        });
        int[] built = {0};
        // built counts only the first PageA creator.
        adapter.append(PageA.class, "甲", () -> { built[0]++; return new PageA(); });
        adapter.append(PageB.class, "乙", () -> new PageB());
        // While no title-only page exists, a fragment of no listed type gets POSITION_NONE, and
        // indexOfType() with no type gives -1.
        assertEquals(PagerAdapter.POSITION_NONE, adapter.getItemPosition(new Fragment()));
        assertEquals(-1, adapter.indexOfType());
        // This page has a title but no type. Position 2 is the page that later accepts any
        // fragment.
        adapter.append("丙", () -> new PageB());
        adapter.append(PageA.class, "丁", () -> new PageA());
        // Each of the four appends notifies once.
        assertEquals(4, changes[0]);

        ViewPagerFixed pager = new ViewPagerFixed(activity);
        // The pager gets an id before its adapter adds fragments.
        pager.setId(View.generateViewId());
        activity.setContentView(pager);
        pager.setAdapter(adapter);
        pager.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        // Measuring the attached pager fills its first page by calling the first creator once.
        assertTrue(activity.getSupportFragmentManager().getFragments().get(0) instanceof PageA);
        assertEquals(1, built[0]);
        // Two more creator calls bring built from 1 to 3.
        assertTrue(adapter.getItem(0) != adapter.getItem(0)); // each call builds a new page
        assertEquals(3, built[0]);
        assertEquals(4, adapter.getCount());
        assertEquals("丙", adapter.getPageTitle(2));

        // A fragment's position is that of the first page listed for its class. PageB matches
        // position 1.
        assertEquals(1, adapter.getItemPosition(new PageB()));
        assertEquals(2, adapter.getItemPosition(new Fragment())); // the title-only page takes any fragment
        // The first PageA page wins, even though position 3 is also PageA.
        assertEquals(0, adapter.indexOfType(PageA.class));
        assertEquals(2, adapter.indexOfType());
        assertEquals(-1, adapter.indexOfType(Unlisted.class));

        // Count drops from 4 to 2, the PageB page moves to position 0, and the adapter sends its
        // fifth notification.
        adapter.removeByType(PageA.class); // both PageA pages
        assertEquals(2, adapter.getCount());
        assertEquals("乙", adapter.getPageTitle(0));
        // With no type given, this removes the title-only page, which is the sixth notification.
        adapter.removeByType();
        assertEquals(1, adapter.getCount());
        // with no page left that takes it, the pager drops the PageA it held
        assertFalse(activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof PageA));
        // Removing a type that no longer exists still notifies, so the total is 4 appends plus 3
        // removals, making 7.
        adapter.removeByType(PageA.class);
        assertEquals(7, changes[0]);
    }

    @Test
    public void viewPagerFixedTurnsAnIllegalArgumentIntoAnUnhandledTouch() {
        Activity context = Robolectric.buildActivity(Activity.class).setup().get();
        ViewPagerFixed pager = new ViewPagerFixed(context);
        context.setContentView(pager); // a pager fills its pages only once attached
        pager.setAdapter(new PagerAdapter() {
            public int getCount() { return 2; }
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) { return view == object; }
            @NonNull
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View page = new View(context);
                container.addView(page);
                return page;
            }
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        // The listener throws IllegalArgumentException each time the pager scrolls by a non-zero
        // number of pixels. ViewPagerFixed must absorb the exception on both the intercept path
        // and the touch path.
        int[] thrown = {0};
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float offset, int offsetPixels) {
                if (offsetPixels != 0) {
                    thrown[0]++;
                    throw new IllegalArgumentException("pointerIndex out of range");
                }
            }
        });
        pager.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 400, 400);
        long t = SystemClock.uptimeMillis();
        // A press at x 200 followed by a move to 100 passes the touch slop. The pager starts
        // dragging and scrolls, which calls the listener and throws, and the intercept returns
        // false instead of letting the exception escape.
        pager.onInterceptTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200, 200, 0));
        assertFalse(pager.onInterceptTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, 200, 0)));
        // A further move to 50 through onTouchEvent throws a second time, so thrown reaches 2, and
        // the handler again reports the event as unhandled.
        assertFalse(pager.onTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 50, 200, 0)));
        assertEquals(2, thrown[0]);
    }

    @Test
    public void favouritesAddCountsOnlyThrownErrorsAndAnUpgradeDropsTheRows() {
        DBAdapter closed = new DBAdapter(RuntimeEnvironment.getApplication());
        assertEquals(0, closed.add("n", "u", "k")); // never opened: db is null

        DBAdapter db = new DBAdapter(RuntimeEnvironment.getApplication()).openDB();
        // add returns 0 only when an exception is thrown. SQLiteDatabase.insert reports a
        // constraint failure by returning -1 without throwing, so the refused row below still
        // yields 1.
        assertEquals(1, db.add("粥", "file:///b.png", "9"));
        assertEquals(1, db.add(null, "file:///c.png", "1")); // refused by NOT NULL, still 1
        Cursor cursor = db.getTVShows();
        // Only the first row was stored.
        assertEquals(1, cursor.getCount());
        cursor.close();
        db.closeDB();

        DBHelper helper = new DBHelper(RuntimeEnvironment.getApplication());
        SQLiteDatabase raw = helper.getWritableDatabase();
        // After the upgrade the query on TABLE runs and finds no rows: the table exists, but the
        // favourite row is gone.
        helper.onUpgrade(raw, 1, 2);
        cursor = raw.query(DBHelper.TABLE, null, null, null, null, null, null);
        assertEquals(0, cursor.getCount());
        cursor.close();
        helper.close();
    }
}

/*
 * Drives the discover screens under Robolectric against a local tag API server, which the class
 * rule runs on port 80 for all tests. Each test builds a fresh host activity through show, and
 * waitFor holds it until the asynchronous answers have filled the lists. The tests then read rows,
 * adapters, started intents and toasts. RecipeListStore holds the collection, so the tests can
 * check both what a heart tap wrote and what a later fragment restores.
 */
package app.collect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.Brirofen.recipes.MenuBean;
import com.Brirofen.recipes.R;
import com.Brirofen.recipes.StkResBean;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.soltalia.activity.AllActivity;
import com.soltalia.activity.BaseWebviewActivity;
import com.soltalia.activity.MenuListActivity;
import com.youth.banner.Banner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.adapter.BaseAdapter;
import app.util.RecipeListStore;
import home.HomeFragment;
import tagapi.TagApiServer;

@RunWith(RobolectricTestRunner.class)
public class DiscoverTest {
    /**
     * Activity made by the latest show call. nextStarted reads its started intents, so it must
     * host the fragment whose click is being checked.
     */
    private AppCompatActivity host;

    /** The tag API stand-in on port 80 for the whole class. */
    @ClassRule
    public static final ExternalResource SERVER = new ExternalResource() {
        protected void before() throws Throwable {
            TagApiServer.start(80);
        }

        protected void after() {
            TagApiServer.stop();
        }
    };

    @After
    public void tearDown() {
        // Drops Glide's shared singleton after each test so the next test starts with a new
        // instance.
        Glide.tearDown();
    }

    /** Idles the main looper until done holds (network answers come from another thread). */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Runs at most 200 rounds, each idling the main looper for 20 ms of fake time and sleeping
        // 20 ms of real time so the server thread can answer. That caps the real sleep at about 4
        // s before the final assertion fails.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    private <F extends Fragment> F show(F fragment) {
        // setup takes the activity through create, start and resume, and commitNow attaches the
        // fragment synchronously, so its view exists when show returns.
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    private static RecyclerView list(Fragment f, int id) {
        return f.getView().findViewById(id);
    }

    private static BaseAdapter<StkResBean, ?> adapter(Fragment f, int id) {
        // The cast is unchecked: an adapter that is not a BaseAdapter fails here, but a wrong
        // element type fails only when an item is read.
        return (BaseAdapter<StkResBean, ?>) list(f, id).getAdapter();
    }

    public static View row(RecyclerView list, int position) {
        // Idling 20 ms first lets pending layout passes bind the row. A row that is still not laid
        // out gives a null holder and a NullPointerException here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static View row(Fragment f, int listId, int position) {
        return row(list(f, listId), position);
    }

    private NewHomeFragment openHome() throws InterruptedException {
        NewHomeFragment home = show(new NewHomeFragment());
        // Ready means the tag menu has its 5 entries, the recommended row 8, the liked row 10, and
        // the first recommended row has been bound.
        waitFor(() -> list(home, R.id.rvClass).getAdapter().getItemCount() == 5
                && adapter(home, R.id.rvRec).getItemCount() == 8 && adapter(home, R.id.rvLike).getItemCount() == 10
                && list(home, R.id.rvRec).findViewHolderForAdapterPosition(0) != null);
        return home;
    }

    private String nextStarted(Class<?> expected) {
        // Takes the next intent the host started and asserts its target class. The title and url
        // extras are joined by a space for the caller to compare, and an absent extra shows as
        // null.
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra("title") + " " + intent.getStringExtra("url");
    }

    public static int heart(View row) {
        // Reads which drawable resource the collect icon was created from, so the filled and empty
        // hearts can be told apart by id.
        return shadowOf(((ImageView) row.findViewById(R.id.ivColl)).getDrawable()).getCreatedFromResId();
    }

    private static int heart(Fragment f, int listId, int position) {
        return heart(row(f, listId, position));
    }

    static List<StkResBean> beans(String... names) {
        StringBuilder json = new StringBuilder("[");
        for (int i = 0; i < names.length; i++) {
            // Ids count from 1 and each image url ends in that id, so beans("a", "b") yields ids 1
            // and 2 with urls ending in 1.png and 2.png.
            json.append(i == 0 ? "" : ",").append("{\"id\":").append(i + 1).append(",\"name\":\"").append(names[i])
                    .append("\",\"url\":\"http://recipes.example/img/").append(i + 1).append(".png\"}");
        }
        // The TypeToken keeps the List element type that erasure would otherwise lose.
        return new Gson().fromJson(json.append("]").toString(), new TypeToken<List<StkResBean>>() {}.getType());
    }

    @Test
    public void homeShowsBannerTagMenuAndTheRecommendedRowsFromTheTagApi() throws Exception {
        NewHomeFragment home = openHome();
        assertEquals(3, ((Banner) home.getView().findViewById(R.id.banner)).getRealCount());

        BaseAdapter<MenuBean, ?> menu = (BaseAdapter<MenuBean, ?>) list(home, R.id.rvClass).getAdapter();
        assertEquals("上班族", menu.getItem(0).name);
        assertEquals("减脂餐", menu.getItem(4).name);
        assertEquals(R.drawable.icon_menu_work, menu.getItem(0).icon);
        TextView firstEntry = row(home, R.id.rvClass, 0).findViewById(R.id.tvMenu);
        assertEquals("上班族", firstEntry.getText().toString());
        assertNotNull(firstEntry.getCompoundDrawables()[1]);

        // 28 recommended: the first 8 in the header row, the other 20 in the more-list.
        assertEquals(1001, adapter(home, R.id.rvRec).getItem(0).getId());
        assertEquals("红烧肉", ((TextView) row(home, R.id.rvRec, 0).findViewById(R.id.tvName)).getText().toString());
        assertEquals("红烧肉：今日推荐的家常菜", ((TextView) row(home, R.id.rvRec, 0).findViewById(R.id.tvDesc)).getText().toString());
        assertEquals("185", ((TextView) row(home, R.id.rvRec, 0).findViewById(R.id.tvLikeNum)).getText().toString());
        // 1803 / 368 is about 4.90, so the tolerance of 0.25 accepts a rating between about 4.65
        // and 5.15.
        assertEquals(1803f / 368, ((RatingBar) row(home, R.id.rvLike, 0).findViewById(R.id.ratingbar)).getRating(), 0.25f);
        BaseAdapter<StkResBean, ?> more = adapter(home, R.id.rvMoreReq);
        assertEquals(20, more.getItemCount());
        // The more-list starts where the header row stops: ids 1001 to 1008 sit in the header and
        // 1009 to 1028 here.
        assertEquals(1009, more.getItem(0).getId());
        assertEquals(1028, more.getItem(19).getId());
        assertEquals(2001, adapter(home, R.id.rvLike).getItem(0).getId());

        // Fewer than 8 all go to the header row; a resource nobody scored gets no stars.
        home.new RecListCallback().onResult(true, "", beans("a", "b", "c", "d", "e"));
        // Calling the callback directly with 5 beans replaces both lists: all 5 go to the header
        // and the more-list is emptied.
        assertEquals(5, adapter(home, R.id.rvRec).getItemCount());
        assertEquals(0, more.getItemCount());
        home.new LikeListCallback().onResult(true, "", beans("a"));
        // beans writes no score fields, so the rating bar shows exactly 0.
        assertEquals(0f, ((RatingBar) row(home, R.id.rvLike, 0).findViewById(R.id.ratingbar)).getRating(), 0f);

        // With the server down each of the three requests reports its failure and the menu stays empty;
        // the header row shows the saved collection, and un-collecting there keeps the row.
        List<StkResBean> saved = beans("a", "b");
        saved.forEach(bean -> bean.setSelected(true));
        RecipeListStore.saveCollList(saved);
        TagApiServer.stop();
        try {
            NewHomeFragment down = show(new NewHomeFragment());
            waitFor(() -> ShadowToast.shownToastCount() == 3);
            assertEquals(0, list(down, R.id.rvClass).getAdapter().getItemCount());
            row(down, R.id.rvRec, 0).findViewById(R.id.ivColl).performClick();
            assertEquals(2, adapter(down, R.id.rvRec).getItemCount());
            assertEquals(1, RecipeListStore.loadCollList().size());
            // a view made again restores the collection once
            down.getParentFragmentManager().beginTransaction().detach(down).commitNow();
            down.getParentFragmentManager().beginTransaction().attach(down).commitNow();
            assertEquals(1, adapter(down, R.id.rvRec).getItemCount());
        } finally {
            // The server is restarted even on failure so later tests, and the class rule's final
            // stop, find it running.
            TagApiServer.start(80);
        }
    }

    @Test
    public void linksOpenTheAllListTheMenuListAndTheWebPage() throws Exception {
        NewHomeFragment home = openHome();
        // titles follows the order of links: each link must set AllActivity's static tagName to
        // its section title.
        String[] titles = {"今日推荐", "猜你喜欢", "更多推荐"};
        int[] links = {R.id.tvAll1, R.id.tvAll2, R.id.tvAll3};
        for (int i = 0; i < 3; i++) {
            home.getView().findViewById(links[i]).performClick();
            nextStarted(AllActivity.class);
            assertEquals(titles[i], AllActivity.tagName);
        }

        row(home, R.id.rvClass, 1).performClick();
        nextStarted(MenuListActivity.class);
        // The second menu entry's tag id and title are read from MenuListActivity's static fields.
        assertEquals("Ph3mW7tZc1b", MenuListActivity.tagId);
        assertEquals("家庭餐", MenuListActivity.title);

        row(home, R.id.rvRec, 0).performClick();
        // A recipe row passes its name as the title and its image url as the url to the web page
        // screen.
        assertEquals("红烧肉 http://recipes.example/img/1001.png", nextStarted(BaseWebviewActivity.class));
        row(home, R.id.rvLike, 0).performClick();
        assertTrue(nextStarted(BaseWebviewActivity.class).endsWith("/img/2001.png"));
        row(home, R.id.rvMoreReq, 0).performClick();
        assertTrue(nextStarted(BaseWebviewActivity.class).endsWith("/img/1009.png"));
    }

    @Test
    public void collectButtonTogglesTheStoredCollectionWhichTheNextStartRestores() throws Exception {
        // on the discover page, beside the 收藏 tab that is already made and empty
        ViewPager tabs = show(HomeFragment.newInstance()).getView().findViewById(R.id.collectVP);
        // Idling lets the pager create its pages. HomeFragment's offscreen limit of 4 keeps every
        // page alive, so the 收藏 page has a view before it is shown.
        shadowOf(Looper.getMainLooper()).idle();
        // The casts expect getItem to return the fragments HomeFragment added, in its order: the
        // recommend page at 0 and the collection page at 3.
        NewHomeFragment home = (NewHomeFragment) ((FragmentPagerAdapter) tabs.getAdapter()).getItem(0);
        MyCollectFragment coll = (MyCollectFragment) ((FragmentPagerAdapter) tabs.getAdapter()).getItem(3);
        assertEquals(View.VISIBLE, coll.getView().findViewById(R.id.tvNoData).getVisibility());
        // Once the more-list and liked rows are bound, the tag API answers have arrived.
        waitFor(() -> list(home, R.id.rvMoreReq).findViewHolderForAdapterPosition(0) != null
                && list(home, R.id.rvLike).findViewHolderForAdapterPosition(0) != null);
        row(home, R.id.rvRec, 0).findViewById(R.id.ivColl).performClick();
        row(home, R.id.rvLike, 0).findViewById(R.id.ivColl).performClick();
        row(home, R.id.rvMoreReq, 0).findViewById(R.id.ivColl).performClick();
        waitFor(() -> heart(home, R.id.rvRec, 0) == R.drawable.favorite_item_pressed);
        assertEquals(R.drawable.favorite_item_pressed, heart(home, R.id.rvLike, 0));
        assertEquals(R.drawable.favorite_item_pressed, heart(home, R.id.rvMoreReq, 0));
        // There is one stored entry per tapped row, three in all, and the liked row's bean is
        // among them by equals and hashCode.
        assertEquals(3, RecipeListStore.loadCollList().size());
        assertTrue(new HashSet<>(RecipeListStore.loadCollList()).contains(adapter(home, R.id.rvLike).getItem(0)));

        row(home, R.id.rvRec, 0).findViewById(R.id.ivColl).performClick();
        // A second tap un-collects the recommended row. The store keeps the other two in the order
        // they were collected, the liked one before the more one.
        waitFor(() -> heart(home, R.id.rvRec, 0) == R.drawable.favorite_item);
        List<String> stored = new ArrayList<>();
        for (StkResBean bean : RecipeListStore.loadCollList()) {
            stored.add(bean.getName());
        }
        assertEquals("[" + adapter(home, R.id.rvLike).getItem(0).getName() + ", "
                + adapter(home, R.id.rvMoreReq).getItem(0).getName() + "]", stored.toString());

        // switched to, the 收藏 tab lists the two
        tabs.setCurrentItem(3);
        assertEquals(View.VISIBLE, list(coll, R.id.rvList).getVisibility());
        assertEquals(View.GONE, coll.getView().findViewById(R.id.tvNoData).getVisibility());
        assertEquals(2, adapter(coll, R.id.rvList).getItemCount());

        // A new start keeps the stored two and adds the next one.
        NewHomeFragment again = openHome();
        // openHome builds a new host and fragment. Collecting one more row there brings the store
        // to 3, which shows the earlier two survived the restart.
        row(again, R.id.rvMoreReq, 1).findViewById(R.id.ivColl).performClick();
        assertEquals(3, RecipeListStore.loadCollList().size());
    }

    @Test
    public void collectTabEditModeMarksSelectsAllAndDeletesAdjacentItems() throws Exception {
        MyCollectFragment empty = show(new MyCollectFragment());
        // With an empty store the page shows the empty text; edit mode then refuses with a toast
        // and keeps the delete bar hidden.
        assertEquals(View.VISIBLE, empty.getView().findViewById(R.id.tvNoData).getVisibility());
        empty.getView().findViewById(R.id.ivEdit).performClick();
        assertEquals("暂无可编辑的内容", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, empty.getView().findViewById(R.id.rlDelete).getVisibility());

        RecipeListStore.saveCollList(beans("a", "b", "c", "d"));
        MyCollectFragment coll = show(new MyCollectFragment());
        View root = coll.getView();
        waitFor(() -> list(coll, R.id.rvList).findViewHolderForAdapterPosition(3) != null);
        row(coll, R.id.rvList, 0).performClick();
        // Outside edit mode a row tap opens the web page for that entry, here bean 1.
        assertEquals("a http://recipes.example/img/1.png", nextStarted(BaseWebviewActivity.class));

        root.findViewById(R.id.ivEdit).performClick();
        assertEquals(View.VISIBLE, root.findViewById(R.id.rlDelete).getVisibility());
        // In edit mode a row tap marks the entry instead of opening it, and the title counts the
        // marked entries.
        row(coll, R.id.rvList, 1).performClick();
        row(coll, R.id.rvList, 2).performClick();
        TextView title = root.findViewById(R.id.tvTitle);
        assertEquals("已选  2", title.getText().toString());
        assertEquals(null, shadowOf(host).getNextStartedActivity());
        // tvSelector deletes the marked b and c from both the list and the store, leaving a and d,
        // and leaves edit mode.
        root.findViewById(R.id.tvSelector).performClick();
        assertEquals(2, adapter(coll, R.id.rvList).getItemCount());
        assertEquals("a", RecipeListStore.loadCollList().get(0).getName());
        assertEquals("d", RecipeListStore.loadCollList().get(1).getName());
        assertEquals(View.GONE, root.findViewById(R.id.rlDelete).getVisibility());
        assertEquals("我的收藏", title.getText().toString());

        root.findViewById(R.id.ivEdit).performClick();
        // Select-all toggles: the first tap marks both remaining entries and the second clears
        // them.
        root.findViewById(R.id.tvSelectorAll).performClick();
        assertEquals("已选  2", title.getText().toString());
        root.findViewById(R.id.tvSelectorAll).performClick();
        assertEquals("已选  0", title.getText().toString());
        root.findViewById(R.id.tvCancellation).performClick();
        assertEquals(View.GONE, root.findViewById(R.id.rlDelete).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.ivEdit).getVisibility());
    }
}

/*
 * Robolectric tests for the tag list screens, the web page screen and the collection screen, run
 * against the local TagApiServer. The tag list tests check paging, refresh, favourite toggling and
 * what happens when a request fails. The helpers find the list and its adapter by id on whichever
 * activity is passed in. settle polls until the list has the expected size and the refresh layout
 * is idle, and toggleAndOpen checks the heart and the row click. Static fields such as
 * AllActivity.tagName are set before each activity is built, so they are in place when it sets up.
 * Some tests stop the server and restart it on port 80 in a finally block, so later tests still
 * find it running.
 */
package com.soltalia.activity;

import static app.collect.DiscoverTest.heart;
import static app.collect.DiscoverTest.row;
import static app.collect.DiscoverTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Brirofen.recipes.R;
import com.Brirofen.recipes.StkResBean;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.util.List;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.adapter.BaseAdapter;
import app.collect.DiscoverTest;
import app.util.ClickDebouncer;
import app.util.RecipeListStore;
import tagapi.TagApiServer;

@RunWith(RobolectricTestRunner.class)
public class TagListsTest {
    /**
     * Reuses DiscoverTest's class-level resource for every test in this class.
     */
    @ClassRule
    public static final ExternalResource SERVER = DiscoverTest.SERVER;

    @After
    public void tearDown() {
        // Resets Glide's global instance after each test, so image loads from one test do not
        // carry into the next.
        Glide.tearDown();
    }

    private static RecyclerView list(Activity a) {
        return a.findViewById(R.id.rvList);
    }

    private static BaseAdapter<StkResBean, ?> items(Activity a) {
        // An unchecked cast that assumes rvList on each screen used here is backed by a
        // BaseAdapter of StkResBean.
        return (BaseAdapter<StkResBean, ?>) list(a).getAdapter();
    }

    /** Waits until the list holds count items and the refresh layout is idle. */
    private static void settle(Activity a, int count) throws InterruptedException {
        SmartRefreshLayout fresh = a.findViewById(R.id.freshLayout);
        // Both conditions are needed. After a failed load-more the item count already matches, so
        // only the return to RefreshState.None shows that the request has finished.
        waitFor(() -> items(a).getItemCount() == count && fresh.getState() == RefreshState.None);
    }

    /** Taps the heart of row 0 twice, checking the drawn heart each time, then taps the row. */
    private static void toggleAndOpen(Activity a, String expectedUrl) throws InterruptedException {
        // The first tap must select the item and draw the pressed heart. The second tap restores
        // both, so the item ends up unselected as it began.
        row(list(a), 0).findViewById(R.id.ivColl).performClick();
        waitFor(() -> heart(row(list(a), 0)) == R.drawable.favorite_item_pressed);
        assertTrue(items(a).getItem(0).isSelected());
        row(list(a), 0).findViewById(R.id.ivColl).performClick();
        waitFor(() -> heart(row(list(a), 0)) == R.drawable.favorite_item);
        assertFalse(items(a).getItem(0).isSelected());
        row(list(a), 0).performClick();
        // The row click should have started BaseWebviewActivity, and the intent it used carries
        // the item's link as the "url" extra.
        Intent web = shadowOf(a).getNextStartedActivity();
        assertEquals(BaseWebviewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(expectedUrl, web.getStringExtra("url"));
    }

    private static AllActivity openAll(String tag) throws InterruptedException {
        // The tag must be set before the activity is built. The title test shows that the activity
        // uses it, and each tag shown here gives a different list.
        AllActivity.tagName = tag;
        AllActivity all = Robolectric.buildActivity(AllActivity.class).setup().get();
        // The first page holds 10 items.
        settle(all, 10);
        return all;
    }

    @Test
    public void allListRefreshesPageOneAndLoadMoreAppendsTheNextInTwoColumns() throws Exception {
        AllActivity all = openAll("今日推荐");
        assertEquals("今日推荐", ((TextView) all.findViewById(R.id.tvTitle)).getText().toString());
        // The grid shows two columns.
        assertEquals(2, ((GridLayoutManager) ((RecyclerView) all.findViewById(R.id.rvList)).getLayoutManager()).getSpanCount());
        // The first page runs from id 1001 to id 1010.
        assertEquals(1001, items(all).getItem(0).getId());
        assertEquals(1010, items(all).getItem(9).getId());

        SmartRefreshLayout fresh = all.findViewById(R.id.freshLayout);
        // Loading more appends page 2, so the list grows from 10 to 20 items and item 10 is 1011.
        fresh.autoLoadMore();
        settle(all, 20);
        assertEquals(1011, items(all).getItem(10).getId());
        // Refreshing replaces the list with page 1 again, which takes it back to 10 items starting
        // at 1001.
        fresh.autoRefresh();
        settle(all, 10);
        assertEquals(1001, items(all).getItem(0).getId());
        toggleAndOpen(all, "http://recipes.example/img/1001.png");
        all.findViewById(R.id.ivBack).performClick();
        assertTrue(all.isFinishing());
    }

    @Test
    public void allListTitleChoosesTheLikeList() throws Exception {
        // This title loads a different list, whose first item is 2001.
        AllActivity like = openAll("猜你喜欢");
        assertEquals(2001, items(like).getItem(0).getId());
        toggleAndOpen(like, "http://recipes.example/img/2001.png");
    }

    @Test
    public void allListFailedRequestEndsTheLoadMoreOrTheRefresh() throws Exception {
        AllActivity all = openAll("今日推荐");
        SmartRefreshLayout fresh = all.findViewById(R.id.freshLayout);
        // With the server down, the load-more request fails. The list stays at 10 items and a
        // toast is shown.
        TagApiServer.stop();
        try {
            fresh.autoLoadMore();
            settle(all, 10);
            assertTrue(ShadowToast.shownToastCount() > 0);
        } finally {
            TagApiServer.start(80);
        }
        fresh.autoLoadMore(); // the failed page comes next
        settle(all, 20);
        // Item 10 is 1011 after the retry, so the failed attempt did not skip page 2.
        assertEquals(1011, items(all).getItem(10).getId());
        TagApiServer.stop();
        try {
            // A failed refresh keeps the 20 loaded items instead of clearing them.
            fresh.autoRefresh();
            settle(all, 20);
        } finally {
            TagApiServer.start(80);
        }
    }

    @Test
    public void menuListShowsTheTagPagesTogglesAndBackIsDebounced() throws Exception {
        // Both static fields are set before building. The title appears in tvTitle and the id
        // picks the list.
        MenuListActivity.tagId = "Kd8sQ2vLx0a";
        MenuListActivity.title = "上班族";
        MenuListActivity menu = Robolectric.buildActivity(MenuListActivity.class).setup().get();
        assertEquals("上班族", ((TextView) menu.findViewById(R.id.tvTitle)).getText().toString());
        settle(menu, 10);
        assertEquals(3001, items(menu).getItem(0).getId());
        SmartRefreshLayout fresh = menu.findViewById(R.id.freshLayout);
        TagApiServer.stop();
        try {
            // A failed load-more leaves the 10 items of page 1 unchanged.
            fresh.autoLoadMore();
            settle(menu, 10);
        } finally {
            TagApiServer.start(80);
        }
        fresh.autoLoadMore(); // the failed page comes next
        // This tag has only two more resources, so page 2 is short: 10 + 2 gives 12 items, and
        // item 10 is 3011.
        settle(menu, 12);
        assertEquals(3011, items(menu).getItem(10).getId());
        toggleAndOpen(menu, "http://recipes.example/img/3001.png");
        TagApiServer.stop();
        try {
            fresh.autoRefresh();
            // A failed refresh keeps all 12 items.
            settle(menu, 12);
        } finally {
            TagApiServer.start(80);
        }

        View back = menu.findViewById(R.id.ivBack);
        // This call starts the debounce window, so the back click right after it counts as a fast
        // click and is ignored.
        ClickDebouncer.isFastClick();
        back.performClick();
        assertFalse(menu.isFinishing());
        // The test waits just over half a second, so the next click falls outside the window and
        // finishes the activity.
        Thread.sleep(510);
        back.performClick();
        assertTrue(menu.isFinishing());
    }

    @Test
    public void webPageShowsTheTitleLoadsTheLinkAndBackLeaves() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        BaseWebviewActivity.start(from, "http://recipes.example/img/1001.png", "红烧肉");
        // The activity is built from the intent that start produced, so it receives the title and
        // link that start put into it.
        BaseWebviewActivity web = Robolectric.buildActivity(BaseWebviewActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        assertEquals("红烧肉", ((TextView) web.findViewById(R.id.tvTitle)).getText().toString());
        // The link is shown inside an HTML img tag loaded as data, not loaded directly as a URL.
        String html = shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadData().data;
        assertTrue(html, html.contains("<img") && html.contains("src=\"http://recipes.example/img/1001.png\""));
        web.findViewById(R.id.ivBack).performClick();
        assertTrue(web.isFinishing());
    }

    @Test
    public void myCollectionEditModeMarksSelectsAllAndDeletesAdjacentItems() throws Exception {
        // No collection has been saved yet, so the empty view is shown.
        MyCollActivity empty = Robolectric.buildActivity(MyCollActivity.class).setup().get();
        assertEquals(View.VISIBLE, empty.findViewById(R.id.tvNoData).getVisibility());
        // With nothing to edit, the edit button only shows a toast and leaves the delete bar
        // hidden.
        empty.findViewById(R.id.ivEdit).performClick();
        assertEquals("暂无可编辑的内容", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, empty.findViewById(R.id.rlDelete).getVisibility());

        // Four items are saved, and only the first one has a url.
        List<StkResBean> four = new Gson().fromJson("[{\"id\":1,\"name\":\"a\",\"url\":\"http://recipes.example/img/1.png\"},"
                + "{\"id\":2,\"name\":\"b\"},{\"id\":3,\"name\":\"c\"},{\"id\":4,\"name\":\"d\"}]",
                new TypeToken<List<StkResBean>>() {}.getType());
        // The list is saved before the activity is built, so the activity shows it.
        RecipeListStore.saveCollList(four);
        MyCollActivity coll = Robolectric.buildActivity(MyCollActivity.class).setup().get();
        // Outside edit mode, a row click opens the web page with that item's url.
        row(list(coll), 0).performClick();
        assertEquals("http://recipes.example/img/1.png", shadowOf(coll).getNextStartedActivity().getStringExtra("url"));

        coll.findViewById(R.id.ivEdit).performClick();
        assertEquals(View.VISIBLE, coll.findViewById(R.id.rlDelete).getVisibility());
        // In edit mode, row clicks mark items instead of opening them. Here they mark b and c, the
        // two middle items.
        row(list(coll), 1).performClick();
        row(list(coll), 2).performClick();
        TextView selector = coll.findViewById(R.id.tvSelector);
        assertEquals("取消收藏 < 已选 2 >", selector.getText().toString());
        // Tapping the selector removes b and c from the list and from the store, leaves a then d,
        // and closes the delete bar.
        selector.performClick();
        assertEquals(2, items(coll).getItemCount());
        assertEquals("a", RecipeListStore.loadCollList().get(0).getName());
        assertEquals("d", RecipeListStore.loadCollList().get(1).getName());
        assertEquals(View.GONE, coll.findViewById(R.id.rlDelete).getVisibility());

        coll.findViewById(R.id.ivEdit).performClick();
        // Select-all marks both remaining items, and a second tap unmarks both.
        coll.findViewById(R.id.tvSelectorAll).performClick();
        assertEquals("取消收藏 <已选 2 >", selector.getText().toString());
        coll.findViewById(R.id.tvSelectorAll).performClick();
        assertEquals("取消收藏 <已选 0 >", selector.getText().toString());
        // Cancelling edit mode hides the delete bar.
        coll.findViewById(R.id.tvCancellation).performClick();
        assertEquals(View.GONE, coll.findViewById(R.id.rlDelete).getVisibility());
        coll.findViewById(R.id.ivBack).performClick();
        assertTrue(coll.isFinishing());
    }
}

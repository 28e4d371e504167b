/*
 * Robolectric UI tests for the recipes app. They walk the welcome slides, then on the main screen
 * they check that bottom navigation, the page pager and the title bar stay in step. They also
 * cover the title-bar buttons, the discover screen's inner tabs, and an image that opens a bundled
 * web page. Each test builds its own activities through startMain or Robolectric, and page reads
 * the fragment a pager already holds. tearDown resets Glide after every test.
 */
package com.Brirofen.recipes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.Brirofen.recipes.ui.PaiHangBangFragment;
import com.Brirofen.recipes.ui.RecipesHomeFragment;
import com.Brirofen.recipes.ui.collect.RecipesCollectFragment;
import com.box.app.common.ui.WebBrowserActivity;
import com.box.app.common.ui.main.BoxTabMainActivity;
import com.box.app.common.ui.setting.BoxSettingMainActivity;
import com.bumptech.glide.Glide;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;


import app.collect.MyCollectFragment;
import app.collect.NewHomeFragment;
import app.collect.RandomPickFragment;
import app.collect.TurntableFragment;
import home.HomeFragment;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * PAGES[i] and TITLES[i] give the fragment class and the title for bottom item i. Both arrays
     * must follow the navigation menu's order.
     */
    private static final Class<?>[] PAGES = {RecipesHomeFragment.class, HomeFragment.class,
            TurntableFragment.class, RandomPickFragment.class, RecipesCollectFragment.class};
    private static final String[] TITLES = {"菜谱", "发现", "转盘", "随心", "收藏"};

    @After
    public void tearDown() {
        // Releases the Glide singleton, so the next test, which runs against a new application,
        // builds a fresh one.
        Glide.tearDown();
    }

    public static RecipesToolsMainActivity startMain() {
        RecipesToolsMainActivity main = Robolectric.buildActivity(RecipesToolsMainActivity.class).setup().get();
        // Runs the tasks posted during setup, such as fragment transactions and the first page
        // selection, before any assertion.
        ShadowLooper.idleMainLooper();
        return main;
    }

    public static Fragment page(ViewPager pager, int position) {
        // A FragmentPagerAdapter's instantiateItem returns the fragment already added for that
        // position if one exists. This yields the live page rather than a newly built one.
        return (Fragment) pager.getAdapter().instantiateItem(pager, position);
    }

    @Test
    public void welcomeNextWalksTheSlidesWithDotsThenOpensTheMainScreen() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        ViewPager pager = welcome.findViewById(R.id.view_pager);
        ViewGroup dots = welcome.findViewById(R.id.layoutDots);
        TextView next = welcome.findViewById(R.id.btn_next);
        int primary = ContextCompat.getColor(welcome, R.color.colorPrimary);
        // For each of the three slides, the pager is on that slide and there are three dots. Only
        // the current dot is in the primary colour, and the other dots are light grey. The button
        // text changes on the last slide, and nothing is started until the click that follows the
        // last slide.
        for (int slide = 0; slide < 3; slide++) {
            assertEquals(slide, pager.getCurrentItem());
            assertEquals(3, dots.getChildCount());
            for (int i = 0; i < 3; i++) {
                assertEquals(i == slide ? primary : Color.LTGRAY, ((TextView) dots.getChildAt(i)).getCurrentTextColor());
            }
            assertEquals(slide == 2 ? "开始使用" : "下一步", next.getText().toString());
            assertEquals(null, shadowOf(welcome).getNextStartedActivity());
            next.performClick();
        }
        // After the third click, the main screen is started and the welcome activity is finishing.
        assertEquals(RecipesToolsMainActivity.class.getName(),
                shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void bottomItemsSelectTheirPagesAndTheTitleFollows() {
        RecipesToolsMainActivity main = startMain();
        ViewPager pager = main.findViewById(R.id.viewpager);
        BottomNavigationView nav = main.findViewById(R.id.navigation);
        TextView title = main.findViewById(R.id.title_text);
        assertEquals("菜谱", title.getText().toString());
        // Walks from the last item down to item 0, so every click moves away from a different
        // page. Item 0 is reached last, coming from item 1.
        for (int i = PAGES.length - 1; i >= 0; i--) {
            // The menu item's id finds the bottom bar's item view. Clicking it goes through the
            // same listener as a user tap.
            main.findViewById(nav.getMenu().getItem(i).getItemId()).performClick();
            ShadowLooper.idleMainLooper();
            assertEquals(i, pager.getCurrentItem());
            assertEquals(TITLES[i], title.getText().toString());
            Fragment shown = page(pager, i);
            assertEquals(PAGES[i], shown.getClass());
            // The page must both have reached the resumed state and be visible in the window.
            assertTrue(shown.isResumed() && shown.getView().isShown());
        }
    }

    @Test
    public void swipingThePagerSelectsTheBottomItem() {
        RecipesToolsMainActivity main = startMain();
        ViewPager pager = main.findViewById(R.id.viewpager);
        BottomNavigationView nav = main.findViewById(R.id.navigation);
        // Moves only the pager, which checks the opposite direction: the pager drives the bottom
        // item and the title.
        pager.setCurrentItem(3);
        ShadowLooper.idleMainLooper();
        assertEquals(nav.getMenu().getItem(3).getItemId(), nav.getSelectedItemId());
        assertEquals("随心", ((TextView) main.findViewById(R.id.title_text)).getText().toString());
    }

    @Test
    public void titleBarButtonsOpenSettingsAndTheBoxTabs() {
        RecipesToolsMainActivity main = startMain();
        // getNextStartedActivity removes the intent it returns. The second assertion therefore
        // sees only the search button's intent.
        main.findViewById(R.id.rightSet).performClick();
        assertEquals(BoxSettingMainActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.rightSearch).performClick();
        assertEquals(BoxTabMainActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void discoverTabsShowTheirPages() {
        RecipesToolsMainActivity main = startMain();
        ViewPager pager = main.findViewById(R.id.viewpager);
        main.findViewById(R.id.navigation_discover).performClick();
        ShadowLooper.idleMainLooper();
        // Position 1 is the discover page, and its view holds the tab strip and the inner pager.
        View home = page(pager, 1).getView();
        SlidingTabLayout tabs = home.findViewById(R.id.smart);
        ViewPager tabPager = home.findViewById(R.id.collectVP);
        String[] names = {"推荐", "分类", "排行", "收藏"};
        Class<?>[] pages = {NewHomeFragment.class, HomeToolsFragment.class, PaiHangBangFragment.class, MyCollectFragment.class};
        assertEquals(4, tabs.getTabCount());
        for (int i = 3; i >= 0; i--) {
            assertEquals(names[i], tabs.getTitleView(i).getText().toString());
            ((View) tabs.getTitleView(i).getParent()).performClick();
            ShadowLooper.idleMainLooper();
            assertEquals(i, tabPager.getCurrentItem());
            Fragment shown = ((FragmentPagerAdapter) tabPager.getAdapter()).getItem(i);
            assertEquals(pages[i], shown.getClass());
            // This holds only if the adapter's getItem returns the instance the pager added, not a
            // new fragment.
            assertTrue(shown.isResumed());
        }
    }

    @Test
    public void todayEatWhatImageOpensTheBundledPickerPage() throws Exception {
        RecipesToolsMainActivity main = startMain();
        ViewPager pager = main.findViewById(R.id.viewpager);
        // Page 0 has its own inner pager, and item 0 of that pager holds the image that is
        // clicked.
        ViewPager recipeTabs = page(pager, 0).getView().findViewById(R.id.collectVP);
        Fragment all = ((FragmentPagerAdapter) recipeTabs.getAdapter()).getItem(0);
        all.getView().findViewById(R.id.ivTodayEatWhat).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(WebBrowserActivity.class.getName(), intent.getComponent().getClassName());
        String url = "file:///android_asset/tools/jintianchishenme/index.html";
        // The URL travels as a string extra under this key, and it names a page inside the app's
        // assets.
        assertEquals(url, intent.getStringExtra("网址"));

        // Building the browser from the same intent shows the other side: it loads that URL, hides
        // its title bar and enables JavaScript.
        WebBrowserActivity web = Robolectric.buildActivity(WebBrowserActivity.class, intent).setup().get();
        assertEquals(url, shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
        assertEquals(View.GONE, web.findViewById(R.id.titleBarLayout).getVisibility());
        assertTrue(((WebView) web.findViewById(R.id.webView)).getSettings().getJavaScriptEnabled());
        // open throws IOException if the page is not bundled, so this line proves the asset
        // exists.
        web.getAssets().open("tools/jintianchishenme/index.html").close();
        assertFalse(web.isFinishing());
    }
}

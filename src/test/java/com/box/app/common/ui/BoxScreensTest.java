/*
 * Builds the box screens under Robolectric and checks what each one shows and where each click or
 * back press leads. The screens covered are the tab main screen, the plain main screen, settings,
 * feedback, the web browser and the agreement page. Fragment checks go through shown, which idles
 * the main looper first so pending fragment transactions have run. Started activities are read
 * from the shadow's queue instead of being launched. Each test that builds the settings screen
 * stores its controller in settingsScreen, and the @After hook tears it down.
 */
package com.box.app.common.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.box.app.common.ui.main.BoxMainActivity;
import com.box.app.common.ui.main.BoxTabMainActivity;
import com.box.app.common.ui.setting.BoxSettingMainActivity;
import com.box.app.common.ui.setting.CommonFeedBackActivity;
import com.dhs.jyly.R;
import com.soltalia.activity.MyCollActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import home.HomeFragment;
import settings.SettingsFragmentProvider;

@RunWith(RobolectricTestRunner.class)
public class BoxScreensTest {
    private final Context ctx = RuntimeEnvironment.getApplication();
    /** Settings shows one shared SettingsFragmentProvider, so each settings screen is destroyed after its test. */
    private ActivityController<BoxSettingMainActivity> settingsScreen;

    @After
    public void destroySettings() {
        // The field is null in tests that never open settings, so the teardown is skipped for
        // them.
        if (settingsScreen != null) {
            settingsScreen.pause().stop().destroy();
        }
    }

    private static Fragment shown(FragmentActivity activity, int container) {
        // Fragment transactions are committed asynchronously on the main looper, so a lookup made
        // without idling first could return the previous fragment.
        ShadowLooper.idleMainLooper();
        return activity.getSupportFragmentManager().findFragmentById(container);
    }

    private static void pressBack(Activity activity) {
        // Both a down and an up event are sent, so handlers that react to either phase of the key
        // see a complete press.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        ShadowLooper.idleMainLooper();
    }

    private static String started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void tabMainOpensOnHomeAndEachTabShowsItsPage() {
        // setup runs the activity through create, start and resume, so the default tab is already
        // shown.
        BoxTabMainActivity tabs = Robolectric.buildActivity(BoxTabMainActivity.class).setup().get();
        View[] icons = {tabs.findViewById(R.id.iconHome), tabs.findViewById(R.id.iconSecond), tabs.findViewById(R.id.iconThird)};
        Fragment home = shown(tabs, R.id.tabFragmentContainer);
        assertTrue(home instanceof HomeFragment && home.isResumed());
        assertTrue(icons[0].isSelected() && !icons[1].isSelected() && !icons[2].isSelected());

        // The second tab must show a new HomeFragment instance, and the first one must be removed
        // from the activity, not just hidden.
        tabs.findViewById(R.id.tabSecond).performClick();
        Fragment second = shown(tabs, R.id.tabFragmentContainer);
        assertTrue(second instanceof HomeFragment && second.isResumed());
        assertNotSame(home, second);
        assertFalse(home.isAdded());
        assertTrue(!icons[0].isSelected() && icons[1].isSelected() && !icons[2].isSelected());

        tabs.findViewById(R.id.tabThird).performClick();
        assertTrue(shown(tabs, R.id.tabFragmentContainer) instanceof SettingsFragmentProvider);
        assertTrue(!icons[0].isSelected() && !icons[1].isSelected() && icons[2].isSelected());
        // After three tab switches the manager holds one fragment, so each switch replaces the
        // previous page rather than adding to it.
        assertEquals(1, tabs.getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void tabMainBackOnSettingsReturnsHomeAndOnHomeCloses() {
        BoxTabMainActivity tabs = Robolectric.buildActivity(BoxTabMainActivity.class).setup().get();
        // The looper is idled so the settings page is in place before the first back press.
        tabs.findViewById(R.id.tabThird).performClick();
        ShadowLooper.idleMainLooper();
        // The first back press on the settings tab returns to home without finishing; the second,
        // on home, finishes the activity.
        pressBack(tabs);
        assertFalse(tabs.isFinishing());
        assertTrue(shown(tabs, R.id.tabFragmentContainer) instanceof HomeFragment);
        pressBack(tabs);
        assertTrue(tabs.isFinishing());
    }

    @Test
    public void boxMainIsRegisteredAndShowsHome() {
        Intent intent = new Intent(ctx, BoxMainActivity.class);
        // The intent must resolve through the package manager, which checks that the activity is
        // declared in the manifest.
        assertNotNull(ctx.getPackageManager().resolveActivity(intent, 0));
        BoxMainActivity main = Robolectric.buildActivity(BoxMainActivity.class, intent).setup().get();
        Fragment home = shown(main, R.id.fragmentContainer);
        assertTrue(home instanceof HomeFragment && home.getView().isShown());
    }

    @Test
    public void settingsShowsItsTitleAndListAndItsBackButtonAndBackKeyClose() {
        settingsScreen = Robolectric.buildActivity(BoxSettingMainActivity.class).setup();
        BoxSettingMainActivity settings = settingsScreen.get();
        assertEquals("设置", ((TextView) settings.findViewById(R.id.titleText)).getText().toString());
        assertTrue(shown(settings, R.id.fragmentContainer) instanceof SettingsFragmentProvider);
        settings.findViewById(R.id.backButton).performClick();
        assertTrue(settings.isFinishing());
        // The first screen is destroyed before a second one is built, because both would host the
        // one shared SettingsFragmentProvider.
        settingsScreen.pause().stop().destroy();

        // The settings page is one shared instance; a second opening shows it again.
        settingsScreen = Robolectric.buildActivity(BoxSettingMainActivity.class).setup();
        settings = settingsScreen.get();
        // The shared page must be resumed again in the new activity.
        assertTrue(shown(settings, R.id.fragmentContainer).isResumed());
        // onKeyDown is called directly, and it must return true to report that it handled back.
        assertTrue(settings.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(settings.isFinishing());
    }

    @Test
    public void settingsEntriesOpenTheirScreens() {
        settingsScreen = Robolectric.buildActivity(BoxSettingMainActivity.class).setup();
        BoxSettingMainActivity settings = settingsScreen.get();
        ShadowLooper.idleMainLooper();
        ListView list = settings.findViewById(R.id.settingsList);
        // A null entry means the screen for that row gets no title or address check.
        String[] urls = {null, null, "https://app.example/agreement/user.html", "https://app.example/agreement/privacy.html"};
        String[] screens = {MyCollActivity.class.getName(), CommonFeedBackActivity.class.getName(),
                BoxXieYiActivity.class.getName(), BoxXieYiActivity.class.getName()};
        for (int i = 0; i < 4; i++) {
            String text = ((TextView) list.getChildAt(i)).getText().toString();
            // getNextStartedActivity removes the intent it returns, so each pass of the loop reads
            // only the intent started by its own click.
            list.performItemClick(list.getChildAt(i), i, i);
            Intent intent = shadowOf(settings).getNextStartedActivity();
            assertEquals(screens[i], intent.getComponent().getClassName());
            if (urls[i] != null) {
                // For the two agreement rows, the title extra is the row's own text and the
                // content extra is the address for that row.
                assertEquals(text, intent.getStringExtra(BoxXieYiActivity.titleExtraKey));
                assertEquals(urls[i], intent.getStringExtra(BoxXieYiActivity.contentExtraKey));
            }
        }
        assertEquals("用户协议", ((TextView) list.getChildAt(2)).getText().toString());
        assertEquals("隐私政策", ((TextView) list.getChildAt(3)).getText().toString());
    }

    @Test
    public void feedbackSubmitSwapsToTheSuccessPanelAndCloseFinishes() {
        CommonFeedBackActivity feedback = Robolectric.buildActivity(CommonFeedBackActivity.class).setup().get();
        View form = feedback.findViewById(R.id.feedbackForm);
        View success = feedback.findViewById(R.id.feedbackSuccess);
        assertTrue(form.isShown() && !success.isShown());
        feedback.findViewById(R.id.submitButton).performClick();
        // Submitting swaps the form for the success panel without closing the screen; only the
        // close button finishes it.
        assertTrue(!form.isShown() && success.isShown());
        assertFalse(feedback.isFinishing());
        feedback.findViewById(R.id.closeButton).performClick();
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void webBrowserShowsTheTitleBarForOneAndBackFinishes() {
        // The address goes in under the key "网址", and isShowTitleBar set to 1 asks for the title
        // bar.
        Intent intent = new Intent(ctx, WebBrowserActivity.class).putExtra("网址", "https://tools.example/a.html")
                .putExtra("isShowTitleBar", 1).putExtra("title", "工具");
        WebBrowserActivity web = Robolectric.buildActivity(WebBrowserActivity.class, intent).setup().get();
        View bar = web.findViewById(R.id.titleBarLayout);
        assertTrue(bar.isShown());
        assertEquals("工具", ((TextView) bar.findViewById(R.id.titleTextView)).getText().toString());
        assertEquals("https://tools.example/a.html", shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
        bar.findViewById(R.id.backButton).performClick();
        assertTrue(web.isFinishing());

        // The same intent is reused with isShowTitleBar set to 2, and the new screen must hide the
        // bar completely with GONE.
        intent.putExtra("isShowTitleBar", 2);
        web = Robolectric.buildActivity(WebBrowserActivity.class, intent).setup().get();
        assertEquals(View.GONE, web.findViewById(R.id.titleBarLayout).getVisibility());
    }

    @Test
    public void webBrowserColoursTheBarsByAddress() {
        // The first address also contains the third one's ending, yet it expects different
        // colours, so the more specific match must be checked first. The last address matches none
        // of them and gets the primary and accent colours.
        String[] urls = {"https://x.example/password-dianjita", "https://x.example/fadingjiejiari",
                "https://x.example/dianjita", "https://x.example/suijimimashengchengqi", "https://x.example/other"};
        int[] status = {R.color.colorDark, R.color.colorLight, R.color.colorHighlight, R.color.colorHighlight, R.color.colorPrimary};
        int[] nav = {R.color.colorAccent, R.color.colorAccent, R.color.colorHighlight, R.color.colorHighlight, R.color.colorAccent};
        for (int i = 0; i < urls.length; i++) {
            Intent intent = new Intent(ctx, WebBrowserActivity.class).putExtra("网址", urls[i]);
            WebBrowserActivity web = Robolectric.buildActivity(WebBrowserActivity.class, intent).setup().get();
            // The address is the assertion message, so a failure names the case. Resource ids are
            // resolved to colour ints before they are compared with the window's values.
            assertEquals(urls[i], ContextCompat.getColor(ctx, status[i]), web.getWindow().getStatusBarColor());
            assertEquals(urls[i], ContextCompat.getColor(ctx, nav[i]), web.getWindow().getNavigationBarColor());
        }
    }

    @Test
    public void agreementPageShowsTitleAndAddressAndBackCloses() {
        // The extras are set with the activity's own key constants, so the page reads the same
        // keys.
        Intent intent = new Intent(ctx, BoxXieYiActivity.class)
                .putExtra(BoxXieYiActivity.titleExtraKey, "隐私政策")
                .putExtra(BoxXieYiActivity.contentExtraKey, "https://app.example/agreement/privacy.html");
        BoxXieYiActivity page = Robolectric.buildActivity(BoxXieYiActivity.class, intent).setup().get();
        assertEquals("隐私政策", ((TextView) page.findViewById(R.id.titleText)).getText().toString());
        assertEquals("https://app.example/agreement/privacy.html",
                shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
        assertFalse(page.isFinishing());
        page.findViewById(R.id.backButton).performClick();
        assertTrue(page.isFinishing());
    }
}

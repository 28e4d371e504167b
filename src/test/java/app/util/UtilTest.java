/*
 * Robolectric tests for the app's small utilities: regex splitting, inclusive random ints, a click
 * debouncer with a 500 ms window, density and status-bar height lookups, and StatusBarHelper's
 * window setup. The StatusBarHelper tests build a real activity and read back window flags, system
 * UI visibility, the status bar colour and the content view's top padding.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

@RunWith(RobolectricTestRunner.class)
public class UtilTest {
    /**
     * The layout flags that StatusBarHelper is expected to put on the decor view.
     */
    private static final int LAYOUT = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;

    @Test
    public void splitStringSplitsOnARegexAndKeepsTheWholeTextWithoutOne() {
        assertEquals(List.of("a", "b", "c"), StringUtils.splitString("a,b,c", ","));
        // The delimiter is a regex, so a literal dot must be escaped.
        assertEquals(List.of("1", "2"), StringUtils.splitString("1.2", "\\."));
        List<String> whole = StringUtils.splitString("a,b", "");
        assertEquals(List.of("a,b"), whole);
        // With an empty delimiter the whole text comes back in a list that accepts additions.
        whole.add("more"); // the no-delimiter list can grow
        // Empty or null text gives null rather than an empty list.
        assertNull(StringUtils.splitString("", ","));
        assertNull(StringUtils.splitString(null, ","));
        try {
            // A list split on a real delimiter is fixed-size, so add throws
            // UnsupportedOperationException.
            StringUtils.splitString("a,b", ",").add("c");
            fail();
        } catch (UnsupportedOperationException expected) {
        }
    }

    @Test
    public void randomIntCoversBothBoundsAndNothingElse() {
        Set<Integer> seen = new TreeSet<>();
        // 600 draws over four values; the chance of missing any one value is about 4 × 0.75^600,
        // small enough to ignore.
        for (int i = 0; i < 600; i++) {
            seen.add(RandomUtils.randomInt(-2, 1));
        }
        // Both bounds are inclusive and no value outside −2..1 appears.
        assertEquals(Set.of(-2, -1, 0, 1), seen);
        assertEquals(7, RandomUtils.randomInt(7, 7));
    }

    @Test
    public void fastClicksWithinHalfASecondOfTheLastAcceptedOneAreRejected() throws Exception {
        // The debouncer keeps its last accepted time in shared state, so the test first waits past
        // the 500 ms window left by any earlier click.
        Thread.sleep(510);
        List<Boolean> fast = new ArrayList<>();
        fast.add(ClickDebouncer.isFastClick()); // accepted
        fast.add(ClickDebouncer.isFastClick());
        Thread.sleep(300);
        fast.add(ClickDebouncer.isFastClick()); // rejected, and the window is not restarted
        Thread.sleep(260);
        // Timeline: accepted at 0 ms, rejected at about 0 and 300 ms, and because rejections do
        // not restart the window, accepted again at about 560 ms.
        fast.add(ClickDebouncer.isFastClick()); // 560 ms after the accepted click
        assertEquals(List.of(false, true, true, false), fast);
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    public void displayUtilsReadTheDensityAndStatusBarHeight() {
        // The xxhdpi qualifier gives a density of 3.
        assertEquals(3f, DisplayUtils.getScreenDensity(RuntimeEnvironment.getApplication()), 0f);
        // dp2px reads the application context it captured when first used (in a test run that can be
        // an earlier test's), so its density is taken from its own result here.
        float density = DisplayUtils.dp2px(1000f) / 1000f;
        assertTrue(density >= 0.75f);
        assertEquals(1, DisplayUtils.dp2px(0.7f / density)); // 0.7 px rounds to 1
        // 0.4 px rounds down to 0, so dp2px rounds to the nearest pixel.
        assertEquals(0, DisplayUtils.dp2px(0.4f / density));
        int statusBar = DisplayUtils.getStatusBarHeight(RuntimeEnvironment.getApplication());
        assertTrue(statusBar > 0);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // StatusBarHelper and DisplayUtils report the same status bar height.
        assertEquals(statusBar, StatusBarHelper.getStatusBarHeight(activity));
    }

    @Test
    public void applyMakesTheWindowDrawUnderATransparentStatusBar() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The translucent flag is added first so the test can show that apply clears it.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        StatusBarHelper.create(activity).apply();
        int flags = activity.getWindow().getAttributes().flags;
        assertEquals(0, flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        assertTrue((flags & WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS) != 0);
        // apply replaces the decor's system UI flags with exactly the two layout flags.
        assertEquals(LAYOUT, activity.getWindow().getDecorView().getSystemUiVisibility());
        assertEquals(Color.TRANSPARENT, activity.getWindow().getStatusBarColor());
        // With the defaults (white, no overlay) the content keeps its padding.
        assertEquals(0, activity.findViewById(android.R.id.content).getPaddingTop());
        // A chosen colour colours the bar and moves the content below it.
        StatusBarHelper.create(activity).setStatusBarColor(Color.BLACK).apply();
        assertEquals(Color.BLACK, activity.getWindow().getStatusBarColor());
        // The top padding equals the status bar height, so the content starts below the coloured
        // bar.
        assertEquals(StatusBarHelper.getStatusBarHeight(activity), activity.findViewById(android.R.id.content).getPaddingTop());
    }

    @Test
    public void staticSettersReplaceOrToggleTheLightStatusBarFlag() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        // setLightStatusBar replaces the previous flags, dropping HIDE_NAVIGATION, and also makes
        // the bar transparent.
        StatusBarHelper.setLightStatusBar(activity);
        assertEquals(LAYOUT | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, decor.getSystemUiVisibility());
        assertEquals(Color.TRANSPARENT, activity.getWindow().getStatusBarColor());
        // With extra flags of 0 only the layout flags remain.
        StatusBarHelper.applySystemUiFlags(activity, 0);
        assertEquals(LAYOUT, decor.getSystemUiVisibility());

        decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        // The enable form only sets or clears the light-status-bar bit and keeps HIDE_NAVIGATION.
        StatusBarHelper.setLightStatusBarEnabled(true, activity);
        assertEquals(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, decor.getSystemUiVisibility());
        StatusBarHelper.setLightStatusBarEnabled(false, activity);
        assertEquals(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION, decor.getSystemUiVisibility());
    }
}

/*
 * Configures an activity's status bar. apply() first makes the window lay out under a transparent
 * status bar, then, depending on the settings, pads the content view or inserts a colored or
 * drawable-backed strip of status-bar height. In translucent mode that strip goes into a new
 * vertical LinearLayout together with the view found by targetViewId, and the layout becomes the
 * first child of the ContentLayout at the content root. Static helpers read bar heights and toggle
 * the light-status-bar flag independently of any instance.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import widget.ContentLayout;

/**
 * Status bar styling for one host activity: build with create(), choose with the setters, then
 * call apply() once the content view is set.
 */
public class StatusBarHelper {

    private boolean translucent;
    private boolean actionBarOverlay;
    private Activity hostActivity;
    /**
     * White doubles as the "no color" default: apply() skips color handling when the value equals
     * Color.WHITE, so an explicit white request behaves like the default.
     */
    private int statusBarColor = Color.WHITE;
    private Drawable background;
    /**
     * Id of a view inside the ContentLayout that translucent mode moves beneath the status-bar
     * strip; 0 until set.
     */
    private int targetViewId;

    public StatusBarHelper(Activity hostActivity) {
        this.hostActivity = hostActivity;
    }

    private void applyStatusBarColor(Activity activity, int color) {
        if (!isTranslucent()) {
            // Non-translucent: the window draws under the bar, so content is pushed down by the
            // bar height and the window's bar color shows above it.
            ViewGroup content = hostActivity.getWindow().getDecorView().findViewById(android.R.id.content);
            content.setPadding(0, getStatusBarHeight(hostActivity), 0, 0);
            activity.getWindow().setStatusBarColor(color);
        } else {
            // Translucent: the content root's first child must be a ContentLayout and targetViewId
            // must name a view in it, or the cast or the layout-params lookup throws.
            View contentChild = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
            LinearLayout contentRoot = new LinearLayout(activity);
            contentRoot.setOrientation(LinearLayout.VERTICAL);
            {
                View statusBar = new View(activity);
                LayoutParams lp = new LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        getStatusBarHeight(activity));
                statusBar.setBackgroundColor(color);
                contentRoot.addView(statusBar, lp);
            }
            ContentLayout contentLayout = (ContentLayout) contentChild;
            View navigation = activity.findViewById(targetViewId);
            // The view is detached first because a view can have only one parent, and addView
            // throws for a view that still has one.
            contentLayout.removeView(navigation);
            ViewGroup.LayoutParams nlp = navigation.getLayoutParams();
            contentRoot.addView(navigation, nlp);
            // Index 0 puts the strip and target view at the top of the ContentLayout, ahead of its
            // other children.
            contentLayout.addView(contentRoot, 0);
        }
    }

    /**
     * Mirrors applyStatusBarColor with a Drawable strip instead of a window color; in
     * non-translucent mode the strip is added straight to the decor view, above the padded
     * content.
     */
    private void applyBackground(Activity activity, Drawable background) {
        View statusBar = new View(activity);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, getStatusBarHeight(activity));
        statusBar.setBackground(background);

        if (!isTranslucent()) {
            ViewGroup decorView = (ViewGroup) hostActivity.getWindow().getDecorView();
            decorView.addView(statusBar, lp);
            ViewGroup content = hostActivity.getWindow().getDecorView().findViewById(android.R.id.content);
            content.setPadding(0, getStatusBarHeight(hostActivity), 0, 0);
        } else {
            View contentChild = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
            LinearLayout contentRoot = new LinearLayout(activity);
            contentRoot.setOrientation(LinearLayout.VERTICAL);
            contentRoot.addView(statusBar, lp);
            ContentLayout contentLayout = (ContentLayout) contentChild;
            View navigation = activity.findViewById(targetViewId);
            contentLayout.removeView(navigation);
            ViewGroup.LayoutParams nlp = navigation.getLayoutParams();
            contentRoot.addView(navigation, nlp);
            contentLayout.addView(contentRoot, 0);
        }
    }

    /**
     * Lets the content's first child take the system-window insets as padding, and lets a
     * ContentLayout draw its children into that padding.
     */
    private void applyTranslucentContent(Activity activity) {
        View contentChild = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        if (contentChild != null) {
            contentChild.setFitsSystemWindows(true);
            if (contentChild instanceof ContentLayout) {
                ((ContentLayout) contentChild).setClipToPadding(false);
            }
        }
    }

    /**
     * Clears the translucent-status flag, lays content out full-screen under the status bar and
     * lets the window paint a transparent bar; the padding and strips added later in apply()
     * assume this layout.
     */
    private void setupTransparentWindow(Activity activity) {
        Window window = activity.getWindow();
        View decorView = window.getDecorView();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    public boolean isActionBarOverlay() {
        return actionBarOverlay;
    }

    public boolean isTranslucent() {
        return translucent;
    }

    /**
     * Resolves the theme's actionBarSize attribute and converts that complex dimension to pixels
     * with the current display metrics.
     */
    public static int getActionBarHeight(Context context) {
        TypedValue tv = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true);
        return TypedValue.complexToDimensionPixelSize(
                tv.data, context.getResources().getDisplayMetrics());
    }

    public static int getStatusBarHeight(Activity activity) {
        int result = 0;
        int resourceId = activity.getResources().getIdentifier("status_bar_height",
                "dimen", "android");
        if (resourceId > 0) {
            result = activity.getResources().getDimensionPixelSize(resourceId);
        }

        Log.e("getStatusBarHeight", "" + result);
        return result;

    }

    public static void setLightStatusBar(Activity activity) {
        applySystemUiFlags(activity, View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /**
     * Replaces the whole system-UI visibility with stable full-screen layout plus the given flag,
     * so flags set earlier are dropped, and makes the bar transparent.
     */
    public static void applySystemUiFlags(Activity activity, int lightSystemUi) {
        Window window = activity.getWindow();
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | lightSystemUi);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    public static void setLightStatusBarEnabled(boolean enable, Activity activity) {
        // The light-status-bar flag exists from API 23 (M); on older versions this returns without
        // changing anything.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decorView = activity.getWindow().getDecorView();
        if (decorView != null) {
            int vis = decorView.getSystemUiVisibility();
            // Unlike applySystemUiFlags, only this one bit is set or cleared and the other
            // visibility flags are kept.
            if (enable) {
                vis |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                vis &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decorView.setSystemUiVisibility(vis);
        }
    }

    /**
     * Setters only store values and return this for chaining; nothing takes effect until apply().
     */
    public StatusBarHelper setStatusBarColor(int statusBarColor) {
        this.statusBarColor = statusBarColor;
        return this;
    }

    public StatusBarHelper setBackground(Drawable background) {
        this.background = background;
        return this;
    }

    public StatusBarHelper setTranslucent(boolean translucent) {
        this.translucent = translucent;
        return this;
    }

    public StatusBarHelper setTargetViewId(int targetViewId) {
        this.targetViewId = targetViewId;
        return this;
    }

    public StatusBarHelper setActionBarOverlay(boolean actionBarOverlay) {
        this.actionBarOverlay = actionBarOverlay;
        return this;
    }

    public static StatusBarHelper create(Activity hostActivity) {
        return new StatusBarHelper(hostActivity);
    }

    public void apply() {
        setupTransparentWindow(hostActivity);

        if (statusBarColor != Color.WHITE) {
            applyStatusBarColor(hostActivity, statusBarColor);
        }

        if (background != null) {
            applyBackground(hostActivity, background);
        }

        if (isTranslucent()) {
            applyTranslucentContent(hostActivity);
        }

        // Padding grows to action-bar plus status-bar height, e.g. 168 px plus 72 px gives 240 px,
        // and replaces any top padding set by the steps above.
        if (isActionBarOverlay()) {
            ViewGroup content = hostActivity.getWindow().getDecorView().findViewById(android.R.id.content);
            content.setPadding(0, getActionBarHeight(hostActivity) + getStatusBarHeight(hostActivity), 0, 0);
        }

    }
}

/*
 * Collects the layout resources of the box screens under short field names, each a constant copy
 * of one R.layout value; titleBarTools is the layout bound by TitleBarToolsBinding.
 */
package res;

import com.dhs.jyly.R;

/**
 * Layouts of the box screens.
 */
public final class LayoutIds {
    public static final int feedback = R.layout.activity_common_feedback;
    public static final int mainLayout = R.layout.activity_box_main;
    public static final int settingMain = R.layout.activity_box_setting_main;
    public static final int tabMainLayout = R.layout.activity_box_tab_main;
    public static final int titleBarTools = R.layout.title_bar_tools;
    public static final int webBrowserLayout = R.layout.activity_web_browser;
    public static final int xieYiLayout = R.layout.activity_box_xieyi;
}

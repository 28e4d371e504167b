/*
 * Gathers the view ids that the box screens look up into one class, so callers use ViewIds instead
 * of R.id. Each field is initialised from R.id, so an id removed from the layouts stops this class
 * from compiling.
 */
package res;

import com.dhs.jyly.R;

/**
 * View ids of the box screens; each constant is the R.id of the same name.
 */
public final class ViewIds {
    public static final int backButton = R.id.backButton;
    public static final int bottomBar = R.id.bottomBar;
    public static final int closeButton = R.id.closeButton;
    public static final int feedbackForm = R.id.feedbackForm;
    public static final int feedbackInput = R.id.feedbackInput;
    public static final int feedbackSuccess = R.id.feedbackSuccess;
    public static final int fragmentContainer = R.id.fragmentContainer;
    /**
     * The icon and tab ids pair up by suffix (Home, Second and Third), giving three icon ids and
     * three tab ids.
     */
    public static final int iconHome = R.id.iconHome;
    public static final int iconSecond = R.id.iconSecond;
    public static final int iconThird = R.id.iconThird;
    public static final int noOpButton = R.id.noOpButton;
    public static final int submitButton = R.id.submitButton;
    public static final int tabFragmentContainer = R.id.tabFragmentContainer;
    public static final int tabHome = R.id.tabHome;
    public static final int tabSecond = R.id.tabSecond;
    public static final int tabThird = R.id.tabThird;
    public static final int titleBarLayout = R.id.titleBarLayout;
    public static final int titleText = R.id.titleText;
    public static final int titleTextView = R.id.titleTextView;
    public static final int webView = R.id.webView;
}

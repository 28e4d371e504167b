package res;

import com.dhs.jyly.R;

/**
 * Colour resources for the status and navigation bars of the box screens.
 */
public final class ColorRes {
    public static final int colorAccent = R.color.colorAccent;
    public static final int colorDark = R.color.colorDark;
    public static final int colorHighlight = R.color.colorHighlight;
    public static final int colorLight = R.color.colorLight;
    public static final int colorPrimary = R.color.colorPrimary;
}

/*
 * Holds one layout resource id as a constant set in a static initializer.
 */
package app.res2;

public final class ResourceIds {

    public static final int layoutId;

    static {
        layoutId = 2131886111;
    }
}

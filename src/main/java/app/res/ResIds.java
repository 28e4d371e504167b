/*
 * Holds a single public integer constant, resId.
 */
package app.res;

public final class ResIds {
    public static final int resId = 2131299413;
}

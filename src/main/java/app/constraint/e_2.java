package app.constraint;

/**
 * One widget of a chain, with the per-orientation values ConstraintChain reads (index 0 is
 * horizontal, 1 is vertical).
 */
public class e_2 {

    /**
     * How a widget's size is set along one orientation.
     */
    public enum b_2 {
        FIXED,
        WRAP_CONTENT,
        MATCH_CONSTRAINT,
        MATCH_PARENT
    }

    // anchors: left, right, top, bottom
    public d_2[] W = {new d_2(this), new d_2(this), new d_2(this), new d_2(this)};
    // dimension behaviour per orientation
    public b_2[] Z = {b_2.FIXED, b_2.FIXED};
    // resolved match-constraint default per orientation: 0 spread, 1 wrap, 2 percent, 3 ratio
    public int[] y = new int[2];
    // weight per orientation; -1 means none was given
    public float[] D0 = {-1, -1};
    // next widget of the chain, and next match-constrained widget of the chain, per orientation
    public e_2[] F0 = {null, null};
    public e_2[] E0 = {null, null};
    // match-constraint default, min and max of the width
    public int w, z, A;
    // match-constraint default, min and max of the height
    public int x, C, D;
    // dimension ratio; 0 means none
    public float d0;

    public int visibility;
    public int width;
    public int height;

    /**
     * 0 visible, 4 invisible, 8 gone.
     */
    public int V() {
        return visibility;
    }

    public b_2 u(int orientation) {
        return Z[orientation];
    }

    /**
     * The width for orientation 0, the height otherwise.
     */
    public int E(int orientation) {
        if (orientation == 0) {
            return width;
        }
        return height;
    }
}

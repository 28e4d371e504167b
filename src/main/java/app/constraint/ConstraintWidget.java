package app.constraint;

/**
 * One widget of a chain, with the per-orientation values ConstraintChain reads (index 0 is
 * horizontal, 1 is vertical).
 */
public class ConstraintWidget {

    /**
     * How a widget's size is set along one orientation.
     */
    public enum DimensionBehaviour {
        FIXED,
        WRAP_CONTENT,
        MATCH_CONSTRAINT,
        MATCH_PARENT
    }

    // anchors: left, right, top, bottom
    public ConstraintAnchor[] anchors = {new ConstraintAnchor(this), new ConstraintAnchor(this), new ConstraintAnchor(this), new ConstraintAnchor(this)};
    // dimension behaviour per orientation
    public DimensionBehaviour[] dimensionBehaviours = {DimensionBehaviour.FIXED, DimensionBehaviour.FIXED};
    // resolved match-constraint default per orientation: 0 spread, 1 wrap, 2 percent, 3 ratio
    public int[] resolvedMatchConstraintDefault = new int[2];
    // weight per orientation; -1 means none was given
    public float[] weight = {-1, -1};
    // next widget of the chain, and next match-constrained widget of the chain, per orientation
    public ConstraintWidget[] nextChainWidget = {null, null};
    public ConstraintWidget[] nextMatchConstraintsWidget = {null, null};
    // match-constraint default, min and max of the width
    public int matchConstraintDefaultWidth, matchConstraintMinWidth, matchConstraintMaxWidth;
    // match-constraint default, min and max of the height
    public int matchConstraintDefaultHeight, matchConstraintMinHeight, matchConstraintMaxHeight;
    // dimension ratio; 0 means none
    public float dimensionRatio;

    public int visibility;
    public int width;
    public int height;

    /**
     * 0 visible, 4 invisible, 8 gone.
     */
    public int getVisibility() {
        return visibility;
    }

    public DimensionBehaviour getDimensionBehaviour(int orientation) {
        return dimensionBehaviours[orientation];
    }

    /**
     * The width for orientation 0, the height otherwise.
     */
    public int getLength(int orientation) {
        if (orientation == 0) {
            return width;
        }
        return height;
    }
}

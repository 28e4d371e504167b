package app.constraint;

/**
 * One anchor (a side) of a widget in a chain: its owner, the anchor it connects to, and its margin.
 */
public class ConstraintAnchor {
    // the widget this anchor belongs to
    public final ConstraintWidget owner;
    // the anchor this one is connected to, or null
    public ConstraintAnchor target;
    public int margin;

    public ConstraintAnchor(ConstraintWidget owner) {
        this.owner = owner;
    }

    /**
     * The margin kept to the connected anchor.
     */
    public int getMargin() {
        return margin;
    }
}

package app.constraint;

/**
 * One anchor (a side) of a widget in a chain: its owner, the anchor it connects to, and its margin.
 */
public class d_2 {
    // the widget this anchor belongs to
    public final e_2 d;
    // the anchor this one is connected to, or null
    public d_2 f;
    public int margin;

    public d_2(e_2 owner) {
        this.d = owner;
    }

    /**
     * The margin kept to the connected anchor.
     */
    public int f() {
        return margin;
    }
}

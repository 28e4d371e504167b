package app.constraint;

import java.util.ArrayList;

import app.constraint.d_2;
import app.constraint.e_2;

/**
 * Walks one chain of widgets from head along one orientation, collecting counts, sizes, first and
 * last markers and the F0/E0 links; update() runs this walk at most once.
 */
public class ConstraintChain {
    protected e_2 firstVisibleWidget;
    protected e_2 lastVisibleWidget;
    protected e_2 lastVisibleMatchWidget;
    protected e_2 chainEndWidget;
    protected e_2 firstMatchWidget;
    protected e_2 lastMatchWidget;
    protected ArrayList<e_2> matchWidgets;
    protected int iterations;
    protected int matchConstrainedCount;
    int visibleWidgetCount, totalSize, totalSizeWithMargins;
    boolean noMargins;
    protected boolean hasNegativeWeight, hasPositiveWeight, hasMixedWeights, hasDimensionRatio;
    private boolean computed;
    protected float totalWeight = 0;
    protected e_2 head;
    private int orientation;
    private boolean isRtl = false;

    public ConstraintChain(e_2 widget, int orientation, boolean isRtl) {
        this.head = widget;
        this.orientation = orientation;
        this.isRtl = isRtl;
    }

    private void computeChain() {
        // Each orientation owns two neighbouring anchor slots in W: orientation 0 uses 0 and 1,
        // orientation 1 uses 2 and 3.
        int offset = orientation * 2;
        e_2 widget = head;
        e_2 previousWidget = head;
        noMargins = true;
        boolean done = false;
        while (!done) {
            iterations++;
            // Links left from an earlier walk are cleared before they are rebuilt below.
            widget.F0[orientation] = null;
            widget.E0[orientation] = null;
            // visibility 8 means the widget is gone
            if (widget.V() != 8) {
                visibleWidgetCount++;
                e_2.b_2 dimensionBehaviour = widget.u(orientation);
                if (dimensionBehaviour != e_2.b_2.MATCH_CONSTRAINT) {
                    // A match-constrained widget adds only its margins here, never its own size.
                    totalSize += widget.E(orientation);
                }
                totalSize += widget.W[offset].f();
                totalSize += widget.W[offset + 1].f();
                totalSizeWithMargins += widget.W[offset].f();
                totalSizeWithMargins += widget.W[offset + 1].f();
                if (firstVisibleWidget == null) {
                    firstVisibleWidget = widget;
                }
                // This is set for every visible widget, so after the loop it holds the last
                // visible one.
                lastVisibleMatchWidget = widget;
                // Is the widget match constrained?
                if (widget.Z[orientation] == e_2.b_2.MATCH_CONSTRAINT) {
                    if (widget.y[orientation] == 0
                            || widget.y[orientation] == 3
                            || widget.y[orientation] == 2) {
                        matchConstrainedCount++;
                        // Only positive weights add to totalWeight; a negative weight only sets
                        // hasNegativeWeight, and only for spread widgets.
                        if (widget.D0[orientation] > 0) {
                            totalWeight += widget.D0[orientation];
                        }
                        if (isSpreadMatch(widget, orientation)) {
                            if (widget.D0[orientation] < 0) {
                                hasNegativeWeight = true;
                            } else {
                                hasPositiveWeight = true;
                            }
                            if (matchWidgets == null) {
                                matchWidgets = new ArrayList<>();
                            }
                            matchWidgets.add(widget);
                        }
                        if (firstMatchWidget == null) {
                            firstMatchWidget = widget;
                        }
                        // E0 chains the match-counted widgets in walk order, skipping widgets in
                        // between.
                        if (lastMatchWidget != null) {
                            lastMatchWidget.E0[orientation] = widget;
                        }
                        lastMatchWidget = widget;
                    }
                    if (orientation == 0) {
                        if (widget.w != 0 || widget.z != 0 || widget.A != 0) {
                            noMargins = false;
                        }
                    } else if (widget.x != 0
                            || widget.C != 0
                            || widget.D != 0) {
                        noMargins = false;
                    }
                    if (widget.d0 != 0.0f) {
                        noMargins = false;
                        hasDimensionRatio = true;
                    }
                }
            }
            if (previousWidget != widget) {
                previousWidget.F0[orientation] = widget;
            }
            previousWidget = widget;
            d_2 connection = widget.W[offset + 1].f;
            e_2 next = null;
            if (connection != null) {
                e_2 nextWidget = connection.d;
                // The next widget joins the chain only if its start anchor points back to this
                // widget; a one-way link ends the walk.
                if (nextWidget.W[offset].f != null) {
                    if (nextWidget.W[offset].f.d == widget) {
                        next = nextWidget;
                    }
                }
            }

            // With no next widget, widget stays on the tail, so lastVisibleWidget below gets the
            // last widget walked, whether visible or not.
            if (next == null) {
                next = widget;
                done = true;
            }
            widget = next;
        }
        // Only the outer margins at both chain ends are dropped; totalSizeWithMargins keeps them.
        if (firstVisibleWidget != null) {
            // Remove the margins of the first visible widget.
            totalSize -= firstVisibleWidget.W[offset].f();
        }
        if (lastVisibleMatchWidget != null) {
            // Remove the margins of the last visible widget.
            totalSize -= lastVisibleMatchWidget.W[offset + 1].f();
        }
        this.lastVisibleWidget = widget;
        // Horizontal chains in RTL use the tail as chain end; all others use the head.
        if (orientation == 0 && isRtl) {
            chainEndWidget = widget;
        } else {
            chainEndWidget = head;
        }
        hasMixedWeights = hasPositiveWeight && hasNegativeWeight;
    }

    /**
     * Unlike the counting in computeChain, y value 2 does not count as a spread match here.
     */
    private static boolean isSpreadMatch(e_2 widget, int orientation) {
        if (widget.V() == 8) {
            return false;
        }
        // Is the widget match constrained?
        if (widget.Z[orientation] == e_2.b_2.MATCH_CONSTRAINT) {
            if (widget.y[orientation] == 0
                    || widget.y[orientation] == 3) {
                    return true;
            }
        }
        return false;
    }

    /**
     * The counters are only ever added to, so a second walk would double them; computed prevents
     * it.
     */
    public void update() {
        if (!computed) {
            computeChain();
        }
        computed = true;
    }
}

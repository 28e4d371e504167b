/*
 * Finds the chain that starts at head along one orientation by following each widget's end anchor
 * to a neighbour whose start anchor points back at it. The walk rewrites the per-orientation
 * nextChainWidget and nextMatchConstraintsWidget links on every widget it visits, so it changes
 * the widgets as well as filling this object's fields. Counts and sums start at zero and are only
 * ever added to, which is why update() lets the walk run just once. Callers call update() and then
 * read the protected and package fields.
 */
package app.constraint;

import java.util.ArrayList;

/**
 * Walks one chain of widgets from head along one orientation, collecting counts, sizes, first and
 * last markers and the next-widget links; update() runs this walk at most once.
 */
public class ConstraintChain {
    /**
     * First widget in walk order whose visibility is not 8; stays null when every widget is gone.
     */
    protected ConstraintWidget firstVisibleWidget;
    /**
     * Set after the walk to the chain's tail, whether or not that widget is gone.
     */
    protected ConstraintWidget lastVisibleWidget;
    /**
     * Reassigned for every widget that is not gone, so it ends as the last such widget, not only
     * the last match-constraint one.
     */
    protected ConstraintWidget lastVisibleMatchWidget;
    /**
     * The tail for a horizontal right-to-left chain, the head in every other case.
     */
    protected ConstraintWidget chainEndWidget;
    /**
     * First widget counted in matchConstrainedCount; null if there is none.
     */
    protected ConstraintWidget firstMatchWidget;
    protected ConstraintWidget lastMatchWidget;
    /**
     * Created lazily, so it stays null when no widget passes isSpreadMatch.
     */
    protected ArrayList<ConstraintWidget> matchWidgets;
    /**
     * Counts every widget visited, gone ones included.
     */
    protected int iterations;
    protected int matchConstrainedCount;
    /**
     * totalSize adds fixed lengths and margins but drops the outer two margins after the walk;
     * totalSizeWithMargins sums every margin of the widgets that are not gone.
     */
    int visibleWidgetCount, totalSize, totalSizeWithMargins;
    /**
     * Starts true and is cleared by any match-constraint widget with a nonzero default, min or max
     * for this orientation, or with a dimension ratio.
     */
    boolean noMargins;
    protected boolean hasNegativeWeight, hasPositiveWeight, hasMixedWeights, hasDimensionRatio;
    private boolean computed;
    /**
     * Sums only weights above zero from widgets counted in matchConstrainedCount.
     */
    protected float totalWeight = 0;
    protected ConstraintWidget head;
    private int orientation;
    private boolean isRtl = false;

    /**
     * Stores the inputs only; the walk runs on the first update().
     */
    public ConstraintChain(ConstraintWidget widget, int orientation, boolean isRtl) {
        this.head = widget;
        this.orientation = orientation;
        this.isRtl = isRtl;
    }

    private void computeChain() {
        // Each orientation owns two neighbouring slots in anchors: orientation 0 uses 0 and 1,
        // orientation 1 uses 2 and 3.
        int offset = orientation * 2;
        ConstraintWidget widget = head;
        ConstraintWidget previousWidget = head;
        noMargins = true;
        boolean done = false;
        while (!done) {
            iterations++;
            // Both links are cleared before relinking so that no stale link survives; the tail
            // keeps a null nextChainWidget.
            widget.nextChainWidget[orientation] = null;
            widget.nextMatchConstraintsWidget[orientation] = null;
            // visibility 8 means the widget is gone
            if (widget.getVisibility() != 8) {
                visibleWidgetCount++;
                ConstraintWidget.DimensionBehaviour dimensionBehaviour = widget.getDimensionBehaviour(orientation);
                if (dimensionBehaviour != ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT) {
                    // A match-constraint widget's length is left out because it is still to be
                    // computed, but its margins below are still added.
                    totalSize += widget.getLength(orientation);
                }
                totalSize += widget.anchors[offset].getMargin();
                totalSize += widget.anchors[offset + 1].getMargin();
                totalSizeWithMargins += widget.anchors[offset].getMargin();
                totalSizeWithMargins += widget.anchors[offset + 1].getMargin();
                if (firstVisibleWidget == null) {
                    firstVisibleWidget = widget;
                }
                lastVisibleMatchWidget = widget;
                // Is the widget match constrained?
                if (widget.dimensionBehaviours[orientation] == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT) {
                    // Defaults 0, 2 and 3 are counted here, but isSpreadMatch accepts only 0 and
                    // 3, so a default-2 widget adds to matchConstrainedCount and totalWeight yet
                    // never joins matchWidgets.
                    if (widget.resolvedMatchConstraintDefault[orientation] == 0
                            || widget.resolvedMatchConstraintDefault[orientation] == 3
                            || widget.resolvedMatchConstraintDefault[orientation] == 2) {
                        matchConstrainedCount++;
                        if (widget.weight[orientation] > 0) {
                            totalWeight += widget.weight[orientation];
                        }
                        if (isSpreadMatch(widget, orientation)) {
                            // A weight of zero falls into the positive branch, so weights -1 and 0
                            // set both flags and make hasMixedWeights true.
                            if (widget.weight[orientation] < 0) {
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
                        // nextMatchConstraintsWidget chains the match-counted widgets in walk order,
                        // skipping widgets in between.
                        if (lastMatchWidget != null) {
                            lastMatchWidget.nextMatchConstraintsWidget[orientation] = widget;
                        }
                        lastMatchWidget = widget;
                    }
                    if (orientation == 0) {
                        if (widget.matchConstraintDefaultWidth != 0 || widget.matchConstraintMinWidth != 0 || widget.matchConstraintMaxWidth != 0) {
                            noMargins = false;
                        }
                    } else if (widget.matchConstraintDefaultHeight != 0
                            || widget.matchConstraintMinHeight != 0
                            || widget.matchConstraintMaxHeight != 0) {
                        noMargins = false;
                    }
                    // Checked for every match-constraint widget, whatever its resolved default.
                    if (widget.dimensionRatio != 0.0f) {
                        noMargins = false;
                        hasDimensionRatio = true;
                    }
                }
            }
            // Skipped on the first pass, where previousWidget and widget are both head.
            if (previousWidget != widget) {
                previousWidget.nextChainWidget[orientation] = widget;
            }
            previousWidget = widget;
            ConstraintAnchor connection = widget.anchors[offset + 1].target;
            ConstraintWidget next = null;
            if (connection != null) {
                ConstraintWidget nextWidget = connection.owner;
                // A one-way connection ends the chain, since the neighbour is taken only when its
                // start anchor targets this widget.
                if (nextWidget.anchors[offset].target != null) {
                    if (nextWidget.anchors[offset].target.owner == widget) {
                        next = nextWidget;
                    }
                }
            }

            if (next == null) {
                // At the tail, widget keeps its value, so after the loop it holds the last widget.
                next = widget;
                done = true;
            }
            widget = next;
        }
        // Example: three visible fixed widgets of length 100, each with margins 8 and 8, give
        // totalSize 300 + 48 - 8 - 8 = 332 and totalSizeWithMargins 48.
        if (firstVisibleWidget != null) {
            // Remove the margins of the first visible widget.
            totalSize -= firstVisibleWidget.anchors[offset].getMargin();
        }
        if (lastVisibleMatchWidget != null) {
            // Remove the margins of the last visible widget.
            totalSize -= lastVisibleMatchWidget.anchors[offset + 1].getMargin();
        }
        this.lastVisibleWidget = widget;
        if (orientation == 0 && isRtl) {
            chainEndWidget = widget;
        } else {
            chainEndWidget = head;
        }
        // True only when both signs occurred among widgets added to matchWidgets.
        hasMixedWeights = hasPositiveWeight && hasNegativeWeight;
    }

    /**
     * True only for a widget that is not gone, is match-constrained in this orientation, and has a
     * resolved default of 0 or 3.
     */
    private static boolean isSpreadMatch(ConstraintWidget widget, int orientation) {
        if (widget.getVisibility() == 8) {
            return false;
        }
        // Is the widget match constrained?
        if (widget.dimensionBehaviours[orientation] == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT) {
            if (widget.resolvedMatchConstraintDefault[orientation] == 0
                    || widget.resolvedMatchConstraintDefault[orientation] == 3) {
                    return true;
            }
        }
        return false;
    }

    /**
     * Later calls do nothing, so a chain that changes afterwards keeps the first results.
     */
    public void update() {
        if (!computed) {
            computeChain();
        }
        computed = true;
    }
}

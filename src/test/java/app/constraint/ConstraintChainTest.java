/*
 * Unit tests for ConstraintChain's walk over a linked chain of ConstraintWidget objects. The
 * helpers give a widget a size and margins on one orientation's anchors (index orientation * 2 is
 * the start, orientation * 2 + 1 the end), mark it as match-constraint with a default and weight,
 * and link end anchors to start anchors. Each test builds a chain, calls update, and checks the
 * counts, summed sizes, weights and boundary widgets, plus the nextChainWidget and
 * nextMatchConstraintsWidget links the walk writes back into the widgets.
 */
package app.constraint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Arrays;

public class ConstraintChainTest {
    private static ConstraintWidget widget(int size, int startMargin, int endMargin, int orientation) {
        ConstraintWidget w = new ConstraintWidget();
        // Width and height both get the size, so one helper serves horizontal (0) and vertical (1)
        // chains.
        w.width = size;
        w.height = size;
        w.anchors[orientation * 2].margin = startMargin;
        w.anchors[orientation * 2 + 1].margin = endMargin;
        return w;
    }

    private static void match(ConstraintWidget w, int orientation, int matchDefault, float weight) {
        w.dimensionBehaviours[orientation] = ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT;
        // The match default and weight are stored per orientation; a negative weight is allowed
        // and is used below.
        w.resolvedMatchConstraintDefault[orientation] = matchDefault;
        w.weight[orientation] = weight;
    }

    /** Links a's end anchor to b and, when both, b's start anchor back to a. */
    private static void link(ConstraintWidget a, ConstraintWidget b, int orientation, boolean both) {
        // A chain continues to b only when b's start also points back at a; with both false the
        // link is one-way, and the second test shows that this ends the chain.
        a.anchors[orientation * 2 + 1].target = b.anchors[orientation * 2];
        if (both) {
            b.anchors[orientation * 2].target = a.anchors[orientation * 2 + 1];
        }
    }

    @Test
    public void oneWalkOverAHorizontalChainCollectsCountsSizesWeightsAndLinks() {
        ConstraintWidget a = widget(100, 10, 5, 0);
        ConstraintWidget b = widget(999, 3, 4, 0);
        match(b, 0, 0, 2f);
        ConstraintWidget c = widget(50, 7, 8, 0);
        match(c, 0, 3, -1f);
        ConstraintWidget gone = widget(1000, 100, 100, 0);
        // Visibility 8 keeps the widget in the walk (iterations is 4) but leaves it out of
        // visibleWidgetCount and out of the margin sums.
        gone.visibility = 8;
        link(a, b, 0, true);
        link(b, c, 0, true);
        link(c, gone, 0, true);
        // update must overwrite this link with b, as the nextChainWidget assertions below check.
        a.nextChainWidget[0] = gone; // a stale link from an earlier walk is replaced

        ConstraintChain chain = new ConstraintChain(a, 0, false);
        chain.update();
        // A second update must not add to the counters again, so every sum below is what one walk
        // gives.
        chain.update(); // done once: the counters are not doubled

        assertEquals(4, chain.iterations);
        assertEquals(3, chain.visibleWidgetCount);
        // a's width and the margins of the visible widgets, less a's start and c's end margin
        assertEquals(100 + 5 + 3 + 4 + 7, chain.totalSize);
        // All six margins of a, b and c: 10 + 5 + 3 + 4 + 7 + 8 = 37; the gone widget's 100s are
        // not added.
        assertEquals(10 + 5 + 3 + 4 + 7 + 8, chain.totalSizeWithMargins);
        // b (default 0) and c (default 3) both count as match-constrained. Only b's positive
        // weight of 2 reaches totalWeight, while c's −1 sets the negative and mixed flags.
        assertEquals(2, chain.matchConstrainedCount);
        assertEquals(2f, chain.totalWeight, 0f);
        assertTrue(chain.hasPositiveWeight && chain.hasNegativeWeight && chain.hasMixedWeights);
        assertEquals(Arrays.asList(b, c), chain.matchWidgets);
        assertTrue(chain.noMargins);
        assertFalse(chain.hasDimensionRatio);
        assertSame(a, chain.firstVisibleWidget);
        assertSame(c, chain.lastVisibleMatchWidget);
        assertSame(gone, chain.lastVisibleWidget);
        assertSame(b, chain.firstMatchWidget);
        assertSame(c, chain.lastMatchWidget);
        // The walk threads the match widgets into their own list, b to c, and ends it with null at
        // c.
        assertSame(c, b.nextMatchConstraintsWidget[0]);
        assertNull(c.nextMatchConstraintsWidget[0]);
        assertSame(b, a.nextChainWidget[0]);
        assertSame(c, b.nextChainWidget[0]);
        assertSame(gone, c.nextChainWidget[0]);
        assertNull(gone.nextChainWidget[0]);
        // Left to right, a horizontal chain's end widget is its head, a.
        assertSame(a, chain.chainEndWidget);

        // In RTL a horizontal chain ends at its tail.
        ConstraintChain rtl = new ConstraintChain(a, 0, true);
        rtl.update();
        assertSame(gone, rtl.chainEndWidget);
        assertEquals(chain.totalSize, rtl.totalSize);
    }

    @Test
    public void verticalChainUsesHeightsEndsAtAOneWayLinkAndNotesRatiosAndLimits() {
        ConstraintWidget x = widget(40, 1, 2, 1);
        // The start of a vertical chain uses anchor indices 2 and 3.
        match(x, 1, 2, 3f); // percent: counted, but not a spread match
        ConstraintWidget y = widget(60, 3, 4, 1);
        y.width = 999;
        ConstraintWidget z = widget(80, 5, 6, 1);
        link(x, y, 1, true);
        link(y, z, 1, false); // z does not point back, so it is not in the chain

        ConstraintChain chain = new ConstraintChain(x, 1, true);
        chain.update();
        // Only x and y are in the chain, because of the one-way link. totalSize is 2 + 60 + 3 =
        // 65: x's end margin, y's height and y's start margin, with match-constrained x's height
        // of 40 left out.
        assertEquals(2, chain.visibleWidgetCount);
        assertEquals(2 + 60 + 3, chain.totalSize);
        assertEquals(1, chain.matchConstrainedCount);
        assertEquals(3f, chain.totalWeight, 0f);
        // With default 2 no spread match list is built, so matchWidgets stays null and the
        // positive and mixed flags stay false.
        assertNull(chain.matchWidgets);
        assertFalse(chain.hasPositiveWeight || chain.hasMixedWeights);
        assertTrue(chain.noMargins);
        assertSame(y, chain.lastVisibleWidget);
        assertSame(x, chain.chainEndWidget); // RTL only moves horizontal chain ends
        assertNull(y.nextChainWidget[1]);

        // A non-zero ratio on a chain member sets hasDimensionRatio and clears noMargins.
        x.dimensionRatio = 1.5f;
        ConstraintChain ratio = new ConstraintChain(x, 1, false);
        ratio.update();
        assertFalse(ratio.noMargins);
        assertTrue(ratio.hasDimensionRatio);

        x.dimensionRatio = 0f;
        // With the ratio reset to 0, a minimum height alone is enough to clear noMargins.
        x.matchConstraintMinHeight = 10; // a height limit
        ConstraintChain limited = new ConstraintChain(x, 1, false);
        limited.update();
        assertFalse(limited.noMargins);
    }
}

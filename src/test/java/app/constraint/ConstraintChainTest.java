package app.constraint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Arrays;

public class ConstraintChainTest {
    private static e_2 widget(int size, int startMargin, int endMargin, int orientation) {
        e_2 w = new e_2();
        w.width = size;
        w.height = size;
        w.W[orientation * 2].margin = startMargin;
        w.W[orientation * 2 + 1].margin = endMargin;
        return w;
    }

    private static void match(e_2 w, int orientation, int matchDefault, float weight) {
        w.Z[orientation] = e_2.b_2.MATCH_CONSTRAINT;
        w.y[orientation] = matchDefault;
        w.D0[orientation] = weight;
    }

    /** Links a's end anchor to b and, when both, b's start anchor back to a. */
    private static void link(e_2 a, e_2 b, int orientation, boolean both) {
        a.W[orientation * 2 + 1].f = b.W[orientation * 2];
        if (both) {
            b.W[orientation * 2].f = a.W[orientation * 2 + 1];
        }
    }

    @Test
    public void oneWalkOverAHorizontalChainCollectsCountsSizesWeightsAndLinks() {
        e_2 a = widget(100, 10, 5, 0);
        e_2 b = widget(999, 3, 4, 0);
        match(b, 0, 0, 2f);
        e_2 c = widget(50, 7, 8, 0);
        match(c, 0, 3, -1f);
        e_2 gone = widget(1000, 100, 100, 0);
        gone.visibility = 8;
        link(a, b, 0, true);
        link(b, c, 0, true);
        link(c, gone, 0, true);
        a.F0[0] = gone; // a stale link from an earlier walk is replaced

        ConstraintChain chain = new ConstraintChain(a, 0, false);
        chain.update();
        chain.update(); // done once: the counters are not doubled

        assertEquals(4, chain.iterations);
        assertEquals(3, chain.visibleWidgetCount);
        // a's width and the margins of the visible widgets, less a's start and c's end margin
        assertEquals(100 + 5 + 3 + 4 + 7, chain.totalSize);
        assertEquals(10 + 5 + 3 + 4 + 7 + 8, chain.totalSizeWithMargins);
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
        assertSame(c, b.E0[0]);
        assertNull(c.E0[0]);
        assertSame(b, a.F0[0]);
        assertSame(c, b.F0[0]);
        assertSame(gone, c.F0[0]);
        assertNull(gone.F0[0]);
        assertSame(a, chain.chainEndWidget);

        // In RTL a horizontal chain ends at its tail.
        ConstraintChain rtl = new ConstraintChain(a, 0, true);
        rtl.update();
        assertSame(gone, rtl.chainEndWidget);
        assertEquals(chain.totalSize, rtl.totalSize);
    }

    @Test
    public void verticalChainUsesHeightsEndsAtAOneWayLinkAndNotesRatiosAndLimits() {
        e_2 x = widget(40, 1, 2, 1);
        match(x, 1, 2, 3f); // percent: counted, but not a spread match
        e_2 y = widget(60, 3, 4, 1);
        y.width = 999;
        e_2 z = widget(80, 5, 6, 1);
        link(x, y, 1, true);
        link(y, z, 1, false); // z does not point back, so it is not in the chain

        ConstraintChain chain = new ConstraintChain(x, 1, true);
        chain.update();
        assertEquals(2, chain.visibleWidgetCount);
        assertEquals(2 + 60 + 3, chain.totalSize);
        assertEquals(1, chain.matchConstrainedCount);
        assertEquals(3f, chain.totalWeight, 0f);
        assertNull(chain.matchWidgets);
        assertFalse(chain.hasPositiveWeight || chain.hasMixedWeights);
        assertTrue(chain.noMargins);
        assertSame(y, chain.lastVisibleWidget);
        assertSame(x, chain.chainEndWidget); // RTL only moves horizontal chain ends
        assertNull(y.F0[1]);

        x.d0 = 1.5f;
        ConstraintChain ratio = new ConstraintChain(x, 1, false);
        ratio.update();
        assertFalse(ratio.noMargins);
        assertTrue(ratio.hasDimensionRatio);

        x.d0 = 0f;
        x.C = 10; // a height limit
        ConstraintChain limited = new ConstraintChain(x, 1, false);
        limited.update();
        assertFalse(limited.noMargins);
    }
}

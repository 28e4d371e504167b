/*
 * Robolectric tests for SwipeCallback, an ItemTouchHelper.Callback that forwards drag and swipe
 * events to a DraggableModule listener. The listener records each event as text in events and
 * reports the drag, swipe and swipeHeld fields, which the tests change while the callback is in
 * use. holder builds a ViewHolder of a given view type with its item view laid out at
 * (10,20)-(110,70). The tests check movement flags, the start and end tags on the item view, the
 * order of events, the canvas clipping while swiping, and that view types in SPECIAL take no part.
 */
package app.swipe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.chad.library.adapter.base.module.DraggableModule;
import com.Brirofen.recipes.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SwipeCallbackTest {
    /**
     * View types for which the callback is expected to return no movement flags, send no events
     * and draw nothing.
     */
    private static final int[] SPECIAL = {268435729, 268436002, 268436275, 268436821};
    private final Context context = RuntimeEnvironment.getApplication();
    private final RecyclerView recyclerView = new RecyclerView(context);

    {
        recyclerView.setLayoutManager(new RecyclerView.LayoutManager() { // scrolls neither way
            public RecyclerView.LayoutParams generateDefaultLayoutParams() { return null; }
        });
    }

    private final List<String> events = new ArrayList<>();
    /**
     * These are read by the listener on every call, so changing them after the callback is built
     * changes its answers.
     */
    private boolean drag = true, swipe = true, swipeHeld;

    private final DraggableModule listener = new DraggableModule() {
        public void onItemDragStart(ViewHolder vh) { events.add("dragStart " + vh.getItemViewType()); }
        public void onItemDragEnd(ViewHolder vh) { events.add("dragEnd " + vh.getItemViewType()); }
        public void onItemDragMoving(ViewHolder s, ViewHolder t) { events.add("moved"); }
        public void onItemSwipeStart(ViewHolder vh) { events.add("swipeStart " + vh.getItemViewType()); }
        public void onItemSwipeEnd(ViewHolder vh) { events.add("swipeEnd " + vh.getItemViewType()); }
        public void onItemSwiped(ViewHolder vh) { events.add("swiped " + vh.getItemViewType()); }
        public void onItemSwiping(Canvas c, ViewHolder vh, float dX, float dY, boolean active) { events.add("draw " + dX); }
        public boolean isDragOnLongPressEnabled() { return drag; }
        public boolean isSwipeEnabled() { return swipe; }
        public boolean isSwipeHeld() { return swipeHeld; }
    };

    private ViewHolder holder(int viewType) {
        RecyclerView.Adapter<ViewHolder> adapter = new RecyclerView.Adapter<ViewHolder>() {
            // Each holder wraps a plain View; only the view type and bounds matter to the
            // callback.
            public ViewHolder onCreateViewHolder(ViewGroup parent, int type) { return new ViewHolder(new View(context)) { }; }
            public void onBindViewHolder(ViewHolder holder, int position) { }
            public int getItemCount() { return 1; }
        };
        // createViewHolder records the view type on the holder, which is the value the callback
        // checks.
        ViewHolder vh = adapter.createViewHolder(recyclerView, viewType);
        // The item is 100 × 50 at left 10, top 20; the expected clip rectangles in the drawing
        // test follow from these bounds.
        vh.itemView.layout(10, 20, 110, 70);
        return vh;
    }

    @Test
    public void ordinaryItemsDragAllWaysAndSwipeToTheEndWhileSpecialTypesGetNoFlags() {
        SwipeCallback callback = new SwipeCallback(listener);
        // An ordinary type may be dragged in all four directions but swiped only toward END.
        assertEquals(ItemTouchHelper.Callback.makeMovementFlags(
                        ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT,
                        ItemTouchHelper.END),
                callback.getMovementFlags(recyclerView, holder(0)));
        for (int type : SPECIAL) {
            assertEquals(0, callback.getMovementFlags(recyclerView, holder(type)));
        }
    }

    @Test
    public void dragAndSwipeTagsAreSetOnStartAndClearedAfterOneEndEvent() {
        SwipeCallback callback = new SwipeCallback(listener);
        ViewHolder vh = holder(1);
        // Drag start sets the dragging tag to TRUE and records "dragStart 1".
        callback.onSelectedChanged(vh, ItemTouchHelper.ACTION_STATE_DRAG);
        assertEquals(Boolean.TRUE, vh.itemView.getTag(R.id.swipe_tag_dragging));
        // clearView ends the drag: the tag becomes FALSE and "dragEnd 1" is recorded once; the
        // repeated call adds no event because the tag is already FALSE.
        callback.clearView(recyclerView, vh);
        assertEquals(Boolean.FALSE, vh.itemView.getTag(R.id.swipe_tag_dragging));
        callback.clearView(recyclerView, vh); // no second end event

        callback.onSelectedChanged(vh, ItemTouchHelper.ACTION_STATE_SWIPE);
        assertEquals(Boolean.TRUE, vh.itemView.getTag(R.id.swipe_tag_swiping));
        // onSwiped records "swiped 1", and the following clearView records "swipeEnd 1" and sets
        // the swiping tag to FALSE.
        callback.onSwiped(vh, ItemTouchHelper.END);
        callback.clearView(recyclerView, vh);
        assertEquals(Boolean.FALSE, vh.itemView.getTag(R.id.swipe_tag_swiping));
        // Going idle records nothing, so the list holds exactly these five events.
        callback.onSelectedChanged(vh, ItemTouchHelper.ACTION_STATE_IDLE);
        assertEquals(List.of("dragStart 1", "dragEnd 1", "swipeStart 1", "swiped 1", "swipeEnd 1"), events);

        // A footer (one of the special types) takes no part.
        ViewHolder footer = holder(268436275);
        callback.onSelectedChanged(footer, ItemTouchHelper.ACTION_STATE_DRAG);
        callback.onSelectedChanged(footer, ItemTouchHelper.ACTION_STATE_SWIPE);
        callback.onSwiped(footer, ItemTouchHelper.END);
        // Even with the dragging tag set by hand, clearView on a special type records no end event
        // and sets no swiping tag; the event count stays 5.
        footer.itemView.setTag(R.id.swipe_tag_dragging, Boolean.TRUE);
        callback.clearView(recyclerView, footer);
        assertNull(footer.itemView.getTag(R.id.swipe_tag_swiping));
        assertEquals(5, events.size());
    }

    @Test
    public void switchesMovesAndSwipeDrawingFollowTheListener() {
        SwipeCallback callback = new SwipeCallback(listener);
        assertTrue(callback.isLongPressDragEnabled() && callback.isItemViewSwipeEnabled());
        swipeHeld = true;
        // Holding swipes turns swiping off even though swipe is still enabled.
        assertFalse(callback.isItemViewSwipeEnabled());
        swipe = drag = swipeHeld = false;
        assertFalse(callback.isItemViewSwipeEnabled() || callback.isLongPressDragEnabled());
        // With a null listener both switches read false.
        SwipeCallback none = new SwipeCallback(null);
        assertFalse(none.isItemViewSwipeEnabled() || none.isLongPressDragEnabled());

        // These three calls together record a single "moved" event; moves between holders of
        // different view types are refused.
        assertTrue(callback.onMove(recyclerView, holder(1), holder(1)));
        assertFalse(callback.onMove(recyclerView, holder(1), holder(2)));
        callback.onMoved(recyclerView, holder(1), 0, holder(1), 1, 0, 0);

        // The listener draws in the strip the swipe uncovers, in its local coordinates.
        List<String> canvasCalls = new ArrayList<>();
        // A Canvas that records its clip and translate calls, truncated to ints, instead of
        // drawing.
        Canvas canvas = new Canvas() {
            @Override
            public boolean clipRect(float l, float t, float r, float b) {
                canvasCalls.add("clip " + (int) l + "," + (int) t + "," + (int) r + "," + (int) b);
                return true;
            }

            @Override
            public void translate(float dx, float dy) {
                canvasCalls.add("translate " + (int) dx + "," + (int) dy);
            }
        };
        ViewHolder vh = holder(1);
        // A swipe of +30 uncovers the strip from left 10 to 40, so the clip is 10,20,40,70 and the
        // canvas moves to the item's left-top corner.
        callback.onChildDraw(canvas, recyclerView, vh, 30, 0, ItemTouchHelper.ACTION_STATE_SWIPE, false);
        // A swipe of −30 uncovers the strip from 110 − 30 = 80 to the right edge 110, and the
        // canvas moves to (80,20).
        callback.onChildDraw(canvas, recyclerView, vh, -30, 0, ItemTouchHelper.ACTION_STATE_SWIPE, false);
        // In the drag state, and for a special type, nothing is clipped and no draw event reaches
        // the listener.
        callback.onChildDraw(canvas, recyclerView, vh, 30, 0, ItemTouchHelper.ACTION_STATE_DRAG, false);
        callback.onChildDraw(canvas, recyclerView, holder(268435729), 30, 0, ItemTouchHelper.ACTION_STATE_SWIPE, false);
        assertEquals(List.of("clip 10,20,40,70", "translate 10,20", "clip 80,20,110,70", "translate 80,20"),
                canvasCalls);
        assertEquals(List.of("moved", "draw 30.0", "draw -30.0"), events);
        // The drag-state call still moves the item view, so its translation is the last dX, 30.
        assertEquals(30f, vh.itemView.getTranslationX(), 0f);
    }
}

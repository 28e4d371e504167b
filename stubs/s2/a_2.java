// Stand-in for the drag-and-swipe listener (a BaseRecyclerViewAdapterHelper draggable module,
// not served here) that SwipeCallback's caller hands in; only the members SwipeCallback calls.
package s2;

import android.graphics.Canvas;

import androidx.recyclerview.widget.RecyclerView;

public interface a_2 {
    /** A drag began on viewHolder. */
    void n(RecyclerView.ViewHolder viewHolder);

    /** A drag ended on viewHolder. */
    void l(RecyclerView.ViewHolder viewHolder);

    /** source was moved over target. */
    void m(RecyclerView.ViewHolder source, RecyclerView.ViewHolder target);

    /** A swipe began on viewHolder. */
    void p(RecyclerView.ViewHolder viewHolder);

    /** A swipe ended on viewHolder. */
    void o(RecyclerView.ViewHolder viewHolder);

    /** viewHolder was swiped away. */
    void q(RecyclerView.ViewHolder viewHolder);

    /** Draws in the strip a swipe uncovers, in the strip's local coordinates. */
    void r(Canvas canvas, RecyclerView.ViewHolder viewHolder, float dX, float dY, boolean isCurrentlyActive);

    /** Whether items can be dragged on long press. */
    boolean k();

    /** Whether items can be swiped. */
    boolean i();

    /** Whether swiping is held back (SwipeCallback swipes only while this is false). */
    boolean e();
}

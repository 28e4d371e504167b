// Stand-in for the drag-and-swipe listener (a BaseRecyclerViewAdapterHelper draggable module,
// not served here) that SwipeCallback's caller hands in; only the members SwipeCallback calls.
package com.chad.library.adapter.base.module;

import android.graphics.Canvas;

import androidx.recyclerview.widget.RecyclerView;

public interface DraggableModule {
    /** A drag began on viewHolder. */
    void onItemDragStart(RecyclerView.ViewHolder viewHolder);

    /** A drag ended on viewHolder. */
    void onItemDragEnd(RecyclerView.ViewHolder viewHolder);

    /** source was moved over target. */
    void onItemDragMoving(RecyclerView.ViewHolder source, RecyclerView.ViewHolder target);

    /** A swipe began on viewHolder. */
    void onItemSwipeStart(RecyclerView.ViewHolder viewHolder);

    /** A swipe ended on viewHolder. */
    void onItemSwipeEnd(RecyclerView.ViewHolder viewHolder);

    /** viewHolder was swiped away. */
    void onItemSwiped(RecyclerView.ViewHolder viewHolder);

    /** Draws in the strip a swipe uncovers, in the strip's local coordinates. */
    void onItemSwiping(Canvas canvas, RecyclerView.ViewHolder viewHolder, float dX, float dY, boolean isCurrentlyActive);

    /** Whether items can be dragged on long press. */
    boolean isDragOnLongPressEnabled();

    /** Whether items can be swiped. */
    boolean isSwipeEnabled();

    /** Whether swiping is held back (SwipeCallback swipes only while this is false). */
    boolean isSwipeHeld();
}

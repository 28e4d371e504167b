/*
 * An ItemTouchHelper callback for list rows. Ordinary rows can be dragged in four directions and
 * swiped toward the end, while four special view types can do neither. Drag and swipe starts,
 * moves, swipes, ends and the drawing of the uncovered swipe strip are passed on to a
 * DraggableModule. Each start is recorded as a tag on the item view, so clearView fires the
 * matching end callback once and then resets the tag. Whether drag and swipe are enabled is read
 * from the module on every query.
 */
package app.swipe;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.module.DraggableModule;

import com.Brirofen.recipes.R;

import app.adapter.BaseAdapter;

public class SwipeCallback extends ItemTouchHelper.Callback {

    /**
     * Fraction of the item's size a swipe must cover before it counts as swiped.
     */
    private float swipeThreshold = 0.1f;
    /**
     * Used only as the value getMoveThreshold returns.
     */
    private float escapeVelocity = 0.7f;
    private int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
    /**
     * END is toward the right in left-to-right layouts and toward the left in right-to-left ones.
     */
    private int swipeFlags = ItemTouchHelper.END;
    private DraggableModule callback;

    public SwipeCallback(DraggableModule callback) {
        this.callback = callback;
    }

    // view types that take no part in dragging or swiping
    private boolean isSpecialViewType(RecyclerView.ViewHolder viewHolder) {
        // Compared by value; rows of any other type can be dragged and swiped.
        int type = viewHolder.getItemViewType();
        return type == 268435729 || type == 268436002 || type == BaseAdapter.FOOTER_VIEW || type == 268436821;
    }

    /**
     * 当用户与ViewHolder进行交互时，调用此方法。
     * recyclerView滑动状态改变时回调
     */
    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // The tag records which one began, so clearView fires the matching end callback.
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && !isSpecialViewType(viewHolder)) {
            // actionState is tested before isSpecialViewType, so in the idle state, where the
            // framework may pass a null holder, the holder is never read.
            if (callback != null) {
                callback.onItemDragStart(viewHolder);
            }
            viewHolder.itemView.setTag(R.id.swipe_tag_dragging, Boolean.TRUE);
        } else if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE && !isSpecialViewType(viewHolder)) {
            if (callback != null) {
                callback.onItemSwipeStart(viewHolder);
            }
            viewHolder.itemView.setTag(R.id.swipe_tag_swiping, Boolean.TRUE);
        }
        //actionState : ItemTouchHelper.ACTION_STATE_DRAG(长按，拖拽)，ItemTouchHelper.ACTION_STATE_SWIPE(滑动)，ItemTouchHelper.ACTION_STATE_IDLE(静止)
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // Special view types never reach callback.onItemSwiped.
        if (!isSpecialViewType(viewHolder)) {
            // The direction is not passed on; with END as the only swipe flag, there is just one.
            if (callback != null) {
                callback.onItemSwiped(viewHolder);
            }
        }
    }

    @Override
    public boolean isLongPressDragEnabled() {//是否可长按拖拽
        // Read on each query, so the module can turn long-press drag on and off at runtime.
        return callback != null && callback.isDragOnLongPressEnabled();
    }

    @Override
    public boolean isItemViewSwipeEnabled() {//是否可滑动
        // Swiping is allowed only when isSwipeEnabled() is true and isSwipeHeld() is false; a null
        // callback disables both swiping and dragging.
        return callback != null && callback.isSwipeEnabled() && !callback.isSwipeHeld();
    }


    /**
     * recyclerView拖拽和滑动状态结束时
     */
    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Special rows never had tags set in onSelectedChanged, so returning here skips no end
        // callback.
        if (isSpecialViewType(viewHolder)) {
            return;
        }
        // The tag is null when the view was never dragged, and resetting it to FALSE stops a
        // second clearView, or a recycled view, from firing the end callback again.
        if (viewHolder.itemView.getTag(R.id.swipe_tag_dragging) != null &&
                ((Boolean) viewHolder.itemView.getTag(R.id.swipe_tag_dragging)).booleanValue()) {
            if (callback != null) {
                callback.onItemDragEnd(viewHolder);
            }
            viewHolder.itemView.setTag(R.id.swipe_tag_dragging, Boolean.FALSE);
        }

        if (viewHolder.itemView.getTag(R.id.swipe_tag_swiping) != null &&
                ((Boolean) viewHolder.itemView.getTag(R.id.swipe_tag_swiping)).booleanValue()) {
            if (callback != null) {
                callback.onItemSwipeEnd(viewHolder);
            }
            viewHolder.itemView.setTag(R.id.swipe_tag_swiping, Boolean.FALSE);
        }
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        // Returning false for different view types stops a row from being dropped onto a footer or
        // another kind of row, and onMoved runs only after a true result.
        return source.getItemViewType() == target.getItemViewType();
    }

    @Override
    public void onMoved(RecyclerView recyclerView, RecyclerView.ViewHolder target, int fromPos, RecyclerView.ViewHolder current, int toPos, int x, int y) {
        // Only the two holders are forwarded; the positions and coordinates stay with the
        // framework.
        super.onMoved(recyclerView, target, fromPos, current, toPos, x, y);
        if (callback != null) {
            callback.onItemDragMoving(target, current);
        }
    }


    @Override
    public float getMoveThreshold(RecyclerView.ViewHolder viewHolder) {
        return escapeVelocity;
    }

    @Override
    public float getSwipeThreshold(RecyclerView.ViewHolder viewHolder) {
        return swipeThreshold;
    }

    /**
     * 给ViewHolder item添加拖拽flag标识 和 滑动flag标识。
     */
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        if (isSpecialViewType(viewHolder)) {
            // Zero flags mean neither drag nor swipe can start on these rows.
            return ItemTouchHelper.Callback.makeMovementFlags(0, 0);
        }
        return ItemTouchHelper.Callback.makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // The parent draws the item at its offset first, and the module then paints the strip it
        // uncovers.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE && !isSpecialViewType(viewHolder)) {//ItemTouchHelper.ACTION_STATE_SWIPE用来处理滑动状态
            final View itemView = viewHolder.itemView;
            //dx可大于可小于0 item向左滑动时小于0，即dx < 0.
            c.save();
            float translate;
            // Clip to the strip the swipe uncovers. For dX 30 that is the leftmost 30 px; for dX
            // -30 it is the rightmost 30 px. The origin moves to the strip's left edge, so
            // callback.onItemSwiping draws in local coordinates.
            if (dX > 0) {
                c.clipRect(itemView.getLeft(), itemView.getTop(),
                        itemView.getLeft() + dX, itemView.getBottom());
                translate = itemView.getLeft();
            } else {
                // When dX is 0 this branch makes a clip of zero width, so the module draws nothing
                // visible.
                c.clipRect(itemView.getRight() + dX, itemView.getTop(),
                        itemView.getRight(), itemView.getBottom());
                translate = itemView.getRight() + dX;
            }
            c.translate(translate, itemView.getTop());
            if (callback != null) {
                callback.onItemSwiping(c, viewHolder, dX, dY, isCurrentlyActive);
            }
            // Undoes the clip and translation so that rows drawn later are not affected.
            c.restore();
        }
    }

}

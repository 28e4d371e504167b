/*
 * Draws a square pie whose slices all share one angle, leaving the painting of each slice to a
 * SliceAdapter. setAdapter hands the view's Invalidator to the adapter, so a later setItems
 * schedules a redraw; onDraw then passes each index in order, with one shared Paint, to drawSlice.
 */
package com.soltalia.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import app.util.DisplayUtils;

public class PieView extends View {
    /**
     * Side in pixels that onMeasure falls back to when neither spec yields a positive size.
     */
    public static final int DEFAULT_SIZE = DisplayUtils.dp2px(100.0F);

    public SliceAdapter adapter;
    public Listener listener;
    public float startAngle = 0;
    public boolean spinning = false;
    /**
     * Created during field initialisation, before the constructor body runs; its own constructor
     * already requests a redraw.
     */
    public DataObserver observer = new Invalidator();
    public Paint paint;

    public PieView(Context context) {
        super(context, null);
        paint = new Paint();
        paint.setAntiAlias(true);
    }

    public SliceAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (adapter == null || adapter.getCount() <= 0) {
            return;
        }

        final float sweepAngle = 360f / adapter.getCount();
        RectF drawArea = new RectF();
        drawArea.left = getPaddingLeft();
        drawArea.top = getPaddingTop();
        drawArea.right = getWidth() - getPaddingRight();
        drawArea.bottom = getHeight() - getPaddingBottom();

        // start so that the first slice is centred at the top
        float sliceStartAngle = -sweepAngle / 2f - 90f;
        int i;
        // With 4 items the sweep is 90 degrees, so the first slice runs from -135 to -45, centred
        // on -90, which is the top, since canvas angles grow clockwise from three o'clock.
        for (i = 0; i < adapter.getCount(); i++) {
            adapter.drawSlice(canvas, drawArea, sliceStartAngle, sweepAngle, paint, i);
            sliceStartAngle = sliceStartAngle + sweepAngle;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int measuredWidth = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int measuredHeight = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        // take smallest side
        int side = DEFAULT_SIZE;
        // A 300 by 500 result gives a 300 square; with one side zero the other side is used.
        if (measuredWidth > 0 && measuredHeight > 0) {
            side = Math.min(measuredWidth, measuredHeight);
        } else {
            side = Math.max(measuredWidth, measuredHeight);
            if (side <= 0) {
                side = DEFAULT_SIZE;
            }
        }
        setMeasuredDimension(side, side);
    }

    public void setAdapter(SliceAdapter adapter) {
        this.adapter = adapter;
        adapter.setObserver(observer);
        invalidate();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setTextSize(float size) {
        paint.setTextSize(size);
    }

    public interface Listener {
    }

    public interface DataObserver {
        void onChanged();
    }

    public class Invalidator implements DataObserver {
        public Invalidator() {
            postInvalidate();
        }

        @Override
        public void onChanged() {
            // postInvalidate queues the redraw on the UI thread, so onChanged may come from
            // another thread.
            postInvalidate();
        }
    }
}

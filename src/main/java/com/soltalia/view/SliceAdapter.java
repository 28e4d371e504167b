package com.soltalia.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.List;

public abstract class SliceAdapter<T> {

    private List<T> items;

    private PieView.DataObserver observer;

    /**
     * sortValues runs after the list is stored, so an override sees the new items; then the
     * attached view is told to redraw.
     */
    public void setItems(List<T> items) {
        this.items = items;
        sortValues();
        if (observer != null) {
            observer.onChanged();
        }
    }

    public void sortValues() {
    }

    /**
     * Returns null, not an exception, when there is no list or pos is outside 0..size-1.
     */
    public T getItem(int pos) {
        if (items != null && pos >= 0 && pos < items.size()) {
            return items.get(pos);
        }
        return null;
    }

    public int getCount() {
        return items == null ? 0 : items.size();
    }

    public abstract void drawSlice(Canvas canvas, RectF drawArea, float startAngle,
                                   float sweepAngle, Paint paint, int index);

    public void setObserver(PieView.DataObserver observer) {
        this.observer = observer;
    }
}

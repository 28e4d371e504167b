/*
 * A RecyclerView that hands its XML attributes to RoundCornerHelper.applyRoundCorners and can cap
 * its measured height at maxHeight.
 */
package com.soltalia.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.Brirofen.recipes.R;

import app.util.RoundCornerHelper;

public class StkRecycleView extends RecyclerView {
    private int maxHeight = 0;

    public StkRecycleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        // The StkMaxHeight attribute is read only in this two-argument constructor, after
        // delegating. A view built with the three-argument constructor keeps maxHeight at 0, which
        // means no cap.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.StkRecycleView);

        maxHeight = typedArray.getDimensionPixelSize(R.styleable.StkRecycleView_StkMaxHeight, 0);

        typedArray.recycle();
    }

    public StkRecycleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        RoundCornerHelper.applyRoundCorners(this, attrs);
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        if (maxHeight > 0) {
            // The cap applies on top of the parent's limit: an exact 500 px height with maxHeight
            // 300 measures at most 300, and a parent offering 200 keeps 200.
            int limit = MeasureSpec.getMode(heightSpec) == MeasureSpec.UNSPECIFIED
                    ? maxHeight : Math.min(maxHeight, MeasureSpec.getSize(heightSpec));
            // The spec becomes AT_MOST even when the parent gave an exact size, so the list can
            // measure shorter than the limit when its content is smaller.
            heightSpec = MeasureSpec.makeMeasureSpec(limit, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthSpec, heightSpec);
    }

    /**
     * A value of 0 or less turns the cap off.
     */
    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
        requestLayout(); // 触发重新测量
    }
}

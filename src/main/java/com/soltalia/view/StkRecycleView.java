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
        // Only this constructor reads the max height; the three-argument one leaves it 0, meaning
        // no limit.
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
            // The cap replaces the parent's spec: an exact 500 px height with maxHeight 300
            // measures at most 300.
            heightSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthSpec, heightSpec);
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
        requestLayout(); // 触发重新测量
    }
}

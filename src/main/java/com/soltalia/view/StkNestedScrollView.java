/*
 * A NestedScrollView that passes itself and its XML attributes to
 * RoundCornerHelper.applyRoundCorners. The two-argument constructor delegates with defStyleAttr 0,
 * so the helper runs only once per view.
 */
package com.soltalia.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

import app.util.RoundCornerHelper;

public class StkNestedScrollView extends NestedScrollView {

    public StkNestedScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StkNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        RoundCornerHelper.applyRoundCorners(this, attrs);
    }
}

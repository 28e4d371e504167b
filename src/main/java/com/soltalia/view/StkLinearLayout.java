/*
 * A LinearLayout that passes itself and its XML attributes to RoundCornerHelper.applyRoundCorners.
 * The two-argument constructor delegates with defStyleAttr 0, so the helper runs once.
 */
package com.soltalia.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import app.util.RoundCornerHelper;

public class StkLinearLayout extends LinearLayout {

    public StkLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StkLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        RoundCornerHelper.applyRoundCorners(this, attrs);
    }
}

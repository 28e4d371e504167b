/*
 * An AppCompatTextView that passes itself and its XML attributes to
 * RoundCornerHelper.applyRoundCorners when constructed.
 */
package com.soltalia.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.util.RoundCornerHelper;

public class StkTextView extends AppCompatTextView{


    public StkTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        RoundCornerHelper.applyRoundCorners(this, attrs);
    }


}

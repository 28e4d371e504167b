/*
 * A frame that builds a PieView turntable from its XML attributes and overlays a centered pointer
 * image. getAdapter, setAdapter and setListener forward to that PieView, which is also reachable
 * through the public turnTable field.
 */
package com.soltalia.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.Brirofen.recipes.R;

import app.util.DisplayUtils;

public class StkTurnTableContainer extends FrameLayout {
    public PieView turnTable;

    public StkTurnTableContainer(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        TypedArray typedArray = context.obtainStyledAttributes(attrs,R.styleable.StkTurnTableContainer);

        Drawable pointerDrawable = typedArray.getDrawable(R.styleable.StkTurnTableContainer_pointerDrawable);
        // A missing drawable attribute comes back as null, leaving the turntable without a
        // background or the pointer without an image.
        Drawable bgDrawable = typedArray.getDrawable(R.styleable.StkTurnTableContainer_bgDrawable);
        // One padding value is applied to all four sides of the PieView; it defaults to 0.
        int  padding = typedArray.getDimensionPixelSize(R.styleable.StkTurnTableContainer_padding,0);
        // Without the attribute the text size defaults to DisplayUtils.dp2px(15.0F).
        int textSize = typedArray.getDimensionPixelSize(R.styleable.StkTurnTableContainer_textSize, DisplayUtils.dp2px(15.0F));

        typedArray.recycle();

        //初始化转盘
        turnTable = new PieView(getContext());
        // The turntable fills the whole frame.
        LayoutParams turnTableLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        turnTableLp.gravity = Gravity.CENTER;
        turnTable.setTextSize(textSize);
        turnTable.setPaddingRelative(padding,padding,padding,padding);
        turnTable.setBackground(bgDrawable);
        addView(turnTable, turnTableLp);

        //设置指针
        ImageView pointer = new ImageView(getContext());
        LayoutParams pointerParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        pointerParams.gravity = Gravity.CENTER;
        pointer.setImageDrawable(pointerDrawable);
        // The pointer is added second, so FrameLayout draws it above the turntable, centered at
        // its own wrap-content size.
        addView(pointer, pointerParams);
    }

    public SliceAdapter getAdapter() {
        return turnTable.getAdapter();
    }

    public void setAdapter(SliceAdapter adapter) {
        turnTable.setAdapter(adapter);
    }

    public void setListener(PieView.Listener listener) {
        turnTable.setListener(listener);
    }
}

/*
 * Draws its drawable through a BitmapShader into a rectangle whose corners are rounded by
 * borderRadius. Because onDraw does not call super, this replaces the usual ImageView drawing. The
 * radius comes from the border_radius attribute at construction. Each draw converts the drawable
 * to a bitmap, scales it to cover the view, and paints the rounded rectangle with it.
 */
package com.soltalia.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.Brirofen.recipes.R;

public class RoundImageView extends AppCompatImageView {

    private int borderRadius = 10;
    private Matrix matrix = new Matrix();
    private BitmapShader shader;
    private Paint paint;



    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint();
        paint.setAntiAlias(true);
        // 解析设置的属性
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView, defStyleAttr, 0);
        // An absent attribute gives 0, which overrides the field's default of 10, so the corners
        // stay square unless the attribute is set.
        borderRadius = typedArray.getDimensionPixelSize(R.styleable.RoundImageView_border_radius, 0);
        typedArray.recycle();
    }


    /**
     * Drawable →Bitmap
     */
    private Bitmap toBitmap(Drawable drawable) {
        if(drawable instanceof BitmapDrawable){
            return ((BitmapDrawable)drawable).getBitmap();
        }
        // Non-bitmap drawables are rendered at their intrinsic size, falling back to the view's
        // size when that size is not positive.
        int w = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : getWidth();
        int h = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : getHeight();
        Bitmap bitmap = Bitmap.createBitmap(w,h,Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0,0,w,h);
        drawable.draw(canvas);
        return bitmap;
    }


    @Override
    public void onDraw(Canvas canvas) {
        if (getDrawable() == null){
            return;
        }
        Bitmap bitmap = toBitmap(getDrawable());
        shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        float scale = 1.0f;
        if (bitmap.getWidth() != getWidth() || bitmap.getHeight() != getHeight()) {
            //如果图片的宽或者高与view的宽高不匹配，计算出需要缩放的比例；缩放后的图片的宽高，一定要大于我们view的宽高；所以我们这里取大值；
            scale = Math.max(getWidth() * 1.0f / bitmap.getWidth(), getHeight() * 1.0f / bitmap.getHeight());
        }
        matrix.setScale(scale, scale);
        shader.setLocalMatrix(matrix);
        paint.setShader(shader);
        //使用带位图着色器的画笔绘制圆角矩形
        RectF rect = new RectF(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(rect, borderRadius, borderRadius, paint);
    }



    public void setBorderRadius(int borderRadius) {
        this.borderRadius = borderRadius;
    }

    public  int getBorderRadius() {
        return borderRadius;
    }

    public Paint getPaint() {
        return paint;
    }

    /**
     * onDraw sets its shader on whichever paint is held here, so a paint passed in keeps its other
     * settings but has its shader replaced on each draw.
     */
    public void setPaint(Paint paint) {
        this.paint = paint;
    }

    public Matrix getmMatrix() {
        return matrix;
    }

    public void setMatrix(Matrix matrix) {
        this.matrix = matrix;
    }

}

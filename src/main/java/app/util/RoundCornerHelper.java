/*
 * Reads corner-radius attributes from a view's XML attributes and, if any is set, installs an
 * outline provider and clips the view to that outline. A single stk_corner_radius gives a uniform
 * rounded rectangle; otherwise the per-corner radii build a convex path. The outline's rectangle
 * comes from the background drawable's bounds when they are non-empty, else from the view's own
 * size, and it is recomputed each time the framework asks for the outline.
 */
package app.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Outline;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.Brirofen.recipes.R;

public class RoundCornerHelper {

    /**
     * 应用圆角效果到指定的View
     *
     * @param targetView 目标View
     * @param attributeSet 属性集合
     */
    public static void applyRoundCorners(View targetView, AttributeSet attributeSet) {
        Context context = targetView.getContext();
        if (context == null) {
            return;
        }

        // 获取StkContainerStyle中的属性值
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.StkContainerStyle);
        // 圆角半径
        float cornerRadius = typedArray.getDimension(R.styleable.StkContainerStyle_stk_corner_radius, -1);
        // 每个角的圆角半径
        float ltRadius = typedArray.getDimension(R.styleable.StkContainerStyle_stk_lt_radius, -1);
        // -1 is the default for an unset attribute; the checks below and the outline code compare
        // against it.
        float rtRadius = typedArray.getDimension(R.styleable.StkContainerStyle_stk_rt_radius, -1);
        float lbRadius = typedArray.getDimension(R.styleable.StkContainerStyle_stk_lb_radius, -1);
        float rbRadius = typedArray.getDimension(R.styleable.StkContainerStyle_stk_rb_radius, -1);

        // 如果没有设置任何圆角属性，则不进行处理
        if (cornerRadius == -1 && ltRadius == -1 && rtRadius == -1 && lbRadius == -1 && rbRadius == -1) {
            // The TypedArray is recycled on this early return as well as at the end.
            typedArray.recycle();
            return;
        }

        // The radii are read before recycle and captured by value, so recycling the TypedArray at
        // the end does not affect the outline.
        targetView.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                Drawable drawable = view.getBackground();

                RectF rectF = new RectF();
                Rect bounds;
                // A non-empty background bounds rectangle wins over the view size; with no
                // background, or empty bounds, the view's full width and height are used.
                if (drawable != null) {
                    bounds = drawable.getBounds();
                    if (bounds != null && !bounds.isEmpty()) {
                        rectF.set(bounds);
                    } else {
                        rectF.set(0, 0, view.getWidth(), view.getHeight());
                    }
                } else {
                    rectF.set(0, 0, view.getWidth(), view.getHeight());
                }

                Rect roundRect = new Rect();
                // Casting truncates fractions, e.g. a left of 10.7 becomes 10.
                roundRect.left = (int) rectF.left;
                roundRect.top = (int) rectF.top;
                roundRect.right = (int) rectF.right;
                roundRect.bottom = (int) rectF.bottom;

                // When both a uniform radius and per-corner radii are set, the uniform one wins
                // and the per-corner values are ignored.
                if (cornerRadius == -1) {
                    // Only per-corner radii are set: each unset corner (-1) stays square.
                    float lt = Math.max(ltRadius, 0), rt = Math.max(rtRadius, 0);
                    float rb = Math.max(rbRadius, 0), lb = Math.max(lbRadius, 0);
                    Path path = new Path();
                    // The array holds x,y radius pairs clockwise from top-left, e.g. only lt=8 set
                    // gives {8,8,0,0,0,0,0,0}.
                    path.addRoundRect(new RectF(roundRect), new float[]{lt, lt, rt, rt, rb, rb, lb, lb}, Path.Direction.CW);
                    outline.setConvexPath(path);
                } else {
                    // 使用setRoundRect(Rect rect, float radius)方法
                    outline.setRoundRect(roundRect, cornerRadius);
                }

                // Alpha 0 makes the outline cast no shadow while it still defines the clip shape.
                outline.setAlpha(0.0f);
            }
        });
        // Clipping makes the background and children follow the rounded outline rather than only
        // its shadow.
        targetView.setClipToOutline(true);
        typedArray.recycle();
    }
}

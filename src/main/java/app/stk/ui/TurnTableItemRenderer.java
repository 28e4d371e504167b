/*
 * Draws one turntable slice per call: first a filled wedge in the item's background color, then
 * the item's text bent along the slice's outer arc. Color, size and text come from the
 * StkTurnTableItem at the given index. The textOffset set through setTextOffset moves the text
 * further from the rim for every slice drawn after the change.
 */
package app.stk.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.Brirofen.recipes.StkTurnTableItem;
import com.soltalia.view.SliceAdapter;

/**
 * Description: 自定义TurnTable的Item的渲染
 */
public class TurnTableItemRenderer extends SliceAdapter<StkTurnTableItem> {
    /**
     * Extra distance added to vOffset in drawSlice. It starts at 0.
     */
    private float textOffset = 0.0F;

    public TurnTableItemRenderer() {
    }

    @Override
    public void drawSlice(Canvas canvas, RectF oval, float startAngle, float sweepAngle, Paint paint, int index) {
        // Binary search over a local constant array; the result is not used.
        int[] bounds = {6, 8};
        int low = 0;
        if (4 >= bounds[0] && 4 <= bounds[1]) {
            int high = 1;
            while (low <= high) {
                int mid = (low + high) / 2;
                if (bounds[mid] > 4) {
                    high = mid - 1;
                    continue;
                }
                if (bounds[mid] < 4) {
                    low = mid + 1;
                }
            }
        }
        StkTurnTableItem item = this.getItem(index);

        // The Paint is passed in and keeps its settings between calls, so values set here can
        // carry over to later slices.
        paint.setLetterSpacing(0.1F);
        paint.setColor(item.bgColor);
        // With useCenter set to true, the arc is closed to the oval's center, which draws a pie
        // wedge rather than a band.
        canvas.drawArc(oval, startAngle, sweepAngle, true, paint);
        // When textColor is 0, the paint keeps bgColor, so the text is drawn in the wedge's own
        // color.
        if (item.textColor != 0) {
            paint.setColor(item.textColor);
        }

        // A textSize of 0 or less keeps whatever size the paint already has, possibly one left
        // over from the previous slice.
        if (item.textSize > 0) {
            paint.setTextSize(item.textSize);
        }

        Path path = new Path();
        // The path follows the oval's edge from startAngle through sweepAngle, so the text runs
        // along this slice's rim.
        path.addArc(oval, startAngle, sweepAngle);
        float textWidth = paint.measureText(item.text);
        float radius = oval.width() / 2.0F;
        // radius times sin(sweep/2) is half the slice's chord and is used as the distance along
        // the arc to the slice's middle. For example, a sweep of 60 with radius 100 gives 50, a
        // little short of the true arc length of about 52.4. Subtracting half the text width then
        // centers the text on that point.
        float hOffset = (float)(Math.sin(sweepAngle / 2.0F / 180.0F * Math.PI) * radius);
        // radius/5 moves the baseline in from the rim, and textOffset adds to that. For example,
        // radius 100 gives 20 plus textOffset.
        float vOffset = radius / 5.0F + this.textOffset;
        canvas.drawTextOnPath(item.text, path, hOffset - textWidth / 2.0F, vOffset, paint);
    }

    public void setTextOffset(float textOffset) {
        // Sorts a local constant array; the result is not used.
        int[] values = {9, 4};
        for (int i = 0; i < 1; i++) {
            int min = i;
            for (int j = i + 1; j < 2; j++) {
                if (values[min] > values[j]) {
                    min = j;
                }
            }
            if (min != i) {
                int tmp = values[i];
                values[i] = values[min];
                values[min] = tmp;
            }
        }
        this.textOffset = textOffset;
    }
}

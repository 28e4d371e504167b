/*
 * Robolectric tests of the app's custom views at xxhdpi, where 1dp is 3px. They cover rounded
 * outlines set from layout attributes on the Stk views and the list item card, and how
 * RoundImageView draws and scales its image. They also cover StkRecycleView's height cap, and how
 * PieView measures itself and lays out slices through a SliceAdapter. outlineOf asks a view's
 * outline provider for the shape directly, and the drawing tests record calls on a Canvas subclass
 * instead of painting.
 */
package com.soltalia.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.Region;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Brirofen.recipes.R;
import com.Brirofen.recipes.databinding.ItemMenuListBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.util.DisplayUtils;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xxhdpi")
public class ViewsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private static int exactly(int size) {
        return View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY);
    }

    private static Outline outlineOf(View view) {
        Outline outline = new Outline();
        view.getOutlineProvider().getOutline(view, outline);
        return outline;
    }

    @Test
    public void listItemCardAndImageGetTheirRoundedCornersFromTheLayout() {
        ItemMenuListBinding item = ItemMenuListBinding.inflate(LayoutInflater.from(context));
        View card = item.getRoot();
        assertTrue(card.getClipToOutline());
        card.layout(0, 0, 200, 100);
        Outline outline = outlineOf(card);
        // 10dp times 3 gives 30px.
        assertEquals(30f, outline.getRadius(), 0f); // 10dp
        Rect rect = new Rect();
        outline.getRect(rect);
        assertEquals(new Rect(0, 0, 200, 100), rect);
        // Once the background has bounds, the outline takes the background's bounds instead of the
        // view's own 200 by 100.
        card.getBackground().setBounds(5, 6, 50, 40); // laid-out background bounds win
        outlineOf(card).getRect(rect);
        assertEquals(new Rect(5, 6, 50, 40), rect);
        // 8dp times 3 gives 24px.
        assertEquals(24, item.ivImage.getBorderRadius()); // 8dp
    }

    @Test
    public void everyStkViewRoundsOnlyWhenACornerIsSet() {
        AttributeSet rounded = Robolectric.buildAttributeSet().addAttribute(R.attr.stk_corner_radius, "4dp").build();
        AttributeSet corner = Robolectric.buildAttributeSet().addAttribute(R.attr.stk_lt_radius, "4dp").build();
        AttributeSet plain = Robolectric.buildAttributeSet().build();
        // All four Stk view types handle the corner attribute the same way.
        View[] round = {new StkTextView(context, rounded), new StkNestedScrollView(context, rounded),
                new StkRecycleView(context, rounded), new StkLinearLayout(context, rounded)};
        for (View view : round) {
            view.layout(0, 0, 40, 40);
            assertTrue(view.getClipToOutline());
            // 4dp times 3 gives 12px.
            assertEquals(12f, outlineOf(view).getRadius(), 0f);
        }
        View oneCorner = new StkLinearLayout(context, corner);
        assertTrue(oneCorner.getClipToOutline()); // any one corner turns it on
        oneCorner.layout(0, 0, 40, 40);
        Region shape = new Region(); // only the top-left corner is rounded
        // The outline's path is turned into a region clipped to the 40 by 40 view, so single
        // pixels can be tested.
        shape.setPath(outlineOf(oneCorner).mPath, new Region(0, 0, 40, 40));
        // The top-right and bottom-left corner pixels lie inside the shape, while the top-left one
        // is cut away by its rounded corner.
        assertTrue(shape.contains(39, 0) && shape.contains(0, 39) && !shape.contains(0, 0));
        View square = new StkLinearLayout(context, plain);
        assertFalse(square.getClipToOutline());
        // Without any corner attribute, the view keeps the default outline provider and does not
        // clip.
        assertEquals(ViewOutlineProvider.BACKGROUND, square.getOutlineProvider());
    }

    @Test
    public void roundImageDrawsItsImageScaledToCoverTheViewInARoundedRect() {
        List<Object> drawn = new ArrayList<>();
        // This canvas records the rect, the x radius and whether the paint has a shader, instead
        // of drawing.
        Canvas canvas = new Canvas() {
            @Override
            public void drawRoundRect(@NonNull RectF rect, float rx, float ry, @NonNull Paint paint) {
                drawn.add(rect);
                drawn.add(rx);
                drawn.add(paint.getShader() != null);
            }
        };
        RoundImageView image = new RoundImageView(context,
                Robolectric.buildAttributeSet().addAttribute(R.attr.border_radius, "5dp").build());
        image.layout(0, 0, 200, 100);
        image.onDraw(canvas); // no image: nothing drawn
        assertTrue(drawn.isEmpty());

        image.setImageBitmap(Bitmap.createBitmap(50, 20, Bitmap.Config.ARGB_8888));
        image.onDraw(canvas);
        // The whole view is drawn as a single rounded rect of radius 15, and the paint carries a
        // shader.
        assertEquals(List.of(new RectF(0, 0, 200, 100), 15f, true), drawn);
        float[] values = new float[9];
        image.getmMatrix().getValues(values);
        // 200/50 is 4 and 100/20 is 5. The larger scale, 5, is used for both axes, so the image
        // covers the view.
        assertEquals(5f, values[Matrix.MSCALE_X], 0f); // max(200/50, 100/20)
        assertEquals(5f, values[Matrix.MSCALE_Y], 0f);

        image.setImageDrawable(new ColorDrawable(0xff00ff00)); // no own size: drawn at the view's size
        image.onDraw(canvas);
        image.getmMatrix().getValues(values);
        assertEquals(1f, values[Matrix.MSCALE_X], 0f);
        // With no border_radius attribute, the radius is 0.
        assertEquals(0, new RoundImageView(context, Robolectric.buildAttributeSet().build()).getBorderRadius());
    }

    @Test
    public void recycleViewHeightIsCappedByTheMaxHeightAttributeOrSetter() {
        // 20 rows of 50px make 1000px of content, which is more than either height limit tested.
        RecyclerView.Adapter<RecyclerView.ViewHolder> rows = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
                View row = new View(parent.getContext());
                row.setLayoutParams(new RecyclerView.LayoutParams(-1, 50));
                return new RecyclerView.ViewHolder(row) { };
            }
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) { }
            public int getItemCount() { return 20; }
        };
        StkRecycleView capped = new StkRecycleView(context,
                Robolectric.buildAttributeSet().addAttribute(R.attr.StkMaxHeight, "100px").build());
        // The three-argument constructor leaves the list uncapped despite the same attribute, as
        // the 500px check below expects.
        StkRecycleView free = new StkRecycleView(context,
                Robolectric.buildAttributeSet().addAttribute(R.attr.StkMaxHeight, "100px").build(), 0);
        for (StkRecycleView list : new StkRecycleView[]{capped, free}) {
            list.setLayoutManager(new LinearLayoutManager(context));
            list.setAdapter(rows);
            list.measure(exactly(300), exactly(500));
        }
        // The two-argument constructor applied the 100px cap, even though the parent offered
        // exactly 500px.
        assertEquals(100, capped.getMeasuredHeight());
        assertEquals(500, free.getMeasuredHeight());
        capped.measure(exactly(300), View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.AT_MOST));
        assertEquals(60, capped.getMeasuredHeight()); // a parent offering less keeps its limit
        free.setMaxHeight(220);
        // Setting a new limit asks for a new layout.
        assertTrue(free.isLayoutRequested());
        free.measure(exactly(300), exactly(500));
        assertEquals(220, free.getMeasuredHeight());
    }

    @Test
    public void pieViewIsSquareOnItsSmallerSideOrItsDefaultSize() {
        PieView pie = new PieView(context);
        // With 300 by 200, the smaller side (200) sets both dimensions.
        pie.measure(exactly(300), exactly(200));
        assertEquals(List.of(200, 200), List.of(pie.getMeasuredWidth(), pie.getMeasuredHeight()));
        // A zero side is passed over, so the other side, 300, sets both dimensions.
        pie.measure(exactly(300), exactly(0));
        assertEquals(List.of(300, 300), List.of(pie.getMeasuredWidth(), pie.getMeasuredHeight()));
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        pie.measure(unspecified, unspecified);
        // 100dp times 3 gives 300px.
        assertEquals(DisplayUtils.dp2px(100f), pie.getMeasuredWidth()); // the 100dp default
        assertEquals(pie.getMeasuredWidth(), pie.getMeasuredHeight());
    }

    @Test
    public void pieViewDrawsEqualSlicesFromTheTopThroughItsAdapter() {
        List<String> slices = new ArrayList<>();
        // The adapter records the sort call and each slice's item, start and sweep.
        SliceAdapter<String> adapter = new SliceAdapter<String>() {
            @Override
            public void sortValues() {
                slices.add("sorted " + getCount());
            }

            @Override
            public void drawSlice(Canvas canvas, RectF area, float start, float sweep, Paint paint, int i) {
                slices.add(getItem(i) + " " + (int) start + " " + (int) sweep);
                // A 100 by 100 view with padding 1, 2, 3, 4 gives the area (1, 2, 100-3, 100-4).
                assertEquals(new RectF(1, 2, 97, 96), area); // the view less its padding
            }
        };
        assertEquals(0, adapter.getCount());
        // When empty, count is 0 and an out-of-range index gives null instead of throwing.
        assertNull(adapter.getItem(0));
        PieView pie = new PieView(context);
        pie.setAdapter(adapter);
        pie.setPadding(1, 2, 3, 4);
        pie.layout(0, 0, 100, 100);
        pie.draw(new Canvas());
        // With no items, nothing is drawn and sortValues is not called.
        assertTrue(slices.isEmpty());

        adapter.setItems(List.of("a", "b", "c", "d"));
        assertNull(adapter.getItem(4));
        assertNull(adapter.getItem(-1));
        pie.draw(new Canvas());
        // sortValues runs once before drawing. Four items give 360/4 = 90 degrees each, and the
        // first slice starts at -135, so its middle is at -90, the top. Each later slice starts 90
        // degrees further on.
        assertEquals(List.of("sorted 4", "a -135 90", "b -45 90", "c 45 90", "d 135 90"), slices);
    }
}

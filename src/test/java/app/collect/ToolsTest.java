/*
 * Robolectric tests for two tool screens, a spinning turntable page and a random-pick page, and
 * for the pick page's template and count dialogs. `open` hosts each fragment in an
 * AppCompatActivity with the app's theme and drains the main looper, so the fragment's view exists
 * when the test starts; `text` reads a TextView by id. The turntable test checks the templates the
 * page leaves in RecipeListStore, the wheel's slices and colours, and the five-second spin, and it
 * recomputes the winning slice with sliceAtTop from the end angle. The pick tests check the drawn
 * items, the duplicate switch, and the dialogs that rewrite the stored selection.
 */
package app.collect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Brirofen.recipes.R;
import com.Brirofen.recipes.StkTurnTableItem;
import com.Brirofen.recipes.TemplateBean;
import com.soltalia.view.PieView;
import com.soltalia.view.StkTurnTableContainer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import app.adapter.BaseAdapter;
import app.util.RecipeListStore;

@RunWith(RobolectricTestRunner.class)
public class ToolsTest {

    /** Shows the page in an activity with the main screen's theme, as the main screen's pager does. */
    static <T extends Fragment> T open(T page) {
        // The theme is set before setup() runs onCreate, because a theme applied after the views
        // are inflated does not restyle them.
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class);
        host.get().setTheme(R.style.AppTheme_NoActionBar);
        // commitNow attaches the fragment synchronously, so page.getView() is non-null as soon as
        // open returns.
        host.setup().get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        // Runs the work the page posted to the main looper while starting, so the assertions see
        // its settled state.
        ShadowLooper.idleMainLooper();
        return page;
    }

    static String text(View root, int id) {
        // The id must name a TextView in root; any other view type throws ClassCastException.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void turntableSpinsFiveSecondsAndNamesTheEntryUnderThePointer() {
        TurntableFragment page = open(new TurntableFragment());
        View root = page.getView();
        // Opening the page is expected to leave exactly three turntable templates in the store,
        // with only the first selected, and to title the page with that template's name.
        List<TemplateBean> stored = RecipeListStore.loadTurntableList();
        assertEquals(3, stored.size());
        assertTrue(stored.get(0).isSelected());
        assertFalse(stored.get(1).isSelected() || stored.get(2).isSelected());
        assertEquals("早餐吃什么", text(root, R.id.tvTitle));

        // The wheel gets one slice per entry of the zs string array, in order, and the backgrounds
        // alternate: even indices 0xFFFFF9D7, odd indices white.
        String[] zs = page.getResources().getStringArray(R.array.zs);
        PieView pie = ((StkTurnTableContainer) root.findViewById(R.id.turnTableContainer)).turnTable;
        assertEquals(zs.length, pie.adapter.getCount());
        for (int i = 0; i < zs.length; i++) {
            StkTurnTableItem item = (StkTurnTableItem) pie.adapter.getItem(i);
            assertEquals(zs[i], item.text);
            assertEquals(i % 2 == 0 ? 0xFFFFF9D7 : 0xFFFFFFFF, item.bgColor);
        }

        View spin = root.findViewById(R.id.btnStarRotate);
        spin.performClick();
        // The end angle is read straight after the click, so the target angle is expected to be
        // set when the spin starts; the ignored second click must leave it unchanged.
        float end = pie.startAngle;
        assertTrue(pie.spinning);
        assertEquals(5000, pie.getAnimation().getDuration());
        spin.performClick();   // ignored while spinning
        assertEquals(end, pie.startAngle, 0f);
        // During the spin the name label shows the placeholder result string, not an entry.
        assertEquals(page.getString(R.string.turntable_result), text(root, R.id.tvName));
        // Advances the paused main looper by the full 5000 ms animation so the spin finishes and
        // the result is written.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertFalse(pie.spinning);
        // The expected name is found independently of the page, by mapping the end angle to a
        // slice index with sliceAtTop.
        assertEquals(zs[sliceAtTop(end, zs.length)], text(root, R.id.tvName));

        // new entries redraw the wheel
        shadowOf(pie).clearWasInvalidated();
        pie.adapter.setItems(Arrays.asList(pie.adapter.getItem(0)));
        ShadowLooper.idleMainLooper();
        assertTrue(shadowOf(pie).wasInvalidated());
    }

    /** The slice whose centre (slice i starts centred at the top) is nearest the top after turning clockwise by angle. */
    static int sliceAtTop(float angle, int count) {
        int best = 0;
        // 999 is above the largest possible distance of 180, so slice 0 always replaces the
        // starting value.
        double bestDist = 999;
        for (int i = 0; i < count; i++) {
            // The slice centre (i * 360 / count) plus the turn is wrapped with +540, %360 and −180
            // into [−180, 180) measured from the top, and abs gives the angular distance. The +540
            // also keeps Java's remainder non-negative for negative angles. Example with count 4
            // and angle 100: the distances are 100, 170, 80 and 10, so slice 3 wins.
            double d = Math.abs(((i * 360.0 / count + angle) % 360 + 540) % 360 - 180);
            // The strict comparison keeps the lower index when two slices are equally close.
            if (d < bestDist) {
                bestDist = d;
                best = i;
            }
        }
        return best;
    }

    @Test
    public void randomPickDrawsTheCountFromTheSelectedTemplate() {
        RandomPickFragment page = open(new RandomPickFragment());
        View root = page.getView();
        // The pick page also leaves three templates in its own list, shows the selected one, and
        // starts with a count of 4.
        assertEquals(3, RecipeListStore.loadSuiXinList().size());
        assertEquals("早餐吃什么", text(root, R.id.tvTemplate));
        assertEquals("4", text(root, R.id.tvNum));

        root.findViewById(R.id.ivStart).performClick();
        RecyclerView list = root.findViewById(R.id.rvList);
        // The drawn items are read from the list's adapter data after the start button is pressed.
        List<?> drawn = ((BaseAdapter<?, ?>) list.getAdapter()).getData();
        assertEquals(4, drawn.size());
        // The set keeps the same size as the list, so with the duplicate switch off (its initial
        // state) no item is drawn twice.
        assertEquals(4, new HashSet<>(drawn).size());
        // All drawn items come from the zs array, and the results are laid out in two columns.
        assertTrue(Arrays.asList(page.getResources().getStringArray(R.array.zs)).containsAll(drawn));
        assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());

        View dup = root.findViewById(R.id.ivSwitch);
        // Each click toggles the switch's selected state: on after the first click, off after the
        // second.
        dup.performClick();
        assertTrue(dup.isSelected());
        dup.performClick();
        assertFalse(dup.isSelected());

        // a template of three keeps the count of 4 and draws all three
        RecipeListStore.saveSuiXinList(Arrays.asList(new TemplateBean("三样", Arrays.asList("粥", "面", "饭"), true)));
        // A fresh page is opened so it loads the single three-item template that was just saved.
        View three = open(new RandomPickFragment()).getView();
        assertEquals("4", text(three, R.id.tvNum));
        three.findViewById(R.id.ivStart).performClick();
        // The count label stays 4, but only three items exist, so the draw yields 3 rows rather
        // than 4.
        assertEquals(3, ((BaseAdapter<?, ?>) ((RecyclerView) three.findViewById(R.id.rvList)).getAdapter()).getItemCount());
    }

    @Test
    public void selectDialogPicksTheTemplateAndTheCount() {
        RandomPickFragment page = open(new RandomPickFragment());
        View root = page.getView();
        // Tapping the template label opens the template dialog; idling lets it show before
        // getLatestDialog reads it.
        root.findViewById(R.id.tvTemplate).performClick();
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("选择模板", ((TextView) dialog.findViewById(R.id.tvTitle)).getText().toString());
        RecyclerView rows = dialog.findViewById(R.id.rvList);
        assertEquals(4, rows.getAdapter().getItemCount());   // three templates and the footer
        // getChildAt(3) assumes all four rows are laid out as children in adapter order, with the
        // footer last.
        assertEquals("自定义模板", ((TextView) rows.getChildAt(3).findViewById(R.id.tvName)).getText().toString());
        // Selecting row 1 and pressing finish closes the dialog, shows that template's name, and
        // moves the selected flag in the stored list from index 0 to index 1.
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        dialog.findViewById(R.id.tvFinish).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("家常大众菜", text(root, R.id.tvTemplate));
        assertTrue(RecipeListStore.loadSuiXinList().get(1).isSelected());
        assertFalse(RecipeListStore.loadSuiXinList().get(0).isSelected());

        root.findViewById(R.id.tvNum).performClick();
        ShadowLooper.idleMainLooper();
        dialog = ShadowDialog.getLatestDialog();
        rows = dialog.findViewById(R.id.rvList);
        assertEquals("选择数量", ((TextView) dialog.findViewById(R.id.tvTitle)).getText().toString());
        // The count dialog lists 8 rows, and position p stands for count p + 1: tapping position 5
        // gives "6".
        assertEquals(8, rows.getAdapter().getItemCount());
        rows.findViewHolderForAdapterPosition(5).itemView.performClick();
        dialog.findViewById(R.id.tvFinish).performClick();
        assertEquals("6", text(root, R.id.tvNum));
    }
}

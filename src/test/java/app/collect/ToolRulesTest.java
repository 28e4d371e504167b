/*
 * Checks the rules of three tool pages: which turntable slice an end angle names, how random pick
 * draws entries and lays them out, and how its template and number dialogs keep one selection.
 * Pages come from ToolsTest.open and labels are read with ToolsTest.text. drawn exposes an
 * adapter's current data so it can be compared as a list or a set.
 */
package app.collect;

import static app.collect.ToolsTest.open;
import static app.collect.ToolsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Brirofen.recipes.R;
import com.Brirofen.recipes.TemplateBean;
import com.soltalia.view.PieView;
import com.soltalia.view.StkTurnTableContainer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import app.adapter.BaseAdapter;
import app.util.RecipeListStore;

@RunWith(RobolectricTestRunner.class)
public class ToolRulesTest {

    @Test
    public void theEndAngleNamesTheSliceUnderThePointerAndWrapsToTheFirst() {
        TurntableFragment page = open(new TurntableFragment());
        View root = page.getView();
        PieView pie = ((StkTurnTableContainer) root.findViewById(R.id.turnTableContainer)).turnTable;
        String[] zs = page.getResources().getStringArray(R.array.zs);   // 8 slices of 45 degrees
        // The expected slices fit (8 - round(angle / 45)) mod 8. For example, 100 degrees rounds
        // 2.22 to 2 and gives slice 6, 300 gives 7 and slice 1, and 22.6 just passes the 22.5
        // boundary into slice 7 while 22.4 stays in slice 0.
        float[] angles = {0f, 10f, 22.4f, 22.6f, 100f, 300f, 337.6f, 359.9f};
        int[] slices = {0, 0, 0, 7, 6, 1, 0, 0};
        for (int i = 0; i < angles.length; i++) {
            // spinning is set before each call so the check below shows that the listener clears
            // it.
            pie.spinning = true;
            page.new SpinAnimationListener(pie, angles[i]).onAnimationEnd(null);
            assertEquals("angle " + angles[i], zs[slices[i]], text(root, R.id.tvName));
            assertFalse(pie.spinning);
        }
    }

    @Test
    public void theCountSetsTheLayoutAndOnlyTheCopyModeRepeatsEntries() {
        RandomPickFragment page = open(new RandomPickFragment());
        View root = page.getView();
        RecyclerView list = root.findViewById(R.id.rvList);
        ((TextView) root.findViewById(R.id.tvNum)).setText("3");
        root.findViewById(R.id.ivStart).performClick();
        assertFalse(list.getLayoutManager() instanceof GridLayoutManager);
        // A set of size 3 means no entry was drawn twice.
        assertEquals(3, new HashSet<>(drawn(list)).size());

        ((TextView) root.findViewById(R.id.tvNum)).setText("4");
        boolean repeated = false;
        // In the default mode, none of the 30 draws of 4 may repeat an entry.
        for (int i = 0; i < 30; i++) {
            root.findViewById(R.id.ivStart).performClick();
            assertEquals(4, new HashSet<>(drawn(list)).size());
        }
        root.findViewById(R.id.ivSwitch).performClick();
        // After ivSwitch turns on copy mode, each draw still has 4 entries. Within 30 tries at
        // least one draw must hold a duplicate, seen as only 3 distinct values, and the loop stops
        // at the first such draw.
        for (int i = 0; i < 30 && !repeated; i++) {
            root.findViewById(R.id.ivStart).performClick();
            assertEquals(4, drawn(list).size());
            repeated = new HashSet<>(drawn(list)).size() == 3;
        }
        assertTrue(repeated);
    }

    static List<?> drawn(RecyclerView list) {
        return ((BaseAdapter<?, ?>) list.getAdapter()).getData();
    }

    @Test
    public void aTemplateUnderThreeEntriesLowersTheCount() {
        // Only the second template is selected and it has 2 entries, so the page opens on it and
        // lowers the count to 2.
        RecipeListStore.saveSuiXinList(Arrays.asList(
                new TemplateBean("大", Arrays.asList("a", "b", "c", "d"), false),
                new TemplateBean("两样", Arrays.asList("面", "饭"), true)));
        RandomPickFragment page = open(new RandomPickFragment());
        View root = page.getView();
        assertEquals("两样", text(root, R.id.tvTemplate));
        assertEquals("2", text(root, R.id.tvNum));
        root.findViewById(R.id.ivStart).performClick();
        // Drawing 2 from 2 entries must return both, compared as sets because the order is free.
        assertEquals(new HashSet<>(Arrays.asList("面", "饭")), new HashSet<>(drawn(root.findViewById(R.id.rvList))));
    }

    @Test
    public void theDialogKeepsOneSelectionAndCancelChangesNothing() {
        RandomPickFragment page = open(new RandomPickFragment());
        View root = page.getView();
        root.findViewById(R.id.tvTemplate).performClick();
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView rows = dialog.findViewById(R.id.rvList);
        // Tapping row 2 and then row 1 checks that each tap moves the single selection instead of
        // adding to it.
        for (int pick : new int[] {2, 1}) {
            rows.findViewHolderForAdapterPosition(pick).itemView.performClick();
            ShadowLooper.idleMainLooper();
            List<?> data = drawn(rows);
            for (int i = 0; i < data.size(); i++) {
                assertEquals(i == pick, ((TemplateBean) data.get(i)).isSelected());
            }
        }
        // Cancel closes the dialog without applying the taps: the label and the stored flags keep
        // the first template selected.
        dialog.findViewById(R.id.tvCancel).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("早餐吃什么", text(root, R.id.tvTemplate));
        assertTrue(RecipeListStore.loadSuiXinList().get(0).isSelected());
        assertFalse(RecipeListStore.loadSuiXinList().get(1).isSelected());

        // The numbers start on the current count; 完成 with no tap keeps it.
        root.findViewById(R.id.tvNum).performClick();
        ShadowLooper.idleMainLooper();
        dialog = ShadowDialog.getLatestDialog();
        // The preselected row 3 is the one matching the shown count of 4.
        assertTrue(((TemplateBean) drawn((RecyclerView) dialog.findViewById(R.id.rvList)).get(3)).isSelected());
        dialog.findViewById(R.id.tvFinish).performClick();
        assertEquals("4", text(root, R.id.tvNum));
    }
}

/*
 * Robolectric test for RecipeListStore's template lists: a saved turntable list is loaded back
 * with each template's name, items and selected flag. The SuiXin list is kept under a separate
 * key, a load with nothing saved returns null, and a later save replaces the whole list.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.Brirofen.recipes.TemplateBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RecipeListStoreTest {
    @Test
    public void templatesComeBackAsSavedUnderTheirOwnKey() {
        // Before any save the load returns null, not an empty list.
        assertNull(RecipeListStore.loadTurntableList());
        RecipeListStore.saveTurntableList(Arrays.asList(
                new TemplateBean("早餐", Arrays.asList("粥", "面"), true),
                new TemplateBean("午餐", Arrays.asList("饭"), false)));
        List<TemplateBean> back = RecipeListStore.loadTurntableList();
        assertEquals(2, back.size());
        assertEquals("早餐", back.get(0).getTemplateName());
        assertEquals(Arrays.asList("粥", "面"), back.get(0).getItemList());
        assertTrue(back.get(0).isSelected());
        assertFalse(back.get(1).isSelected());
        // Saving the turntable list leaves the SuiXin list unset.
        assertNull(RecipeListStore.loadSuiXinList());

        // A later save replaces the whole list.
        RecipeListStore.saveTurntableList(Collections.singletonList(new TemplateBean("晚餐", Arrays.asList("汤"), true)));
        // One template after the second save: the earlier two are not merged in.
        assertEquals(1, RecipeListStore.loadTurntableList().size());
        assertEquals("晚餐", RecipeListStore.loadTurntableList().get(0).getTemplateName());
    }
}

/*
 * Checks the generated data-binding mappers under Robolectric. The common-module mapper must build
 * the title-bar binding from an inflated root, fail on a wrong or missing root tag, return null or
 * 0 for layouts, tags and BR ids it does not know, and list the base-adapters mapper as its one
 * dependency. The app mapper binds nothing itself and lists three mappers in a fixed order.
 */
package com.box.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import com.dhs.jyly.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import databinding.TitleBarToolsBinding;

@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperTest {
    /**
     * JUnit creates a new test object for each test method, so each test gets its own mapper.
     */
    private final com.box.app.common.DataBinderMapperImpl common = new com.box.app.common.DataBinderMapperImpl();

    /**
     * Data binding identifies a layout by the root view's tag, so a bare view with a chosen tag,
     * or with none, reaches each branch of the lookup.
     */
    private static View viewTagged(Object tag) {
        View view = new View(RuntimeEnvironment.getApplication());
        view.setTag(tag);
        return view;
    }

    @Test
    public void theTitleBarLayoutGetsItsBinding() {
        View root = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.title_bar_tools, null);
        // The root comes straight from inflation, so it already carries the layout's tag; a null
        // component is accepted here.
        ViewDataBinding binding = common.getDataBinder(null, root, R.layout.title_bar_tools);
        assertTrue(binding instanceof TitleBarToolsBinding);
        assertSame(root, binding.getRoot());
        // The tag string "layout/title_bar_tools_0" maps back to the same layout id that was used
        // for inflation.
        assertEquals(R.layout.title_bar_tools, common.getLayoutId("layout/title_bar_tools_0"));
    }

    @Test
    public void theCommonMapperRejectsWrongOrMissingTagsAndKnowsOnlyItsLayout() {
        try {
            // The layout id is known but the tag names another layout, so the mapper must throw,
            // and the message must end with the tag it received.
            common.getDataBinder(null, viewTagged("layout/other_0"), R.layout.title_bar_tools);
            fail();
        } catch (IllegalArgumentException expected) {
            assertTrue(expected.getMessage().endsWith("Received: layout/other_0"));
        }
        try {
            common.getDataBinder(null, viewTagged(null), R.layout.title_bar_tools);
            fail();
        } catch (RuntimeException expected) {
            // The exact class is checked, because catching RuntimeException alone would also pass
            // if an IllegalArgumentException were thrown.
            assertEquals(RuntimeException.class, expected.getClass());
            assertEquals("view must have a tag", expected.getMessage());
        }
        // For a layout this mapper does not own, the result is null even though the tag is
        // missing. The layout is therefore matched before the tag is read.
        assertNull(common.getDataBinder(null, viewTagged(null), R.layout.activity_box_main));
        // The overload that takes an array of views returns null for this layout.
        assertNull(common.getDataBinder(null, new View[]{viewTagged("layout/title_bar_tools_0")}, R.layout.title_bar_tools));
        assertEquals(0, common.getLayoutId("layout/other_0"));
        assertEquals(0, common.getLayoutId(null));
        // BR id 0 maps to "_all", and an id it does not know gives null.
        assertEquals("_all", common.convertBrIdToString(0));
        assertNull(common.convertBrIdToString(1));
        List<DataBinderMapper> deps = common.collectDependencies();
        assertEquals(1, deps.size());
        assertTrue(deps.get(0) instanceof androidx.databinding.library.baseAdapters.DataBinderMapperImpl);
    }

    @Test
    public void theAppMapperMapsNothingItselfAndListsTheOthers() {
        // This is the mapper in this package, not the common one, and it returns null even for a
        // layout the common mapper binds.
        DataBinderMapperImpl app = new DataBinderMapperImpl();
        assertNull(app.getDataBinder(null, viewTagged("layout/title_bar_tools_0"), R.layout.title_bar_tools));
        List<DataBinderMapper> deps = app.collectDependencies();
        // The dependencies must come in this order: base adapters, then the recipes module, then
        // the common module.
        assertEquals(3, deps.size());
        assertTrue(deps.get(0) instanceof androidx.databinding.library.baseAdapters.DataBinderMapperImpl);
        assertTrue(deps.get(1) instanceof com.Brirofen.recipes.DataBinderMapperImpl);
        assertTrue(deps.get(2) instanceof com.box.app.common.DataBinderMapperImpl);
    }
}

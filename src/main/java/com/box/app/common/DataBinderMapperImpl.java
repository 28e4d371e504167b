/*
 * Maps the common module's one binding layout, title_bar_tools, to its generated
 * TitleBarToolsBinding. layoutTypes turns the resource id into local index 1. getDataBinder checks
 * the root view's tag against "layout/title_bar_tools_0" before constructing the binding, and
 * getLayoutId maps that tag back to the resource id. collectDependencies adds the base-adapters
 * mapper.
 */
package com.box.app.common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import res.LayoutIds;
import databinding.TitleBarToolsBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * SparseIntArray.get returns 0 for a missing key, so local indices start at 1 and 0 means the
   * layout is not handled here.
   */
  private static final SparseIntArray layoutTypes = new SparseIntArray(1);

  static {
    layoutTypes.put(LayoutIds.titleBarTools, 1);
  }


  @Override
  public List<DataBinderMapper> collectDependencies() {
    final ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // For example, LayoutIds.titleBarTools gives 1 and reaches case 1; any other id gives 0 and
    // falls through to return null.
    int localizedLayoutId = layoutTypes.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Without a tag the view cannot be matched to a layout variant, so this throws instead of
      // returning null.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // The match is exact. Any other tag on a title_bar_tools view is treated as an error
          // below, and the message includes the tag received.
          if ("layout/title_bar_tools_0".equals(tag)) {
            return new TitleBarToolsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for title_bar_tools is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
        return null;
    }
    int localizedLayoutId = layoutTypes.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch has no cases, so a view array for any layout id, title_bar_tools included,
      // ends at the null return.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    final Integer tmpVal = LayoutIdMap.layoutIds.get(tag);
    // For example, "layout/title_bar_tools_0" yields LayoutIds.titleBarTools; any other tag yields
    // 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = BrIdNames.brNames.get(localId);
    return tmpVal;
  }

  private static class BrIdNames {
    static final SparseArray<String> brNames = new SparseArray<String>(1);

    static {
      brNames.put(0, "_all");
    }
  }

  private static class LayoutIdMap {
    static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(1);

    static {
      // This key must equal the tag string checked in getDataBinder so that the two lookups agree.
      layoutIds.put("layout/title_bar_tools_0", LayoutIds.titleBarTools);
    }
  }
}

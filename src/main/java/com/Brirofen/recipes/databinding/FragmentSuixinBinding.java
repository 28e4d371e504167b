/*
 * Binds the fragment_suixin layout, whose root is a StkNestedScrollView, to two ImageViews, a
 * StkRecycleView and two TextViews. Both inflate overloads end in bind. bind checks the five ids
 * in a fixed order, stops at the first one it cannot find and throws with that id's resource name.
 * A successful bind therefore yields an object whose fields are all set and never change.
 */
package com.Brirofen.recipes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.Brirofen.recipes.R;
import com.soltalia.view.StkNestedScrollView;
import com.soltalia.view.StkRecycleView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentSuixinBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the same view bind received.
   */
  @NonNull
  private final StkNestedScrollView rootView;

  @NonNull
  public final ImageView ivStart;

  @NonNull
  /**
   * 换一换
   */
  public final ImageView ivSwitch;

  @NonNull
  public final StkRecycleView rvList;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTemplate;

  private FragmentSuixinBinding(@NonNull StkNestedScrollView rootView, @NonNull ImageView ivStart,
      @NonNull ImageView ivSwitch, @NonNull StkRecycleView rvList, @NonNull TextView tvNum,
      @NonNull TextView tvTemplate) {
    this.rootView = rootView;
    this.ivStart = ivStart;
    this.ivSwitch = ivSwitch;
    this.rvList = rvList;
    this.tvNum = tvNum;
    this.tvTemplate = tvTemplate;
  }

  @Override
  @NonNull
  public StkNestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSuixinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is never attached during inflation; parent only supplies layout parameters, and the
   * root is added with addView afterwards when attachToParent is true, which then requires parent
   * to be non-null.
   */
  @NonNull
  public static FragmentSuixinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_suixin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSuixinBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in the order ivStart, ivSwitch, rvList, tvNum, tvTemplate; if both tvNum and
    // tvTemplate are missing, only tvNum is reported because the block is left at the first null.
    missingId: {
      id = R.id.ivStart;
      ImageView ivStart = ViewBindings.findChildViewById(rootView, id);
      if (ivStart == null) {
        break missingId;
      }

      id = R.id.ivSwitch;
      ImageView ivSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.rvList;
      StkRecycleView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvTemplate;
      TextView tvTemplate = ViewBindings.findChildViewById(rootView, id);
      if (tvTemplate == null) {
        break missingId;
      }

      // The cast requires the layout root to be a StkNestedScrollView.
      return new FragmentSuixinBinding((StkNestedScrollView) rootView, ivStart, ivSwitch, rvList,
          tvNum, tvTemplate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

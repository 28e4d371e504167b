/*
 * Binds the item_header1 layout, a RelativeLayout holding an ImageView and a TextView. Apart from
 * the inflate overloads, FragmentTurntableBinding calls this bind method to wrap the header inside
 * its own layout. The ids and root type checked here therefore also decide whether that outer
 * binding succeeds.
 */
package com.Brirofen.recipes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.Brirofen.recipes.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemHeader1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final TextView tvTitle;

  private ItemHeader1Binding(@NonNull RelativeLayout rootView, @NonNull ImageView ivSetting,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivSetting = ivSetting;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeader1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only provides layout parameters during inflation; with attachToParent true the root is
   * added afterwards, so parent must not be null then.
   */
  @NonNull
  public static ItemHeader1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_header1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeader1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The two lookups run in order, ivSetting then tvTitle; a failure throws a
    // NullPointerException whose message ends in the missing id's resource name.
    missingId: {
      id = R.id.ivSetting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, including when this runs for a header inside another
      // layout.
      return new ItemHeader1Binding((RelativeLayout) rootView, ivSetting, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Keeps direct, typed references to the five child views and the StkLinearLayout root of the
 * item_menu_list layout. Both inflate overloads funnel into bind, which looks each child up by id
 * once and passes them to the private constructor, so later access is a plain field read. Nothing
 * can change after construction, and a missing child or a root of another type makes bind throw
 * instead of returning a partial object.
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
import com.soltalia.view.RoundImageView;
import com.soltalia.view.StkLinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemMenuListBinding implements ViewBinding {
  @NonNull
  private final StkLinearLayout rootView;

  @NonNull
  public final ImageView ivColl;

  @NonNull
  public final RoundImageView ivImage;

  @NonNull
  public final ImageView ivSelector;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  private ItemMenuListBinding(@NonNull StkLinearLayout rootView, @NonNull ImageView ivColl,
      @NonNull RoundImageView ivImage, @NonNull ImageView ivSelector, @NonNull TextView tvDesc,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivColl = ivColl;
    this.ivImage = ivImage;
    this.ivSelector = ivSelector;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public StkLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attaching is asked for; the parent, if any, only supplies layout
    // params, and the separate addView keeps the returned view equal to the layout's own root.
    View root = inflater.inflate(R.layout.item_menu_list, parent, false);
    // With attachToParent true, a null parent fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Checks run ivColl, ivImage, ivSelector, tvDesc, tvName; if tvDesc and tvName are both
    // absent, id still holds tvDesc on exit, so only that one is named.
    missingId: {
      id = R.id.ivColl;
      ImageView ivColl = ViewBindings.findChildViewById(rootView, id);
      if (ivColl == null) {
        break missingId;
      }

      id = R.id.ivImage;
      RoundImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ivSelector;
      ImageView ivSelector = ViewBindings.findChildViewById(rootView, id);
      if (ivSelector == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemMenuListBinding((StkLinearLayout) rootView, ivColl, ivImage, ivSelector,
          tvDesc, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

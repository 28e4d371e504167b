/*
 * Binds the item_suixin_sel_footer layout, which consists of one StkTextView serving as both root
 * and tvName. Binding needs no search by id: bind casts the root for each field, and both inflate
 * overloads pass their inflated view straight to it.
 */
package com.Brirofen.recipes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.Brirofen.recipes.R;
import com.soltalia.view.StkTextView;

import androidx.viewbinding.ViewBinding;

public final class ItemSuixinSelFooterBinding implements ViewBinding {
  @NonNull
  private final StkTextView rootView;

  @NonNull
  public final StkTextView tvName;

  private ItemSuixinSelFooterBinding(@NonNull StkTextView rootView, @NonNull StkTextView tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public StkTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSuixinSelFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSuixinSelFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView so that bind receives the StkTextView root, not
    // the parent.
    View root = inflater.inflate(R.layout.item_suixin_sel_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSuixinSelFooterBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvName is the root itself, so text set through it changes the whole footer view; a root that
    // is not a StkTextView throws ClassCastException.
    StkTextView tvName = (StkTextView) rootView;

    return new ItemSuixinSelFooterBinding((StkTextView) rootView, tvName);
  }
}

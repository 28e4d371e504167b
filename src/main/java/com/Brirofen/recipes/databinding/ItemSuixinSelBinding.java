/*
 * Wraps the item_suixin_sel layout, whose root is itself the StkTextView, so the root and tvName
 * fields point to the same object. No child lookup is done: bind just casts the given view, and
 * inflate feeds it the freshly inflated root.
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

public final class ItemSuixinSelBinding implements ViewBinding {
  @NonNull
  private final StkTextView rootView;

  @NonNull
  public final StkTextView tvName;

  private ItemSuixinSelBinding(@NonNull StkTextView rootView, @NonNull StkTextView tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public StkTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSuixinSelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSuixinSelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_suixin_sel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSuixinSelBinding bind(@NonNull View rootView) {
    // Guards a null argument despite the annotation, failing with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a StkTextView throws ClassCastException here.
    StkTextView tvName = (StkTextView) rootView;

    return new ItemSuixinSelBinding((StkTextView) rootView, tvName);
  }
}

/*
 * Holds typed references to the views of the fragment_saved layout: a FrameLayout root, a
 * RecyclerView and a LinearLayout. Callers either inflate the layout with one of the inflate
 * overloads, which both end in bind, or pass an already inflated root straight to bind. bind looks
 * up each child by id before building the object, so every field is set once an instance exists.
 */
package com.Brirofen.recipes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.Brirofen.recipes.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 已收藏的美食
 */
public final class FragmentSavedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  /**
   * recycleviewer
   */
  public final RecyclerView list;

  @NonNull
  public final LinearLayout noLayout;

  private FragmentSavedBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView list,
      @NonNull LinearLayout noLayout) {
    this.rootView = rootView;
    this.list = list;
    this.noLayout = noLayout;
  }

  /**
   * Returns the same view that bind received, typed as FrameLayout rather than the plain View of
   * the interface.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSavedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so the root gets layout parameters from it; attaching is
   * done separately with addView, so attachToParent true needs a non-null parent.
   */
  @NonNull
  public static FragmentSavedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_saved, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSavedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so a break leaves it holding the id that failed; a layout
    // without no_layout passes the first check, fails the second and is reported by that id.
    missingId: {
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.no_layout;
      LinearLayout noLayout = ViewBindings.findChildViewById(rootView, id);
      if (noLayout == null) {
        break missingId;
      }

      // The layout root must itself be a FrameLayout, or this cast fails.
      return new FragmentSavedBinding((FrameLayout) rootView, list, noLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

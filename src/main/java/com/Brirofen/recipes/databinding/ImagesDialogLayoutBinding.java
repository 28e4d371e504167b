/*
 * Binds the images_dialog_layout layout, rooted in a RelativeLayout, to three AppCompatButtons, a
 * TextView and a ViewPagerFixed from this app's own package. A caller can either inflate through
 * the overloads or bind a root obtained elsewhere. Both paths go through bind, which resolves the
 * five ids in a fixed order and throws at the first missing one.
 */
package com.Brirofen.recipes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.Brirofen.recipes.R;
import com.Brirofen.recipes.ViewPagerFixed;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImagesDialogLayoutBinding implements ViewBinding {
  /**
   * Private and only reachable through getRoot, which hands back the exact root passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton closeButton;

  @NonNull
  public final TextView imageNum;

  @NonNull
  /**
   * 下一张
   */
  public final AppCompatButton nextButton;

  @NonNull
  public final ViewPagerFixed pager;

  @NonNull
  /**
   * 上一张
   */
  public final AppCompatButton previousButton;

  private ImagesDialogLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton closeButton, @NonNull TextView imageNum,
      @NonNull AppCompatButton nextButton, @NonNull ViewPagerFixed pager,
      @NonNull AppCompatButton previousButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.imageNum = imageNum;
    this.nextButton = nextButton;
    this.pager = pager;
    this.previousButton = previousButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImagesDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent for layout parameters but never attaches; when attachToParent is true
   * the root is added with addView, which requires parent to be non-null.
   */
  @NonNull
  public static ImagesDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.images_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImagesDialogLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run closeButton, imageNum, nextButton, pager, previousButton; id always holds the
    // most recent id tried, and the code after the block reports that id.
    missingId: {
      id = R.id.closeButton;
      AppCompatButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.imageNum;
      TextView imageNum = ViewBindings.findChildViewById(rootView, id);
      if (imageNum == null) {
        break missingId;
      }

      id = R.id.nextButton;
      AppCompatButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      // The lookup's generic return is assigned straight to ViewPagerFixed, so a view with this id
      // of another class fails with a ClassCastException here.
      id = R.id.pager;
      ViewPagerFixed pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.previousButton;
      AppCompatButton previousButton = ViewBindings.findChildViewById(rootView, id);
      if (previousButton == null) {
        break missingId;
      }

      // The layout root must be a RelativeLayout for this cast to succeed.
      return new ImagesDialogLayoutBinding((RelativeLayout) rootView, closeButton, imageNum,
          nextButton, pager, previousButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

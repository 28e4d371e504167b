/*
 * Wraps the item_more_rec layout: a FrameLayout root with two image views and three text views.
 * Callers either inflate the layout here or pass an inflated root to bind; each route resolves
 * every child once, in a fixed order, and builds a holder whose fields never change. A change to
 * the layout's ids or view types must be matched by the lookups in bind, or binding throws at run
 * time.
 */
package com.Brirofen.recipes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.Brirofen.recipes.R;
import com.soltalia.view.RoundImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemMoreRecBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivColl;

  @NonNull
  public final RoundImageView ivImage;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvLikeNum;

  @NonNull
  public final TextView tvName;

  private ItemMoreRecBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivColl,
      @NonNull RoundImageView ivImage, @NonNull TextView tvDesc, @NonNull TextView tvLikeNum,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivColl = ivColl;
    this.ivImage = ivImage;
    this.tvDesc = tvDesc;
    this.tvLikeNum = tvLikeNum;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoreRecBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the layout's root are not turned into layout
    // params, and the view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoreRecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_more_rec, parent, false);
    if (attachToParent) {
      // Adding after inflation, rather than letting the inflater attach, keeps root pointing at
      // the layout root, which bind needs; a null parent here throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoreRecBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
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

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvLikeNum;
      TextView tvLikeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeNum == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a FrameLayout,
      // even after all five children were found.
      return new ItemMoreRecBinding((FrameLayout) rootView, ivColl, ivImage, tvDesc, tvLikeNum,
          tvName);
    }
    // id is the first lookup that failed; e.g. a missing tvLikeNum stops the checks before tvName
    // is tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

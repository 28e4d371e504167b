/*
 * Binds the item_like layout, rooted in a FrameLayout, to an ImageView, a RoundImageView, a
 * RatingBar and two TextViews. bind resolves the five ids in field order and either returns an
 * object with all of them set or throws at the first absent id. ItemLikeListBinding has fields of
 * the same names and types over the item_like_list layout.
 */
package com.Brirofen.recipes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.Brirofen.recipes.R;
import com.soltalia.view.RoundImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemLikeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivColl;

  /**
   * Typed as RoundImageView, so the view with id ivImage must be of that class or the assignment
   * in bind fails.
   */
  @NonNull
  public final RoundImageView ivImage;

  @NonNull
  public final RatingBar ratingbar;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  private ItemLikeBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivColl,
      @NonNull RoundImageView ivImage, @NonNull RatingBar ratingbar, @NonNull TextView tvDesc,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivColl = ivColl;
    this.ivImage = ivImage;
    this.ratingbar = ratingbar;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation uses parent only for layout parameters; when attachToParent is true the root is
   * added afterwards, which needs a non-null parent.
   */
  @NonNull
  public static ItemLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_like, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLikeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run ivColl, ivImage, ratingbar, tvDesc, tvName; if ratingbar and tvName are both
    // missing, the exception names ratingbar, since the block is left at the first null.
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

      id = R.id.ratingbar;
      RatingBar ratingbar = ViewBindings.findChildViewById(rootView, id);
      if (ratingbar == null) {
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

      // The layout root must be a FrameLayout for this cast.
      return new ItemLikeBinding((FrameLayout) rootView, ivColl, ivImage, ratingbar, tvDesc,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

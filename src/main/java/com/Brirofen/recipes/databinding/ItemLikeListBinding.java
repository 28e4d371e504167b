/*
 * Binds the item_like_list layout, rooted in a FrameLayout, to an ImageView, a RoundImageView, a
 * RatingBar and two TextViews. Its fields and lookup order match ItemLikeBinding; only the layout
 * it inflates differs. bind either returns an object with every view set or throws with the
 * resource name of the first id it could not find.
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

public final class ItemLikeListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivColl;

  /**
   * Must be a RoundImageView in the layout; the lookup result is assigned to this type, so another
   * view class with this id fails in bind.
   */
  @NonNull
  public final RoundImageView ivImage;

  @NonNull
  public final RatingBar ratingbar;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  private ItemLikeListBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivColl,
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
  public static ItemLikeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent lends layout parameters only; attachToParent true adds the root afterwards with
   * addView, so parent must then be non-null.
   */
  @NonNull
  public static ItemLikeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_like_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLikeListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The id variable is updated before each of the five lookups, so after a break it names the
    // view that failed; a missing tvDesc, for example, is reported as tvDesc and tvName goes
    // unchecked.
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

      // The cast requires the layout root to be a FrameLayout.
      return new ItemLikeListBinding((FrameLayout) rootView, ivColl, ivImage, ratingbar, tvDesc,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Maps the recipes_paihangbang_list_item_layout layout onto final fields: a CardView root, a text
 * view named favorite, two image views image and ivBang, a RatingBar and a title text view. Access
 * goes through inflate, which inflates the layout and delegates, or directly through bind, which
 * resolves each child once by id. The result never holds a null view, because bind either finds
 * all five children or throws.
 */
package com.Brirofen.recipes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.Brirofen.recipes.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecipesPaihangbangListItemLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView favorite;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView ivBang;

  @NonNull
  public final RatingBar rating;

  @NonNull
  public final TextView titleText;

  private RecipesPaihangbangListItemLayoutBinding(@NonNull CardView rootView,
      @NonNull TextView favorite, @NonNull ImageView image, @NonNull ImageView ivBang,
      @NonNull RatingBar rating, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.favorite = favorite;
    this.image = image;
    this.ivBang = ivBang;
    this.rating = rating;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecipesPaihangbangListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecipesPaihangbangListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attaching keeps the return value the CardView root, which bind then casts.
    View root = inflater.inflate(R.layout.recipes_paihangbang_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecipesPaihangbangListItemLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups go favorite, image, ivBang, rating, titleText; e.g. with both ivBang and rating
    // missing, id is left at ivBang and only that name reaches the message.
    missingId: {
      id = R.id.favorite;
      TextView favorite = ViewBindings.findChildViewById(rootView, id);
      if (favorite == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.ivBang;
      ImageView ivBang = ViewBindings.findChildViewById(rootView, id);
      if (ivBang == null) {
        break missingId;
      }

      id = R.id.rating;
      RatingBar rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all five lookups returned views; a root other than a CardView still
      // throws ClassCastException on the cast.
      return new RecipesPaihangbangListItemLayoutBinding((CardView) rootView, favorite, image,
          ivBang, rating, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

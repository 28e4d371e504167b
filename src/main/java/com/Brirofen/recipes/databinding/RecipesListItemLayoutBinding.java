/*
 * Collects the views of the recipes_list_item_layout layout, a CardView root with a text view
 * named favorite, an image, a RatingBar and a title text, into final fields. Both inflate
 * overloads inflate the layout and hand its root to bind, which looks up the four children in a
 * fixed order and constructs the holder only after all are found. Any change to these ids or
 * widget types in the layout has to be mirrored here, as mismatches surface only when bind runs.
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

public final class RecipesListItemLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView favorite;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RatingBar rating;

  @NonNull
  public final TextView titleText;

  private RecipesListItemLayoutBinding(@NonNull CardView rootView, @NonNull TextView favorite,
      @NonNull ImageView image, @NonNull RatingBar rating, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.favorite = favorite;
    this.image = image;
    this.rating = rating;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecipesListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecipesListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that root is the CardView itself; attaching to the parent happens
    // below.
    View root = inflater.inflate(R.layout.recipes_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecipesListItemLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The checks run favorite, image, rating, titleText; the first absent one is the id named in
      // the exception.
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

      // The root cast needs the layout's top view to be a CardView, else ClassCastException.
      return new RecipesListItemLayoutBinding((CardView) rootView, favorite, image, rating,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the favorite_item_layout card: two TextViews and an ImageView under a
 * CardView root. inflate builds the view tree and hands it to bind. bind can also wrap a tree the
 * caller already holds. Either way each field is resolved once and then kept for the holder's
 * lifetime.
 */
package com.Brirofen.recipes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.Brirofen.recipes.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FavoriteItemLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView favorite;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView titleText;

  private FavoriteItemLayoutBinding(@NonNull CardView rootView, @NonNull TextView favorite,
      @NonNull ImageView image, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.favorite = favorite;
    this.image = image;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoriteItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_* attributes on the card's root element get no LayoutParams
    // until the card is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoriteItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets its LayoutParams apply to the CardView
    // without adding it, so root is still the card.
    View root = inflater.inflate(R.layout.favorite_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoriteItemLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The lookups run favorite, image, titleText. When several are absent, only the first in that
    // order is reported.
    missingId: {
      id = R.id.favorite;
      TextView favorite = ViewBindings.findChildViewById(rootView, id);
      if (favorite == null) {
        break missingId;
      }

      id = R.id.image;
      // The generic result is cast on assignment, so an element with this id that is not an
      // ImageView throws ClassCastException here, not null.
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a CardView.
      return new FavoriteItemLayoutBinding((CardView) rootView, favorite, image, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

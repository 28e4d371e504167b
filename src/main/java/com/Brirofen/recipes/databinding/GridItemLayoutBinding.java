/*
 * Binds the grid_item_layout layout, rooted in a RelativeLayout, to an ImageView, a CardView and a
 * TextView. The inflate overloads inflate the layout and pass its root to bind. bind resolves the
 * three ids in order and either returns a fully populated object or throws, naming the first id it
 * could not find.
 */
package com.Brirofen.recipes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.Brirofen.recipes.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GridItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final CardView item;

  @NonNull
  public final TextView titleText;

  private GridItemLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView image,
      @NonNull CardView item, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.image = image;
    this.item = item;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With the one-argument overload, parent is null and attachToParent is false, so the root is
   * inflated without parent layout parameters and left unattached; attachToParent true needs a
   * non-null parent for addView.
   */
  @NonNull
  public static GridItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.grid_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridItemLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Once a lookup returns null, the remaining lookups are skipped; a missing item id, for
    // instance, leaves titleText unchecked, and the message names item.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.item;
      CardView item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; the CardView item is a separate descendant found by id,
      // not the root.
      return new GridItemLayoutBinding((RelativeLayout) rootView, image, item, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

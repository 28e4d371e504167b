/*
 * Gives typed, final references to the root and five children of the item_rec_all layout. Its root
 * is a StkLinearLayout and its main image a plain ImageView, so changing that view to an unrelated
 * type means changing this field and its lookup together. The inflate overloads delegate to bind,
 * which does the only view searches and either returns a complete holder or throws naming the
 * first missing id.
 */
package com.Brirofen.recipes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.Brirofen.recipes.R;
import com.soltalia.view.StkLinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemRecAllBinding implements ViewBinding {
  @NonNull
  private final StkLinearLayout rootView;

  @NonNull
  public final ImageView ivColl;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvLikeNum;

  @NonNull
  public final TextView tvName;

  private ItemRecAllBinding(@NonNull StkLinearLayout rootView, @NonNull ImageView ivColl,
      @NonNull ImageView ivImage, @NonNull TextView tvDesc, @NonNull TextView tvLikeNum,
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
  public StkLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attaching makes the inflater return the layout root itself; attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.item_rec_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecAllBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivColl;
      ImageView ivColl = ViewBindings.findChildViewById(rootView, id);
      if (ivColl == null) {
        break missingId;
      }

      id = R.id.ivImage;
      // Any ImageView subclass with this id is accepted; a view of another class with this id
      // fails with ClassCastException on assignment.
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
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

      // Reached only when all five lookups returned non-null, so no field of the holder is ever
      // null.
      return new ItemRecAllBinding((StkLinearLayout) rootView, ivColl, ivImage, tvDesc, tvLikeNum,
          tvName);
    }
    // getResourceName turns the failing id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

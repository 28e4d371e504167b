/*
 * Wraps the dialog_sel layout, an StkLinearLayout holding a RecyclerView, two ImageViews and a
 * title TextView, in typed fields. Both inflate overloads end in bind, which is the only path to
 * the private constructor. bind looks up each required id once, in a fixed order, and either
 * builds the holder or throws an exception naming the first id it could not find. Callers then
 * reach the views through the final fields and getRoot.
 */
package com.Brirofen.recipes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.Brirofen.recipes.R;
import com.soltalia.view.StkLinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogSelBinding implements ViewBinding {
  @NonNull
  private final StkLinearLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final ImageView tvCancel;

  @NonNull
  public final ImageView tvFinish;

  @NonNull
  public final TextView tvTitle;

  private DialogSelBinding(@NonNull StkLinearLayout rootView, @NonNull RecyclerView rvList,
      @NonNull ImageView tvCancel, @NonNull ImageView tvFinish, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.tvCancel = tvCancel;
    this.tvFinish = tvFinish;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public StkLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false, with parent only supplying
    // LayoutParams. Attaching by hand below keeps root as the inflated StkLinearLayout, because
    // inflating with attachToRoot true would return the parent instead.
    View root = inflater.inflate(R.layout.dialog_sel, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rvList;
      // findChildViewById searches the subtrees of rootView's children, so the root's own id is
      // never matched.
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      ImageView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvFinish;
      ImageView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root element of the layout must be an StkLinearLayout, or this cast throws
      // ClassCastException.
      return new DialogSelBinding((StkLinearLayout) rootView, rvList, tvCancel, tvFinish, tvTitle);
    }
    // This line runs only after a break, with id still holding the failed lookup. With rvList
    // present but tvCancel absent, the message carries tvCancel's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

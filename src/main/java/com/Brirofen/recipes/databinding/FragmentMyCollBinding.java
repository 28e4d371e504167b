/*
 * Holds the views of the fragment_my_coll layout under a LinearLayout root. These are two
 * ImageViews, a RecyclerView, four TextViews, an StkTextView, an StkLinearLayout and a
 * RelativeLayout. inflate turns the layout resource into a tree and passes it to bind. bind
 * resolves all ten ids before constructing the holder. No view is optional, so a layout lacking
 * any one of them fails when it is bound, not later when the field is first used. After
 * construction, the fields never change.
 */
package com.Brirofen.recipes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.Brirofen.recipes.R;
import com.soltalia.view.StkLinearLayout;
import com.soltalia.view.StkTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentMyCollBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEdit;

  /**
   * Typed StkLinearLayout, so the element with id rlDelete must be that class or a subclass, or
   * bind throws ClassCastException.
   */
  @NonNull
  public final StkLinearLayout rlDelete;

  @NonNull
  public final RelativeLayout rlEvent1;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvCancellation;

  @NonNull
  public final TextView tvNoData;

  /**
   * An StkTextView rather than a plain TextView. The layout element must match, as bind assigns
   * the lookup result to this type.
   */
  @NonNull
  public final StkTextView tvSelector;

  @NonNull
  public final TextView tvSelectorAll;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private, so instances come only from bind, which passes it non-null views.
   */
  private FragmentMyCollBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivEdit, @NonNull StkLinearLayout rlDelete,
      @NonNull RelativeLayout rlEvent1, @NonNull RecyclerView rvList,
      @NonNull TextView tvCancellation, @NonNull TextView tvNoData, @NonNull StkTextView tvSelector,
      @NonNull TextView tvSelectorAll, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivEdit = ivEdit;
    this.rlDelete = rlDelete;
    this.rlEvent1 = rlEvent1;
    this.rvList = rvList;
    this.tvCancellation = tvCancellation;
    this.tvNoData = tvNoData;
    this.tvSelector = tvSelector;
    this.tvSelectorAll = tvSelectorAll;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyCollBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root gets no LayoutParams from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyCollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps root as this layout's LinearLayout, which the cast in bind
    // depends on. Inflating attached would return parent instead.
    View root = inflater.inflate(R.layout.fragment_my_coll, parent, false);
    if (attachToParent) {
      // The caller must pass a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyCollBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Ten lookups run in this order. If rvList (fifth) and tvTitle (tenth) are both absent, the
    // message names rvList.
    missingId: {
      id = R.id.ivBack;
      // findChildViewById looks only below rootView's direct children, so an id placed on the root
      // itself is never found.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivEdit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.rlDelete;
      StkLinearLayout rlDelete = ViewBindings.findChildViewById(rootView, id);
      if (rlDelete == null) {
        break missingId;
      }

      id = R.id.rlEvent1;
      RelativeLayout rlEvent1 = ViewBindings.findChildViewById(rootView, id);
      if (rlEvent1 == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tvCancellation;
      TextView tvCancellation = ViewBindings.findChildViewById(rootView, id);
      if (tvCancellation == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tvSelector;
      StkTextView tvSelector = ViewBindings.findChildViewById(rootView, id);
      if (tvSelector == null) {
        break missingId;
      }

      id = R.id.tvSelectorAll;
      TextView tvSelectorAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectorAll == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root element of fragment_my_coll must be a LinearLayout, or this cast throws
      // ClassCastException.
      return new FragmentMyCollBinding((LinearLayout) rootView, ivBack, ivEdit, rlDelete, rlEvent1,
          rvList, tvCancellation, tvNoData, tvSelector, tvSelectorAll, tvTitle);
    }
    // id still holds the lookup that broke out. getResourceName expands it to the full resource
    // name used in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

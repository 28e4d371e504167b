/*
 * Gives typed handles to the fragment_recent layout under a LinearLayout root. The views are a
 * RecyclerView with a ProgressBar, an inner LinearLayout under id no_layout, a list title TextView
 * and its LinearLayout, the LinearLayout llSancan, three FrameLayouts (zao, zhong, wan) and four
 * ImageViews. Both inflate overloads funnel into bind. bind checks thirteen ids in a fixed order
 * and constructs the holder only after all succeed. Each field is final and non-null, so callers
 * never need null checks on these views.
 */
package com.Brirofen.recipes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.Brirofen.recipes.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentRecentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTodayEatWhat;

  @NonNull
  public final ImageView ivWan;

  @NonNull
  public final ImageView ivZao;

  @NonNull
  public final ImageView ivZhong;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ProgressBar listProgressBar;

  @NonNull
  public final LinearLayout llListTitleLayout;

  @NonNull
  public final LinearLayout llSancan;

  @NonNull
  public final LinearLayout noLayout;

  @NonNull
  public final TextView tvListTitle;

  /**
   * wan, zao and zhong are FrameLayouts with ids distinct from ivWan, ivZao and ivZhong. bind
   * resolves each id separately.
   */
  @NonNull
  public final FrameLayout wan;

  @NonNull
  public final FrameLayout zao;

  @NonNull
  public final FrameLayout zhong;

  /**
   * Arguments are positional. ivWan, ivZao and ivZhong share a type, as do wan, zao and zhong.
   * Swapping two of them in a call would compile yet wire fields to the wrong views.
   */
  private FragmentRecentBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTodayEatWhat,
      @NonNull ImageView ivWan, @NonNull ImageView ivZao, @NonNull ImageView ivZhong,
      @NonNull RecyclerView list, @NonNull ProgressBar listProgressBar,
      @NonNull LinearLayout llListTitleLayout, @NonNull LinearLayout llSancan,
      @NonNull LinearLayout noLayout, @NonNull TextView tvListTitle, @NonNull FrameLayout wan,
      @NonNull FrameLayout zao, @NonNull FrameLayout zhong) {
    this.rootView = rootView;
    this.ivTodayEatWhat = ivTodayEatWhat;
    this.ivWan = ivWan;
    this.ivZao = ivZao;
    this.ivZhong = ivZhong;
    this.list = list;
    this.listProgressBar = listProgressBar;
    this.llListTitleLayout = llListTitleLayout;
    this.llSancan = llSancan;
    this.noLayout = noLayout;
    this.tvListTitle = tvListTitle;
    this.wan = wan;
    this.zao = zao;
    this.zhong = zhong;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the LinearLayout root is returned detached and without container
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so root is this layout's own LinearLayout. That root is what bind
    // casts and stores.
    View root = inflater.inflate(R.layout.fragment_recent, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Thirteen lookups run in this order. If ivZao (third) and zhong (thirteenth) are both absent,
    // the exception names ivZao.
    missingId: {
      id = R.id.ivTodayEatWhat;
      // The lookup searches below rootView's children, never rootView itself. An element of the
      // wrong class throws ClassCastException at this assignment.
      ImageView ivTodayEatWhat = ViewBindings.findChildViewById(rootView, id);
      if (ivTodayEatWhat == null) {
        break missingId;
      }

      id = R.id.ivWan;
      ImageView ivWan = ViewBindings.findChildViewById(rootView, id);
      if (ivWan == null) {
        break missingId;
      }

      id = R.id.ivZao;
      ImageView ivZao = ViewBindings.findChildViewById(rootView, id);
      if (ivZao == null) {
        break missingId;
      }

      id = R.id.ivZhong;
      ImageView ivZhong = ViewBindings.findChildViewById(rootView, id);
      if (ivZhong == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.listProgressBar;
      ProgressBar listProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (listProgressBar == null) {
        break missingId;
      }

      id = R.id.llListTitleLayout;
      LinearLayout llListTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (llListTitleLayout == null) {
        break missingId;
      }

      id = R.id.llSancan;
      LinearLayout llSancan = ViewBindings.findChildViewById(rootView, id);
      if (llSancan == null) {
        break missingId;
      }

      // The resource id is no_layout, and it fills the noLayout field. A renamed id must be
      // changed here too.
      id = R.id.no_layout;
      LinearLayout noLayout = ViewBindings.findChildViewById(rootView, id);
      if (noLayout == null) {
        break missingId;
      }

      id = R.id.tvListTitle;
      TextView tvListTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvListTitle == null) {
        break missingId;
      }

      id = R.id.wan;
      FrameLayout wan = ViewBindings.findChildViewById(rootView, id);
      if (wan == null) {
        break missingId;
      }

      id = R.id.zao;
      FrameLayout zao = ViewBindings.findChildViewById(rootView, id);
      if (zao == null) {
        break missingId;
      }

      id = R.id.zhong;
      FrameLayout zhong = ViewBindings.findChildViewById(rootView, id);
      if (zhong == null) {
        break missingId;
      }

      // The root element must be a LinearLayout for this cast to succeed. The argument order must
      // follow the constructor's parameter order.
      return new FragmentRecentBinding((LinearLayout) rootView, ivTodayEatWhat, ivWan, ivZao,
          ivZhong, list, listProgressBar, llListTitleLayout, llSancan, noLayout, tvListTitle, wan,
          zao, zhong);
    }
    // Only a break reaches this line. id names the failed lookup, and getResourceName turns it
    // into the full resource name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the fragment_new_home layout, whose root is an StkNestedScrollView. Inside are a Banner,
 * two RelativeLayouts, four StkRecycleView lists and three TextViews. bind is the single
 * construction path: inflate feeds it a freshly inflated root, and it resolves the ten child ids
 * one after another. The holder is built only when every id is present. getRoot returns the scroll
 * view with its own type, so callers need no cast to use it.
 */
package com.Brirofen.recipes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.Brirofen.recipes.R;
import com.soltalia.view.StkNestedScrollView;
import com.soltalia.view.StkRecycleView;
import com.youth.banner.Banner;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentNewHomeBinding implements ViewBinding {
  @NonNull
  private final StkNestedScrollView rootView;

  /**
   * A Banner from the com.youth.banner library. The element with id banner must be of that type,
   * since the lookup result is cast on assignment.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final RelativeLayout rlEvent1;

  @NonNull
  public final RelativeLayout rlEvent5;

  /**
   * rvClass, rvLike, rvMoreReq and rvRec all share one type, and bind tells them apart only by id.
   */
  @NonNull
  public final StkRecycleView rvClass;

  @NonNull
  public final StkRecycleView rvLike;

  @NonNull
  public final StkRecycleView rvMoreReq;

  @NonNull
  public final StkRecycleView rvRec;

  @NonNull
  public final TextView tvAll1;

  @NonNull
  public final TextView tvAll2;

  @NonNull
  public final TextView tvAll3;

  private FragmentNewHomeBinding(@NonNull StkNestedScrollView rootView, @NonNull Banner banner,
      @NonNull RelativeLayout rlEvent1, @NonNull RelativeLayout rlEvent5,
      @NonNull StkRecycleView rvClass, @NonNull StkRecycleView rvLike,
      @NonNull StkRecycleView rvMoreReq, @NonNull StkRecycleView rvRec, @NonNull TextView tvAll1,
      @NonNull TextView tvAll2, @NonNull TextView tvAll3) {
    this.rootView = rootView;
    this.banner = banner;
    this.rlEvent1 = rlEvent1;
    this.rlEvent5 = rlEvent5;
    this.rvClass = rvClass;
    this.rvLike = rvLike;
    this.rvMoreReq = rvMoreReq;
    this.rvRec = rvRec;
    this.tvAll1 = tvAll1;
    this.tvAll2 = tvAll2;
    this.tvAll3 = tvAll3;
  }

  @Override
  @NonNull
  public StkNestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so no container LayoutParams are applied to the scroll view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that root is the StkNestedScrollView and not the
    // parent. The optional attach happens afterwards.
    View root = inflater.inflate(R.layout.fragment_new_home, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException at addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewHomeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Ten lookups run in declaration order. A layout missing both rlEvent5 and tvAll3 reports
    // rlEvent5, the third check.
    missingId: {
      id = R.id.banner;
      // Only the subtrees under rootView's children are searched. A root that is not a ViewGroup
      // finds nothing and fails on banner.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.rlEvent1;
      RelativeLayout rlEvent1 = ViewBindings.findChildViewById(rootView, id);
      if (rlEvent1 == null) {
        break missingId;
      }

      id = R.id.rlEvent5;
      RelativeLayout rlEvent5 = ViewBindings.findChildViewById(rootView, id);
      if (rlEvent5 == null) {
        break missingId;
      }

      id = R.id.rvClass;
      StkRecycleView rvClass = ViewBindings.findChildViewById(rootView, id);
      if (rvClass == null) {
        break missingId;
      }

      id = R.id.rvLike;
      StkRecycleView rvLike = ViewBindings.findChildViewById(rootView, id);
      if (rvLike == null) {
        break missingId;
      }

      id = R.id.rvMoreReq;
      StkRecycleView rvMoreReq = ViewBindings.findChildViewById(rootView, id);
      if (rvMoreReq == null) {
        break missingId;
      }

      id = R.id.rvRec;
      StkRecycleView rvRec = ViewBindings.findChildViewById(rootView, id);
      if (rvRec == null) {
        break missingId;
      }

      id = R.id.tvAll1;
      TextView tvAll1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAll1 == null) {
        break missingId;
      }

      id = R.id.tvAll2;
      TextView tvAll2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAll2 == null) {
        break missingId;
      }

      id = R.id.tvAll3;
      TextView tvAll3 = ViewBindings.findChildViewById(rootView, id);
      if (tvAll3 == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be an StkNestedScrollView. The four
      // StkRecycleView arguments share a type, so swapping two here would still compile.
      return new FragmentNewHomeBinding((StkNestedScrollView) rootView, banner, rlEvent1, rlEvent5,
          rvClass, rvLike, rvMoreReq, rvRec, tvAll1, tvAll2, tvAll3);
    }
    // Runs only after a break. The int id becomes its full resource name inside the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_recipes_home layout, whose LinearLayout root contains a ViewPager (collectVP)
 * and a SlidingTabLayout (smart). Construction always goes through bind, whether the caller
 * inflates here or wraps an existing tree. The fields match FragmentRecipesCollectBinding one for
 * one; the two classes differ only in the layout resource that inflate loads.
 */
package com.Brirofen.recipes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.Brirofen.recipes.R;
import com.flyco.tablayout.SlidingTabLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentRecipesHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager collectVP;

  @NonNull
  public final SlidingTabLayout smart;

  private FragmentRecipesHomeBinding(@NonNull LinearLayout rootView, @NonNull ViewPager collectVP,
      @NonNull SlidingTabLayout smart) {
    this.rootView = rootView;
    this.collectVP = collectVP;
    this.smart = smart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecipesHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no container LayoutParams and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecipesHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes root this layout's LinearLayout, not the parent. If attachToParent
    // is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_recipes_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecipesHomeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup searches below rootView's children. The first id that is not found ends the
    // block, and its value stays in id.
    missingId: {
      id = R.id.collectVP;
      ViewPager collectVP = ViewBindings.findChildViewById(rootView, id);
      if (collectVP == null) {
        break missingId;
      }

      id = R.id.smart;
      SlidingTabLayout smart = ViewBindings.findChildViewById(rootView, id);
      if (smart == null) {
        break missingId;
      }

      // Both views were found at this point. The root element must still be a LinearLayout, or
      // this cast throws ClassCastException.
      return new FragmentRecipesHomeBinding((LinearLayout) rootView, collectVP, smart);
    }
    // The thrown message carries the full resource name of the missing id, for example smart's
    // when collectVP is present but smart is not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

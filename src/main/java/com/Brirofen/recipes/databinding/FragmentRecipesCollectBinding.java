/*
 * Binds the fragment_recipes_collect layout: a LinearLayout root containing a ViewPager and a
 * SlidingTabLayout from the com.flyco.tablayout library. inflate creates the tree and delegates to
 * bind, which finds both ids and constructs the holder. FragmentRecipesHomeBinding uses the same
 * ids and root type, so each class's bind would also accept the other's view tree.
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

public final class FragmentRecipesCollectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager collectVP;

  @NonNull
  public final SlidingTabLayout smart;

  private FragmentRecipesCollectBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager collectVP, @NonNull SlidingTabLayout smart) {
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
  public static FragmentRecipesCollectBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root comes back detached, and its layout_* attributes from
    // the layout file are not applied yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecipesCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps root as the LinearLayout that bind casts. attachToParent is
    // honoured by the addView below.
    View root = inflater.inflate(R.layout.fragment_recipes_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecipesCollectBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // There are only two lookups, collectVP first. A tree lacking both views reports collectVP.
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

      // The cast throws ClassCastException unless the root element is a LinearLayout.
      return new FragmentRecipesCollectBinding((LinearLayout) rootView, collectVP, smart);
    }
    // getResourceName converts the failed int id into its full resource name for the
    // NullPointerException text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_home_tools222 layout: a LinearLayout root holding a RecyclerView, a
 * ProgressBar and an inner LinearLayout found under the id no_layout. inflate produces the tree
 * and delegates to bind. bind resolves the three ids in order and builds the holder only when all
 * exist. The holder keeps strong references to these views, so it stays valid exactly as long as
 * the tree it wraps.
 */
package com.Brirofen.recipes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.Brirofen.recipes.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentHomeTools222Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ProgressBar listProgressBar;

  @NonNull
  public final LinearLayout noLayout;

  private FragmentHomeTools222Binding(@NonNull LinearLayout rootView, @NonNull RecyclerView list,
      @NonNull ProgressBar listProgressBar, @NonNull LinearLayout noLayout) {
    this.rootView = rootView;
    this.list = list;
    this.listProgressBar = listProgressBar;
    this.noLayout = noLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeTools222Binding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes no parent. The root's own layout_* attributes from the layout file
    // therefore have no effect until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeTools222Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home_tools222, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeTools222Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // All three views are required. If list and no_layout are both absent, the error names list
    // because it is checked first.
    missingId: {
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

      // The resource id is no_layout, while the field below is noLayout. Renaming the id in the
      // layout means changing this lookup.
      id = R.id.no_layout;
      LinearLayout noLayout = ViewBindings.findChildViewById(rootView, id);
      if (noLayout == null) {
        break missingId;
      }

      // The root element must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentHomeTools222Binding((LinearLayout) rootView, list, listProgressBar,
          noLayout);
    }
    // getResourceName yields the id's full resource name, which becomes the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

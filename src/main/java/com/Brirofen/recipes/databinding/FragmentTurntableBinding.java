/*
 * Binds the fragment_turntable layout, rooted in a RelativeLayout, to an ImageView, a nested
 * RelativeLayout, a StkTurnTableContainer, a StkTextView and a header. The header is an
 * item_header1 layout placed inside this one, so bind finds its root view by id and hands it to
 * ItemHeader1Binding.bind, exposing it as a nested binding rather than a plain view. Lookups run
 * in field order, and the first missing id ends binding with an exception naming it.
 */
package com.Brirofen.recipes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.Brirofen.recipes.R;
import com.soltalia.view.StkTextView;
import com.soltalia.view.StkTurnTableContainer;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentTurntableBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnStarRotate;

  /**
   * A nested binding, so the header's own ivSetting and tvTitle are reached through iHeader rather
   * than as fields of this class.
   */
  @NonNull
  public final ItemHeader1Binding iHeader;

  @NonNull
  public final RelativeLayout rlEvent1;

  @NonNull
  /**
   * 转盘容器
   */
  public final StkTurnTableContainer turnTableContainer;

  @NonNull
  public final StkTextView tvName;

  private FragmentTurntableBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnStarRotate, @NonNull ItemHeader1Binding iHeader,
      @NonNull RelativeLayout rlEvent1, @NonNull StkTurnTableContainer turnTableContainer,
      @NonNull StkTextView tvName) {
    this.rootView = rootView;
    this.btnStarRotate = btnStarRotate;
    this.iHeader = iHeader;
    this.rlEvent1 = rlEvent1;
    this.turnTableContainer = turnTableContainer;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTurntableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only lends layout parameters to the inflated root; with attachToParent true the root is
   * added afterwards, so parent must then be non-null.
   */
  @NonNull
  public static FragmentTurntableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_turntable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTurntableBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.btnStarRotate;
      ImageView btnStarRotate = ViewBindings.findChildViewById(rootView, id);
      if (btnStarRotate == null) {
        break missingId;
      }

      id = R.id.iHeader;
      View iHeader = ViewBindings.findChildViewById(rootView, id);
      if (iHeader == null) {
        break missingId;
      }
      // Binding the header can throw on its own: if its ivSetting or tvTitle is missing, the
      // message names that inner id rather than iHeader, and the header root must be a
      // RelativeLayout for the nested cast to succeed.
      ItemHeader1Binding binding_iHeader = ItemHeader1Binding.bind(iHeader);

      id = R.id.rlEvent1;
      RelativeLayout rlEvent1 = ViewBindings.findChildViewById(rootView, id);
      if (rlEvent1 == null) {
        break missingId;
      }

      id = R.id.turnTableContainer;
      StkTurnTableContainer turnTableContainer = ViewBindings.findChildViewById(rootView, id);
      if (turnTableContainer == null) {
        break missingId;
      }

      id = R.id.tvName;
      StkTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The outer layout root must be a RelativeLayout for this cast.
      return new FragmentTurntableBinding((RelativeLayout) rootView, btnStarRotate, binding_iHeader,
          rlEvent1, turnTableContainer, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

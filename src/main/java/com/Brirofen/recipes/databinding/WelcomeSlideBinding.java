/*
 * Holds typed references to the views of the welcome_slide layout, whose root is a LinearLayout
 * containing a TextView with id textView. Callers either inflate the layout through one of the
 * inflate overloads or wrap an already inflated view with bind. Both routes end in bind, which
 * looks up the child and builds the binding.
 */
package com.Brirofen.recipes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.Brirofen.recipes.R;

public final class WelcomeSlideBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * The same LinearLayout object as rootView, because bind passes the cast root twice.
   */
  public final LinearLayout parent;

  public final TextView textView;

  private WelcomeSlideBinding(LinearLayout rootView, LinearLayout parent, TextView textView) {
    this.rootView = rootView;
    this.parent = parent;
    this.textView = textView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static WelcomeSlideBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static WelcomeSlideBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching so that attachment happens once, explicitly, when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.welcome_slide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static WelcomeSlideBinding bind(View rootView) {
    int id;
    // The labeled block lets a failed lookup jump to the error path below, which turns the id into
    // its resource name for the message.
    missingId: {
      // The cast throws ClassCastException if the root of the given view is not a LinearLayout.
      LinearLayout parent = (LinearLayout) rootView;
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new WelcomeSlideBinding((LinearLayout) rootView, parent, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

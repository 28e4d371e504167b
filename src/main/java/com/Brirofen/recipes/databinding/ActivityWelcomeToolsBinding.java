package com.Brirofen.recipes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.Brirofen.recipes.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Represents a binding for views in activity_welcome_tools.xml layout.
 */
public final class ActivityWelcomeToolsBinding implements ViewBinding {

    // The root view of the layout (top-level container)
    @NonNull
    private final RelativeLayout rootView;

    // The button for navigating to the next step
    @NonNull
    public final Button btnNext;

    // Layout for dots indicating the current step in the welcome process
    @NonNull
    public final LinearLayout layoutDots;

    // ViewPager for horizontal scrolling through welcome steps
    @NonNull
    public final ViewPager viewPager;

    /**
     * Constructor for the binding class.
     *
     * @param rootView   The root view of the layout.
     * @param btnNext    The button for navigating to the next step.
     * @param layoutDots Layout for dots indicating the current step.
     * @param viewPager  ViewPager for horizontal scrolling through welcome steps.
     */
    private ActivityWelcomeToolsBinding(@NonNull RelativeLayout rootView, @NonNull Button btnNext,
                                        @NonNull LinearLayout layoutDots, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.btnNext = btnNext;
        this.layoutDots = layoutDots;
        this.viewPager = viewPager;
    }

    /**
     * Get the root view of the layout.
     *
     * @return The root view of the layout.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the layout and returns a binding instance.
     *
     * @param inflater The LayoutInflater instance used to inflate the layout.
     * @return An instance of ActivityWelcomeToolsBinding.
     */
    @NonNull
    public static ActivityWelcomeToolsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and returns a binding instance.
     *
     * @param inflater       The LayoutInflater instance used to inflate the layout.
     * @param parent         The parent ViewGroup of the inflated view.
     * @param attachToParent Whether to attach the inflated view to the parent.
     * @return An instance of ActivityWelcomeToolsBinding.
     */
    @NonNull
    public static ActivityWelcomeToolsBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach. Parent only supplies layout params, and addView
        // below attaches when requested, so the same root is bound either way.
        View root = inflater.inflate(R.layout.activity_welcome_tools, parent, false);
        // If attachToParent is true, parent must not be null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the views from the provided root view and returns a binding instance.
     *
     * @param rootView The root view of the layout.
     * @return An instance of ActivityWelcomeToolsBinding.
     */
    @NonNull
    public static ActivityWelcomeToolsBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the id checked last, so on a break it names the first missing view.
        // Views after it are skipped.
        missingId:
        {
            // Binding the "Next" button
            id = R.id.btn_next;
            // The layout id is btn_next but the field is btnNext, and view_pager below maps to
            // viewPager the same way. Renaming an id means changing its line here.
            Button btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            // Binding the layout for dots indicating the current step
            id = R.id.layoutDots;
            // Casting a null result is allowed, so a missing view reaches the null check rather
            // than throwing ClassCastException.
            LinearLayout layoutDots = ViewBindings.findChildViewById(rootView, id);
            if (layoutDots == null) {
                break missingId;
            }

            // Binding the ViewPager for horizontal scrolling through welcome steps
            id = R.id.view_pager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // Returning a new instance of the binding class
            return new ActivityWelcomeToolsBinding((RelativeLayout) rootView, btnNext, layoutDots, viewPager);
        }

        // Throws an exception if any required view is missing
        String missingId = rootView.getResources().getResourceName(id);
        // An unchecked NullPointerException is thrown, and its message carries the full resource
        // name in package:type/entry form.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


}

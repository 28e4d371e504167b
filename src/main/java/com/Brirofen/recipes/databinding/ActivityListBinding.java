package com.Brirofen.recipes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.Brirofen.recipes.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Represents a binding for the activity_list.xml layout.
 * The view binding provides a convenient way to access views defined in the XML.
 */
public final class ActivityListBinding implements ViewBinding {
    /**
     * Fields are set only through the private constructor, which bind calls after all three null
     * checks pass, so none is ever null.
     */
    @NonNull private final FrameLayout rootView;
    @NonNull public final RecyclerView list;
    @NonNull public final ProgressBar listProgressBar;
    @NonNull public final LinearLayout noLayout;

    private ActivityListBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView list,
                                @NonNull ProgressBar listProgressBar, @NonNull LinearLayout noLayout) {
        this.rootView = rootView;
        this.list = list;
        this.listProgressBar = listProgressBar;
        this.noLayout = noLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate and bind the views in the given layout.
     *
     * @param inflater    The LayoutInflater object to inflate the views.
     * @param parent      The parent ViewGroup to attach the inflated views.
     * @param attachToParent Whether to attach the inflated views to the parent ViewGroup.
     * @return            An instance of the binding class.
     */
    @NonNull
    public static ActivityListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // Passing false keeps attaching out of the inflater. Parent still supplies layout params,
        // and addView below attaches when asked.
        View root = inflater.inflate(R.layout.activity_list, parent, false);
        // A true attachToParent with a null parent makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind the views in the given view.
     *
     * @param rootView The root view of the layout.
     * @return The binding representing the layout.
     * @throws NullPointerException if a required view is missing.
     */
    @NonNull
    public static ActivityListBinding bind(@NonNull View rootView) {
        int id;
        // This label and the missingId string below share a name without clashing, because Java
        // keeps labels in their own namespace.
        missingId:
        {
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

            // The resource id is no_layout but the field is noLayout, so renaming the id in the
            // layout means changing this line.
            id = R.id.no_layout;
            LinearLayout noLayout = ViewBindings.findChildViewById(rootView, id);
            if (noLayout == null) {
                break missingId;
            }

            return new ActivityListBinding((FrameLayout) rootView, list, listProgressBar, noLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Gives typed access to the views of the activity_all layout, so callers do not have to look each
 * view up by id. Both inflate methods end in bind, and a caller can also pass an already inflated
 * root to bind directly. bind checks five required children in a fixed order and wraps the
 * included header in its own ItemHeader2Binding. It throws as soon as one of them is missing. A
 * successful bind stores every reference in a final field, and getRoot returns the scroll view
 * root.
 */
package com.Brirofen.recipes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.Brirofen.recipes.R;
import com.soltalia.view.StkNestedScrollView;
import com.soltalia.view.StkRecycleView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * This class represents the binding for the "All" view in the XML layout.
 * It is part of the View Binding library, which simplifies accessing views from XML layouts.
 */
public final class ActivityAllBinding implements ViewBinding {
    @NonNull private final StkNestedScrollView rootView;
    @NonNull public final SmartRefreshLayout freshLayout;
    /**
     * Holds the included header's own binding rather than the raw view, so the header's children
     * are reached through iHeader's fields.
     */
    @NonNull public final ItemHeader2Binding iHeader;
    @NonNull public final RelativeLayout rlEvent1;
    @NonNull public final RelativeLayout rlEvent5;
    @NonNull public final StkRecycleView rvList;

    private ActivityAllBinding(@NonNull StkNestedScrollView rootView, @NonNull SmartRefreshLayout freshLayout,
                               @NonNull ItemHeader2Binding iHeader, @NonNull RelativeLayout rlEvent1,
                               @NonNull RelativeLayout rlEvent5, @NonNull StkRecycleView rvList) {
        this.rootView = rootView;
        this.freshLayout = freshLayout;
        this.iHeader = iHeader;
        this.rlEvent1 = rlEvent1;
        this.rlEvent5 = rlEvent5;
        this.rvList = rvList;
    }

    @Override
    @NonNull
    public StkNestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAllBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the inflated root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAllBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach; attaching is done by hand below, while parent
        // still supplies layout params. With attachToParent true, parent must be non-null because
        // addView is called on it directly.
        View root = inflater.inflate(R.layout.activity_all, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAllBinding bind(@NonNull View view) {
        int id;
        // id is set before each lookup, so after a break it holds the first id that was not found.
        // If both rlEvent1 and rvList are missing, the message names only rlEvent1.
        missingId:
        {
            id = R.id.freshLayout;
            SmartRefreshLayout freshLayout = ViewBindings.findChildViewById(view, id);
            if (freshLayout == null) {
                break missingId;
            }

            id = R.id.iHeader;
            View iHeader = ViewBindings.findChildViewById(view, id);
            if (iHeader == null) {
                break missingId;
            }
            ItemHeader2Binding binding_iHeader = ItemHeader2Binding.bind(iHeader);

            id = R.id.rlEvent1;
            RelativeLayout rlEvent1 = ViewBindings.findChildViewById(view, id);
            if (rlEvent1 == null) {
                break missingId;
            }

            id = R.id.rlEvent5;
            RelativeLayout rlEvent5 = ViewBindings.findChildViewById(view, id);
            if (rlEvent5 == null) {
                break missingId;
            }

            id = R.id.rvList;
            StkRecycleView rvList = ViewBindings.findChildViewById(view, id);
            if (rvList == null) {
                break missingId;
            }

            // The root is cast only after every lookup succeeds; a root that is not a
            // StkNestedScrollView fails here with ClassCastException.
            return new ActivityAllBinding((StkNestedScrollView) view, freshLayout, binding_iHeader, rlEvent1, rlEvent5,
                    rvList);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

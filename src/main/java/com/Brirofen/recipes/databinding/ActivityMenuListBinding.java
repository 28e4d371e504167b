/*
 * Binds the activity_menu_list layout into one object whose final fields point at its scroll view
 * root, refresh layout, header binding, two RelativeLayouts and list. Its structure and lookup
 * order match ActivityAllBinding; only the inflated layout differs. Callers either inflate through
 * one of the two inflate methods, which both finish in bind, or bind an existing root. Any
 * required id that is absent stops binding with a NullPointerException naming that id.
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

public final class ActivityMenuListBinding implements ViewBinding {
    @NonNull private final StkNestedScrollView rootView;
    @NonNull public final SmartRefreshLayout freshLayout;
    /**
     * A nested binding for the included header, built from the view found under R.id.iHeader.
     */
    @NonNull public final ItemHeader2Binding iHeader;
    @NonNull public final RelativeLayout rlEvent1;
    @NonNull public final RelativeLayout rlEvent5;
    @NonNull public final StkRecycleView rvList;


    private ActivityMenuListBinding(@NonNull StkNestedScrollView rootView, @NonNull SmartRefreshLayout freshLayout,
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
    public static ActivityMenuListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMenuListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied here rather than by the inflater, so the root is attached only
        // after inflation. A true flag with a null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_menu_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMenuListBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets every failed lookup jump to the single error path below, carrying
        // the last assigned id.
        missingId:
        {
            id = R.id.freshLayout;
            SmartRefreshLayout freshLayout = ViewBindings.findChildViewById(rootView, id);
            if (freshLayout == null) {
                break missingId;
            }

            id = R.id.iHeader;
            View iHeader = ViewBindings.findChildViewById(rootView, id);
            if (iHeader == null) {
                break missingId;
            }
            // The header binding is created as soon as its view is found, before rlEvent1,
            // rlEvent5 and rvList are checked.
            ItemHeader2Binding binding_iHeader = ItemHeader2Binding.bind(iHeader);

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

            id = R.id.rvList;
            StkRecycleView rvList = ViewBindings.findChildViewById(rootView, id);
            if (rvList == null) {
                break missingId;
            }

            // The root is cast to StkNestedScrollView only here, after all five lookups have
            // passed.
            return new ActivityMenuListBinding((StkNestedScrollView) rootView, freshLayout, binding_iHeader, rlEvent1, rlEvent5,
                    rvList);
        }
        // getResourceName turns the numeric id into its readable resource name so the exception
        // shows which view was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

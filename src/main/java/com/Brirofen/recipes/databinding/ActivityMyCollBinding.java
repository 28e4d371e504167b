/*
 * Maps the activity_my_coll layout onto ten typed child references plus its LinearLayout root. A
 * caller obtains an instance only through inflate or bind, because the constructor is private.
 * bind looks up each child in declaration order: two image views, the delete container, a
 * RelativeLayout, the list and five text views. The first absent id aborts binding with a
 * NullPointerException naming it. After construction the fields never change, so one instance
 * stays tied to the view tree it was bound from.
 */
package com.Brirofen.recipes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.Brirofen.recipes.R;
import com.soltalia.view.StkLinearLayout;
import com.soltalia.view.StkTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityMyCollBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final ImageView ivBack;
    @NonNull public final ImageView ivEdit;
    /**
     * Declared as StkLinearLayout, so the view under R.id.rlDelete must be that class despite the
     * rl prefix.
     */
    @NonNull public final StkLinearLayout rlDelete;
    @NonNull public final RelativeLayout rlEvent1;
    @NonNull public final RecyclerView rvList;
    @NonNull public final TextView tvCancellation;
    @NonNull public final TextView tvNoData;
    /**
     * Unlike the other text fields this one is typed StkTextView, so its lookup must find that
     * subclass.
     */
    @NonNull public final StkTextView tvSelector;
    @NonNull public final TextView tvSelectorAll;
    @NonNull public final TextView tvTitle;

    /**
     * Private, so every instance comes from bind and therefore has all ten children present.
     */
    private ActivityMyCollBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull ImageView ivEdit,
                                  @NonNull StkLinearLayout rlDelete, @NonNull RelativeLayout rlEvent1,
                                  @NonNull RecyclerView rvList, @NonNull TextView tvCancellation,
                                  @NonNull TextView tvNoData, @NonNull StkTextView tvSelector,
                                  @NonNull TextView tvSelectorAll, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivEdit = ivEdit;
        this.rlDelete = rlDelete;
        this.rlEvent1 = rlEvent1;
        this.rvList = rvList;
        this.tvCancellation = tvCancellation;
        this.tvNoData = tvNoData;
        this.tvSelector = tvSelector;
        this.tvSelectorAll = tvSelectorAll;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMyCollBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyCollBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // The layout is inflated without attaching; parent only provides layout params. Attaching
        // happens next when asked, and then parent must be non-null.
        View root = inflater.inflate(R.layout.activity_my_coll, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMyCollBinding bind(@NonNull View rootView) {
        int id;
        // Ten lookups share one exit: each assigns id first, so a break always reports the view
        // that was just found missing.
        missingId:
        {
            // Lookups run in field order; if ivBack is present but ivEdit and tvTitle are both
            // absent, the exception names ivEdit.
            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivEdit;
            ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
            if (ivEdit == null) {
                break missingId;
            }

            id = R.id.rlDelete;
            StkLinearLayout rlDelete = ViewBindings.findChildViewById(rootView, id);
            if (rlDelete == null) {
                break missingId;
            }

            id = R.id.rlEvent1;
            RelativeLayout rlEvent1 = ViewBindings.findChildViewById(rootView, id);
            if (rlEvent1 == null) {
                break missingId;
            }

            // Typed as a plain RecyclerView here, while the other bindings in this package use
            // StkRecycleView for rvList.
            id = R.id.rvList;
            RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
            if (rvList == null) {
                break missingId;
            }

            id = R.id.tvCancellation;
            TextView tvCancellation = ViewBindings.findChildViewById(rootView, id);
            if (tvCancellation == null) {
                break missingId;
            }

            id = R.id.tvNoData;
            TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
            if (tvNoData == null) {
                break missingId;
            }

            id = R.id.tvSelector;
            StkTextView tvSelector = ViewBindings.findChildViewById(rootView, id);
            if (tvSelector == null) {
                break missingId;
            }

            id = R.id.tvSelectorAll;
            TextView tvSelectorAll = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectorAll == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after all ten children are found; another root
            // type raises ClassCastException.
            return new ActivityMyCollBinding((LinearLayout) rootView, ivBack, ivEdit, rlDelete, rlEvent1, rvList,
                    tvCancellation, tvNoData, tvSelector, tvSelectorAll, tvTitle);
        }
        // Resources.getResourceName returns a package:type/entry string for the id, which becomes
        // part of the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Wraps the activity_recipes_main layout, whose LinearLayout root holds a bottom navigation view,
 * two image views, a title bar with its text, and a view pager. inflate creates the root and
 * optionally attaches it, then defers to bind, which can also bind a root built elsewhere. bind
 * first takes the root itself as the container, then resolves the six remaining children by id in
 * a fixed order. The first missing child stops binding with a NullPointerException that names its
 * id. All references are stored in final fields once the lookups succeed.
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
import androidx.viewpager.widget.ViewPager;

import com.Brirofen.recipes.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityRecipesMainBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Refers to the same object as rootView, since bind passes the cast root for both; it is never
     * looked up by id.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final BottomNavigationView navigation;

    @NonNull
    public final ImageView rightSearch;

    @NonNull
    public final ImageView rightSet;

    /**
     * The RelativeLayout found under the id title_bar.
     */
    @NonNull
    public final RelativeLayout titleBar;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ViewPager viewpager;

    /**
     * Private, so instances exist only after bind has found every required child.
     */
    private ActivityRecipesMainBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
                                       @NonNull BottomNavigationView navigation, @NonNull ImageView rightSearch,
                                       @NonNull ImageView rightSet, @NonNull RelativeLayout titleBar,
                                       @NonNull TextView titleText, @NonNull ViewPager viewpager) {
        this.rootView = rootView;
        this.container = container;
        this.navigation = navigation;
        this.rightSearch = rightSearch;
        this.rightSet = rightSet;
        this.titleBar = titleBar;
        this.titleText = titleText;
        this.viewpager = viewpager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRecipesMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRecipesMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // Inflation always runs without attaching, so attachment can be decided below; parent must
        // be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_recipes_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRecipesMainBinding bind(@NonNull View rootView) {
        int id;
        // id is assigned before each lookup, so the error path after the block reports whichever
        // lookup broke out.
        missingId:
        {
            // The root view itself serves as the container
            LinearLayout container = (LinearLayout) rootView;

            // The container step does no lookup, so navigation is the first id that can fail; with
            // navigation and viewpager both absent, the message names navigation.
            id = R.id.navigation;
            BottomNavigationView navigation = ViewBindings.findChildViewById(rootView, id);
            if (navigation == null) {
                break missingId;
            }

            id = R.id.rightSearch;
            ImageView rightSearch = ViewBindings.findChildViewById(rootView, id);
            if (rightSearch == null) {
                break missingId;
            }

            id = R.id.rightSet;
            ImageView rightSet = ViewBindings.findChildViewById(rootView, id);
            if (rightSet == null) {
                break missingId;
            }

            // The resource ids for the title bar and its text use underscores, unlike their
            // camelCase fields.
            id = R.id.title_bar;
            RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // viewpager is the final check; once it passes, every field has a non-null value for
            // the constructor.
            id = R.id.viewpager;
            ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
            if (viewpager == null) {
                break missingId;
            }

            // rootView and container receive the same object, so changes through either field
            // affect one view.
            return new ActivityRecipesMainBinding((LinearLayout) rootView, container, navigation, rightSearch, rightSet,
                    titleBar, titleText, viewpager);
        }
        // After a break, id holds the failed lookup; getResourceName turns it into a readable name
        // for the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the activity_recipe_details layout, whose CoordinatorLayout root holds seventeen required
 * children. They are text views, a card, a collapsing toolbar, two view pagers, a rating bar, an
 * image, a scroll view, two tab layouts and a toolbar. Both inflate overloads produce a root and
 * pass it to bind, and bind can also take a root built elsewhere. bind resolves every child in a
 * fixed order and hands them to the private constructor in that same order. If any id is absent,
 * binding fails with a NullPointerException naming the first missing one. The resulting fields are
 * final and refer to views inside the bound tree.
 */
package com.Brirofen.recipes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.Brirofen.recipes.R;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityRecipeDetailsBinding implements ViewBinding {
    /**
     * The root type here is CoordinatorLayout, and bind casts the passed view to it, so the
     * layout's top element must be that class.
     */
    @NonNull private final CoordinatorLayout rootView;
    @NonNull public final TextView appURL;
    @NonNull public final CardView chefCard;
    @NonNull public final CollapsingToolbarLayout collapsingToolbar;
    @NonNull public final TextView ingredients;
    @NonNull public final TextView ingredientsTitle;
    @NonNull public final TextView instructions;
    @NonNull public final TextView instructionsTitle;
    /**
     * pager and pager2 are separate ViewPager instances found under different ids; code using them
     * must not mix them up.
     */
    @NonNull public final ViewPager pager;
    @NonNull public final ViewPager pager2;
    @NonNull public final RatingBar rating;
    @NonNull public final TextView ratingCounter;
    @NonNull public final ImageView recipeImageView;
    @NonNull public final TextView recipeTitle;
    @NonNull public final ScrollView scrollView;
    /**
     * tab2 and tabDots are both TabLayout and are looked up under their own ids.
     */
    @NonNull public final TabLayout tab2;
    @NonNull public final TabLayout tabDots;
    @NonNull public final Toolbar toolbar;

    /**
     * Seven parameters are TextView and several other types repeat, so swapping two arguments of
     * the same type still compiles but binds the wrong view. The call in bind must keep exactly
     * this order.
     */
    private ActivityRecipeDetailsBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView appURL,
                                         @NonNull CardView chefCard, @NonNull CollapsingToolbarLayout collapsingToolbar,
                                         @NonNull TextView ingredients, @NonNull TextView ingredientsTitle,
                                         @NonNull TextView instructions, @NonNull TextView instructionsTitle,
                                         @NonNull ViewPager pager, @NonNull ViewPager pager2, @NonNull RatingBar rating,
                                         @NonNull TextView ratingCounter, @NonNull ImageView recipeImageView,
                                         @NonNull TextView recipeTitle, @NonNull ScrollView scrollView,
                                         @NonNull TabLayout tab2, @NonNull TabLayout tabDots,
                                         @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.appURL = appURL;
        this.chefCard = chefCard;
        this.collapsingToolbar = collapsingToolbar;
        this.ingredients = ingredients;
        this.ingredientsTitle = ingredientsTitle;
        this.instructions = instructions;
        this.instructionsTitle = instructionsTitle;
        this.pager = pager;
        this.pager2 = pager2;
        this.rating = rating;
        this.ratingCounter = ratingCounter;
        this.recipeImageView = recipeImageView;
        this.recipeTitle = recipeTitle;
        this.scrollView = scrollView;
        this.tab2 = tab2;
        this.tabDots = tabDots;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRecipeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRecipeDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // The inflater never attaches; parent only shapes layout params. The manual addView that
        // follows needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_recipe_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRecipeDetailsBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the most recently requested id, so the single error path below can
        // report it without tracking which check failed.
        missingId:
        {
            // findChildViewById is generic, so the cast to the local variable's type happens at
            // assignment; a view of another class under this id raises ClassCastException instead
            // of the missing-view error.
            id = R.id.appURL;
            TextView appURL = ViewBindings.findChildViewById(rootView, id);
            if (appURL == null) {
                break missingId;
            }

            id = R.id.chefCard;
            CardView chefCard = ViewBindings.findChildViewById(rootView, id);
            if (chefCard == null) {
                break missingId;
            }

            // The resource id uses an underscore while the field is camelCase; renaming either
            // side must update this line.
            id = R.id.collapsing_toolbar;
            CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
            if (collapsingToolbar == null) {
                break missingId;
            }

            id = R.id.ingredients;
            TextView ingredients = ViewBindings.findChildViewById(rootView, id);
            if (ingredients == null) {
                break missingId;
            }

            id = R.id.ingredientsTitle;
            TextView ingredientsTitle = ViewBindings.findChildViewById(rootView, id);
            if (ingredientsTitle == null) {
                break missingId;
            }

            id = R.id.instructions;
            TextView instructions = ViewBindings.findChildViewById(rootView, id);
            if (instructions == null) {
                break missingId;
            }

            id = R.id.instructionsTitle;
            TextView instructionsTitle = ViewBindings.findChildViewById(rootView, id);
            if (instructionsTitle == null) {
                break missingId;
            }

            // Both pagers are required; if pager is present but pager2 is not, binding stops here
            // even though pager was found.
            id = R.id.pager;
            ViewPager pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            id = R.id.pager2;
            ViewPager pager2 = ViewBindings.findChildViewById(rootView, id);
            if (pager2 == null) {
                break missingId;
            }

            id = R.id.rating;
            RatingBar rating = ViewBindings.findChildViewById(rootView, id);
            if (rating == null) {
                break missingId;
            }

            id = R.id.ratingCounter;
            TextView ratingCounter = ViewBindings.findChildViewById(rootView, id);
            if (ratingCounter == null) {
                break missingId;
            }

            id = R.id.recipeImageView;
            ImageView recipeImageView = ViewBindings.findChildViewById(rootView, id);
            if (recipeImageView == null) {
                break missingId;
            }

            id = R.id.recipeTitle;
            TextView recipeTitle = ViewBindings.findChildViewById(rootView, id);
            if (recipeTitle == null) {
                break missingId;
            }

            id = R.id.scrollView;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.tab2;
            TabLayout tab2 = ViewBindings.findChildViewById(rootView, id);
            if (tab2 == null) {
                break missingId;
            }

            // The check order follows the field order, so with tab2 and tabDots both absent the
            // message names tab2.
            id = R.id.tabDots;
            TabLayout tabDots = ViewBindings.findChildViewById(rootView, id);
            if (tabDots == null) {
                break missingId;
            }

            // The last lookup; reaching it means the sixteen checks before it all passed.
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The argument order here must match the constructor's parameter order exactly,
            // because many of the arguments share a type.
            return new ActivityRecipeDetailsBinding((CoordinatorLayout) rootView, appURL, chefCard, collapsingToolbar,
                    ingredients, ingredientsTitle, instructions, instructionsTitle, pager, pager2, rating,
                    ratingCounter, recipeImageView, recipeTitle, scrollView, tab2, tabDots, toolbar);
        }
        // This line runs only after a break, with id still set to the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

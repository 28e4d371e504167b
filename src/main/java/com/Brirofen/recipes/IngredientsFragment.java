/*
 * Shows the current recipe's ingredients as HTML-formatted text in the app font, read from the
 * static RecipeDetailsActivity.ingredients, which must be set before this view is created.
 */
package com.Brirofen.recipes;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class IngredientsFragment  extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.text_item, container, false);
        TextView mTextView =  view.findViewById(R.id.textView);
        String ingredients = RecipeDetailsActivity.ingredients;

        Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/didact.otf");
        mTextView.setTypeface(typeface);

        // The literal text "null" is treated the same as an empty string, so in both cases the
        // text view stays blank.
        if (!ingredients.equals("") && !ingredients.equals("null") ){
            // Html.fromHtml turns the markup into styled spans for the TextView.
            Spanned content = Html.fromHtml(ingredients);
            mTextView.setText(content);
        }


        return view;
    }


}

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

/**
 * The directions page of RecipeDetailsActivity, the twin of IngredientsFragment.
 */
public class DirectionsFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.text_item, container, false);
        TextView mTextView = view.findViewById(R.id.textView);
        // Read from the static field RecipeDetailsActivity sets before its pages are created.
        String direction = RecipeDetailsActivity.direction;

        Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/didact.otf");
        mTextView.setTypeface(typeface);

        // An empty string or the literal text "null" leaves the view blank; anything else is
        // rendered as HTML markup.
        if (!direction.equals("") && !direction.equals("null")) {
            Spanned content = Html.fromHtml(direction);
            mTextView.setText(content);
        }

        return view;
    }
}

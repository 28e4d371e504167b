/*
 * Shows three welcome slides in a ViewPager, redrawing the dot row and the button label whenever
 * the page changes. The next button moves one slide forward and, from the last slide, opens the
 * main screen and closes this one so back does not return here. slideTexts sets both the page
 * count and the number of dots.
 */
package com.Brirofen.recipes;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.Brirofen.recipes.databinding.ActivityWelcomeToolsBinding;
import com.Brirofen.recipes.databinding.WelcomeSlideBinding;

/**
 * Welcome slides shown after the splash: one page per text, a dot per page, and a next button that
 * opens RecipesToolsMainActivity after the last page.
 */
public class WelcomeActivity extends AppCompatActivity {

    private final String[] slideTexts = new String[]{
            "海量家常菜谱，早中晚餐随心挑",
            "食材步骤一目了然，跟着做就好",
            "转盘与随心选，帮你决定今天吃什么"
    };

    private ActivityWelcomeToolsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWelcomeToolsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.viewPager.setAdapter(new SlidesAdapter());
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showDots(position);
            }
        });
        // onPageSelected does not fire for the first page, so its dots and label are drawn here.
        showDots(0);

        binding.btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int next = binding.viewPager.getCurrentItem() + 1;
                // On the last slide, index 2, next is 3, which equals the length, so the main
                // screen opens instead.
                if (next < slideTexts.length) {
                    binding.viewPager.setCurrentItem(next);
                } else {
                    startActivity(new Intent(WelcomeActivity.this, RecipesToolsMainActivity.class));
                    // Finishing takes the welcome screen off the back stack.
                    finish();
                }
            }
        });
    }

    /**
     * Redraws one dot per slide, the current one in the primary colour, and names the button for
     * the last slide.
     */
    private void showDots(int current) {
        // Old dots are cleared first; without it each page change would add another row of dots.
        binding.layoutDots.removeAllViews();
        TextView[] dots = new TextView[slideTexts.length];
        for (int i = 0; i < dots.length; i++) {
            dots[i] = new TextView(this);
            dots[i].setText("\u2022");
            dots[i].setTextSize(32);
            dots[i].setTextColor(i == current
                    ? ContextCompat.getColor(this, R.color.colorPrimary) : Color.LTGRAY);
            binding.layoutDots.addView(dots[i]);
        }
        binding.btnNext.setText(current == slideTexts.length - 1 ? "开始使用" : getString(R.string.next_step));
    }

    class SlidesAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return slideTexts.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the slide's root view as its key, so a view matches its key
            // only by identity.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            WelcomeSlideBinding slide = WelcomeSlideBinding.inflate(getLayoutInflater(), container, false);
            slide.textView.setText(slideTexts[position]);
            // The adapter must add the page to the container itself before returning it.
            container.addView(slide.getRoot());
            return slide.getRoot();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The key is the root view, so it can be removed directly.
            container.removeView((View) object);
        }
    }
}

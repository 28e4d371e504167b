/*
 * Hosts the app's five main pages in a ViewPager and keeps the bottom navigation, the pager and
 * the title text in step: swiping checks the menu item at the same index and sets the title, and
 * tapping a menu item moves the pager to that item's index. This works only because the page order
 * equals the menu order. The two top-right buttons open the settings and the box tab screens.
 */
package com.Brirofen.recipes;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.Brirofen.recipes.databinding.ActivityRecipesMainBinding;
import com.Brirofen.recipes.ui.RecipesHomeFragment;
import com.Brirofen.recipes.ui.collect.FragmentInstancePagerAdapter;
import com.Brirofen.recipes.ui.collect.RecipesCollectFragment;
import com.box.app.common.ui.main.BoxTabMainActivity;
import com.box.app.common.ui.setting.BoxSettingMainActivity;
import com.google.android.material.navigation.NavigationBarView;

import app.collect.RandomPickFragment;
import app.collect.TurntableFragment;
import home.HomeFragment;

/**
 * The main screen: five pages in a ViewPager tied both ways to the bottom navigation, the current
 * page's title in the title bar, and buttons to the settings and the box tabs.
 */
public class RecipesToolsMainActivity extends AppCompatActivity {

    /**
     * Set when the user leaves a recipe through home; RecipeDetailsActivity then asks for a review.
     */
    public static boolean readyForReview;

    private ActivityRecipesMainBinding binding;
    private FragmentInstancePagerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRecipesMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Page order matches the item order of menu/navigation_recipes.
        adapter = new FragmentInstancePagerAdapter(getSupportFragmentManager());
        // Each page is given as its fragment class, the title read back by getPageTitle, and a
        // lambda that builds the fragment.
        adapter.append(RecipesHomeFragment.class, "菜谱", () -> new RecipesHomeFragment());
        adapter.append(HomeFragment.class, "发现", () -> HomeFragment.newInstance());
        adapter.append(TurntableFragment.class, "转盘", () -> new TurntableFragment());
        adapter.append(RandomPickFragment.class, "随心", () -> new RandomPickFragment());
        adapter.append(RecipesCollectFragment.class, "收藏", () -> new RecipesCollectFragment());
        // With five pages the limit is 4, so every page stays created while the user switches
        // between them.
        binding.viewpager.setOffscreenPageLimit(adapter.getCount() - 1);
        binding.viewpager.setAdapter(adapter);

        binding.viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                binding.navigation.getMenu().getItem(position).setChecked(true);
                binding.titleText.setText(adapter.getPageTitle(position));
            }
        });
        binding.navigation.setOnItemSelectedListener(new NavigationBarView.OnItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                Menu menu = binding.navigation.getMenu();
                // The tapped item's id is matched to an index by a linear search; for the third
                // item i is 2 and the pager moves to the TurntableFragment page.
                for (int i = 0; i < menu.size(); i++) {
                    if (menu.getItem(i).getItemId() == item.getItemId()) {
                        binding.viewpager.setCurrentItem(i);
                        break;
                    }
                }
                // Returning true lets the navigation show the tapped item as selected.
                return true;
            }
        });
        // onPageSelected is not called for the page shown first, so the initial title is set here.
        binding.titleText.setText(adapter.getPageTitle(binding.viewpager.getCurrentItem()));

        binding.rightSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(RecipesToolsMainActivity.this, BoxSettingMainActivity.class));
            }
        });
        binding.rightSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(RecipesToolsMainActivity.this, BoxTabMainActivity.class));
            }
        });
    }
}

/*
 * Main screen with a three-tab bottom bar. setupTabs wires each tab to a static handler, which
 * marks that tab's icon selected, clears the other two and swaps the content through showFragment.
 * It then clicks the home tab, so the first screen and icon state come from the same path as a
 * user tap. The homeTabActive flag is set by showHomeTab, showMineTab and the second-tab handler,
 * and onKeyDown reads it to decide whether back returns to the home tab or leaves the activity.
 * showFragment removes every recorded fragment before adding the new one to tabFragmentContainer.
 */
package com.box.app.common.ui.main;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import res.ViewIds;
import res.LayoutIds;

import home.HomeFragment;

import settings.SettingsFragmentProvider;

import java.util.ArrayList;
import java.util.List;

public final class BoxTabMainActivity extends androidx.appcompat.app.AppCompatActivity {
    /**
     * showFragment appends each fragment it adds here, and removeAllFragments walks this list to
     * take them out of the fragment manager.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * This flag drives back-key handling: only the home tab sets it.
     */
    private boolean homeTabActive = true;

    private final void removeAllFragments() {
        if (this.fragments != null) {
            for (Fragment item : this.fragments) {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.remove(item);
                transaction.commit();
            }
        }
    }

    private final void setupTabs() {
        LinearLayout bottomBar = findViewById(ViewIds.bottomBar);
        // The bottom bar is made visible here, not left to the layout, so the tabs appear only
        // once their listeners are wired.
        bottomBar.setVisibility(View.VISIBLE);

        LinearLayout tabHome = findViewById(ViewIds.tabHome);
        LinearLayout tabSecond = findViewById(ViewIds.tabSecond);
        LinearLayout tabThird = findViewById(ViewIds.tabThird);

        ImageView iconHome = findViewById(ViewIds.iconHome);
        ImageView iconSecond = findViewById(ViewIds.iconSecond);
        ImageView iconThird = findViewById(ViewIds.iconThird);

        // Each lambda captures the three icons found once above and passes this activity to the
        // static handler.
        tabHome.setOnClickListener((view) -> {
            highlightHomeTab(iconHome, iconSecond, iconThird, this, view);
        });

        tabSecond.setOnClickListener((view) -> {
            highlightSecondTab(iconHome, iconSecond, iconThird, this, view);
        });

        tabThird.setOnClickListener((view) -> {
            highlightThirdTab(iconHome, iconSecond, iconThird, this, view);
        });

        // This click must come after the listeners are set. It runs the home handler, which
        // selects the home icon and shows HomeFragment with homeTabActive true.
        tabHome.performClick();

        ImageView noOpButton = findViewById(ViewIds.noOpButton);
        noOpButton.setOnClickListener((view) -> {
            onNoOpClick(view);
        });
    }

    // 静态方法处理点击事件
    private static void highlightHomeTab(ImageView iconHome, ImageView iconSecond, ImageView iconThird, BoxTabMainActivity activity, View view) {
        // Each handler selects exactly one of the three icons and clears the other two, so
        // state-based icon drawables show which tab is current.
        iconHome.setSelected(true);
        iconSecond.setSelected(false);
        iconThird.setSelected(false);
        activity.showHomeTab();
    }

    private static void highlightSecondTab(ImageView iconHome, ImageView iconSecond, ImageView iconThird, BoxTabMainActivity activity, View view) {
        iconHome.setSelected(false);
        iconSecond.setSelected(true);
        iconThird.setSelected(false);
        // Shows a new HomeFragment; back from here still returns to the home tab.
        activity.homeTabActive = false;
        activity.showFragment(HomeFragment.newInstance());
    }

    private static void highlightThirdTab(ImageView iconHome, ImageView iconSecond, ImageView iconThird, BoxTabMainActivity activity, View view) {
        iconHome.setSelected(false);
        iconSecond.setSelected(false);
        iconThird.setSelected(true);
        // The third tab shows the fragment from SettingsFragmentProvider, and showMineTab clears
        // homeTabActive.
        activity.showMineTab();
    }

    // 按钮点击时触发的空方法
    private static void onNoOpClick(View view) {
        // 不做任何事情
    }

    private final void showFragment(Fragment fragment) {
        removeAllFragments();
        if (this.fragments == null) {
            this.fragments = new ArrayList<>();
        }

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Only the same instance counts as present. newInstance results are new objects, so each
        // tab switch adds a fresh fragment after removing the previous ones.
        if (this.fragments.contains(fragment)) {
            transaction.show(fragment);
        } else {
            transaction.add(ViewIds.tabFragmentContainer, fragment);
            this.fragments.add(fragment);
        }

        transaction.commit();
    }

    private final void showMineTab() {
        // The flag is cleared before the switch, so a back press after this returns to the home
        // tab rather than closing the activity.
        this.homeTabActive = false;
        showFragment(SettingsFragmentProvider.newInstance());
    }

    public final void showHomeTab() {
        // Setting the flag makes the next back press fall through to the default handling and
        // close the activity.
        this.homeTabActive = true;
        showFragment(HomeFragment.newInstance());
    }

    @SuppressLint({"MissingInflatedId"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // It must be requested before setContentView.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LayoutIds.tabMainLayout);
        setupTabs();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back on a non-home tab switches to home through its tab, so the icons follow, and consumes
        // the event. On home it falls through to the default, which closes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!this.homeTabActive) {
                findViewById(ViewIds.tabHome).performClick();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}

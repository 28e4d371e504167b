/*
 * Hosts a title bar and a fragment container that shows the settings fragment. showSettings sets
 * the title, switches the container to the settings fragment and marks settings as showing. The
 * on-screen back button and the hardware back key share one branch: they finish the activity while
 * settings is showing, and otherwise return to settings.
 */
package com.box.app.common.ui.setting;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import res.LayoutIds;
import res.ViewIds;

import settings.SettingsFragmentProvider;

import java.util.ArrayList;
import java.util.List;

public class BoxSettingMainActivity extends AppCompatActivity {
    private TextView titleView;
    /**
     * Every fragment that showFragment has added to the container. It decides between add and
     * show, and is walked on each switch to remove them.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private boolean showingSettings = false;

    /**
     * Commits a separate remove transaction for each tracked fragment. The list itself is left
     * intact, so membership still records which fragments were added earlier.
     */
    private void removeAllFragments() {
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.remove(fragment);
                transaction.commit();
            }
        }
    }

    /**
     * Removes the tracked fragments first, then uses a new transaction to show the fragment if it
     * is already tracked, or to add and track it if not. Example: the first call with the settings
     * instance adds it; a later call finds it in the list and issues show.
     */
    private void showFragment(Fragment fragment) {
        removeAllFragments();
        if (fragments == null) {
            fragments = new ArrayList<>();
        }

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (fragments.contains(fragment)) {
            transaction.show(fragment);
        } else {
            transaction.add(ViewIds.fragmentContainer, fragment);
            fragments.add(fragment);
        }
        transaction.commit();
    }

    public void showSettings() {
        // The flag is set before switching, so any back input after this point closes the
        // activity.
        showingSettings = true;
        titleView.setText("设置");
        showFragment(SettingsFragmentProvider.getInstance());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.settingMain);
        // Mirrors onKeyDown so the on-screen button and the hardware back key behave alike.
        findViewById(ViewIds.backButton).setOnClickListener(v -> {
            if (showingSettings) { // 退出主界面
                finish();
            } else {
                showSettings();
            }
        });
        // Must be assigned before showSettings, which writes the title through this view.
        titleView = findViewById(ViewIds.titleText);
        showSettings();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (showingSettings) { // 退出主界面
                finish();
            } else {
                showSettings();
            }
            // Returning true consumes the key, so the default back handling does not also run.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}

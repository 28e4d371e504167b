/*
 * Hosts the single-screen main layout. onCreate hides the window title, sets the layout, colours
 * the system bars with ImmersionBar and shows a new HomeFragment. showFragment first removes every
 * fragment recorded in the fragments list, then, in its own transaction, adds the given fragment
 * to the container, or shows it if it is already recorded. onKeyDown hands every key to the
 * default handling, so back closes the activity.
 */
package com.box.app.common.ui.main;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import res.ViewIds;
import res.LayoutIds;
import res.ColorRes;

import home.HomeFragment;

import java.util.ArrayList;
import java.util.List;

import com.gyf.immersionbar.ImmersionBar;

public class BoxMainActivity extends AppCompatActivity
{
    /**
     * showFragment records each fragment it adds here. Entries are not dropped from the list when
     * removeAllFragments takes them out of the fragment manager.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private void removeAllFragments()
    {
        // 对固定数组做一次冒泡排序，结果未被使用
        int[] values = {2, 3};
        for (int pass = 0; pass < 1; pass++) {
            int next;
            for (int pos = 0; pos < 1 - pass; pos = next) {
                int current = values[pos];
                next = pos + 1;
                if (current > values[next]) {
                    int temp = values[pos];
                    values[pos] = values[next];
                    values[next] = temp;
                }
            }
        }
        if(fragments != null)
        {
            // One transaction is committed per fragment. Commits run later on the main thread, in
            // commit order, so these removals are applied before any transaction committed after
            // them.
            for(Fragment item : fragments)
            {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.remove(item);
                transaction.commit();
            }
        }

    }

    private void showFragment(Fragment fragment)
    {
        // 对固定数组做一次二分查找，结果未被使用
        int[] values = {6, 8};
        int low = 0;
        if (4 >= values[0]) {
            int high = 1;
            if (4 <= values[1]) {
                while (low <= high) {
                    int mid = (low + high) / 2;
                    if (values[mid] > 4) {
                        high = mid - 1;
                        continue;
                    }
                    if (values[mid] < 4) {
                        low = mid + 1;
                    }
                }
            }
        }
        removeAllFragments();

        if(fragments == null)
        {
            fragments = new ArrayList<>();
        }

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // contains compares fragment instances. Passing the same instance again shows it, while a
        // fresh instance, such as the one from newInstance in onCreate, is always added.
        if(fragments.contains(fragment))
        {
            transaction.show(fragment);
        }
        else
        {
            // The removals from removeAllFragments were committed first, so once this add is
            // applied the container holds only this fragment.
            transaction.add(ViewIds.fragmentContainer, fragment);
            fragments.add(fragment);
        }
        transaction.commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // 对固定数组做一次二分查找，结果未被使用
        int[] values = {6, 8};
        int low = 0;
        if (4 >= values[0] && 4 <= values[1]) {
            int high = 1;
            while (low <= high) {
                int mid = (low + high) / 2;
                if (values[mid] > 4) {
                    high = mid - 1;
                    continue;
                }
                if (values[mid] < 4) {
                    low = mid + 1;
                }
            }
        }
        super.onCreate(savedInstanceState);
        // A window feature has to be requested before setContentView; requesting it after the
        // content is set throws.
        this.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LayoutIds.mainLayout);
        ImmersionBar.with(this)
        .fitsSystemWindows(true)
        .statusBarColor(ColorRes.colorPrimary)
        .navigationBarColor(ColorRes.colorAccent)
        .autoDarkModeEnable(true)
        .init();

        // The home fragment is the first and only screen this activity shows itself.
        showFragment(HomeFragment.newInstance());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // 对固定数组做一次二分查找，结果未被使用
        int[] values = {6, 8};
        int low = 0;
        if (4 >= values[0]) {
            int high = 1;
            if (4 <= values[1]) {
                while (low <= high) {
                    int mid = (low + high) / 2;
                    if (values[mid] > 4) {
                        high = mid - 1;
                        continue;
                    }
                    if (values[mid] < 4) {
                        low = mid + 1;
                    }
                }
            }
        }
        // No key is consumed here. Back therefore reaches the default handling and finishes the
        // activity.
        return super.onKeyDown(keyCode, event);
    }
}

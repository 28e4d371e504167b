/*
 * Builds the recipes home screen. It inflates the layout and creates one RecentFragment per entry
 * in mTitles, passing that title under the "TITLE" argument key. The pages go into a
 * ViewPagerAdapter, and a SlidingTabLayout is bound to the pager with the same titles, so the
 * array order sets both the page order and the tab labels.
 */
package com.Brirofen.recipes.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.Brirofen.recipes.R;
import com.Brirofen.recipes.RecentFragment;
import com.Brirofen.recipes.ViewPagerAdapter;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;

public class RecipesHomeFragment extends Fragment {
    private ViewPager viewPager;
    private SlidingTabLayout tabLayout;
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    /**
     * Seven titles give seven pages, which matches the off-screen limit of 7 set below, so every
     * page is kept loaded once created.
     */
    private final String[] mTitles = new String[]{"全部","热门","今日推荐","排行榜","爱吃肉肉","控糖低碳","健康营养"};

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // sorts a local array; the result is not used
        int[] order = {9, 4};
        for (int i = 0; i < order.length - 1; i++) {
            int min = i;
            for (int j = i + 1; j < order.length; j++) {
                if (order[min] > order[j]) {
                    min = j;
                }
            }
            if (min != i) {
                int tmp = order[i];
                order[i] = order[min];
                order[min] = tmp;
            }
        }

        View root = inflater.inflate(R.layout.fragment_recipes_home, container, false);
        // mFragments is a field that outlives the view, and onCreateView runs again whenever the
        // view is recreated. Without this clear, each recreation would append another seven pages.
        mFragments.clear();
        for(String title : mTitles){
            Fragment fragment = new RecentFragment();
            Bundle bundle = new Bundle();
            bundle.putString("TITLE",title);
            fragment.setArguments(bundle);
            mFragments.add(fragment);
        }
        tabLayout = root.findViewById(R.id.smart);
        viewPager = root.findViewById(R.id.collectVP);
        //设置预加载数量
        viewPager.setOffscreenPageLimit(7);
        // The child fragment manager ties the pages to this fragment's lifecycle rather than the
        // activity's.
        ViewPagerAdapter mAdapter = new ViewPagerAdapter(getChildFragmentManager());

        for(Fragment fragment : mFragments){
            mAdapter.addFragment(fragment);
        }
        viewPager.setAdapter(mAdapter);

        // Tab i is labelled mTitles[i], so the array must stay the same length as the page list
        // built from it.
        tabLayout.setViewPager(viewPager,mTitles);

        return root;
    }
}

package home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.Brirofen.recipes.HomeToolsFragment;
import com.Brirofen.recipes.ViewPagerAdapter;
import com.Brirofen.recipes.databinding.FragmentRecipesHomeBinding;
import com.Brirofen.recipes.ui.PaiHangBangFragment;

import app.collect.MyCollectFragment;
import app.collect.NewHomeFragment;

/**
 * The discover page: four tabs over a ViewPager, 推荐, 分类, 排行 and 收藏.
 */
public class HomeFragment extends Fragment {
    private FragmentRecipesHomeBinding binding;

    private final String[] mTitles = {"推荐", "分类", "排行", "收藏"};

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentRecipesHomeBinding.inflate(inflater, container, false);
        // The pages live inside this fragment, so they go to the child fragment manager; their
        // order must match mTitles.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());
        adapter.addFragment(new NewHomeFragment());
        adapter.addFragment(new HomeToolsFragment());
        adapter.addFragment(PaiHangBangFragment.newInstance(mTitles[2]));
        adapter.addFragment(new MyCollectFragment());
        binding.collectVP.setOffscreenPageLimit(mTitles.length);
        binding.collectVP.setAdapter(adapter);
        binding.smart.setViewPager(binding.collectVP, mTitles);
        return binding.getRoot();
    }
}

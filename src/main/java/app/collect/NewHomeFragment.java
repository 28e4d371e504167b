/*
 * Builds a recipe home screen with a banner, a five-entry tag menu, a horizontal header list, a
 * "guess you like" row and a vertical list of more recommendations. Android calls onAttach,
 * onCreate, onCreateView and onActivityCreated in that order; onActivityCreated wires the adapters
 * and then starts loading data. Network results come back through the ResultCallback inner
 * classes, which fill the adapters on the UI thread. Each row's ivColl tap toggles the item in
 * selectedItems, and every toggle saves the whole list to RecipeListStore.
 */
package app.collect;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Brirofen.recipes.MenuBean;
import com.Brirofen.recipes.R;
import com.Brirofen.recipes.StkResBean;
import com.Brirofen.recipes.StkTagResBean;
import com.Brirofen.recipes.databinding.FragmentNewHomeBinding;
import com.soltalia.activity.AllActivity;
import com.soltalia.activity.BaseWebviewActivity;
import com.soltalia.activity.MenuListActivity;

import app.adapter.BaseAdapter;
import app.listener.OnItemChildClickListener;
import app.listener.OnItemClickListener;
import app.net.ResultCallback;
import app.net.StkResApi;
import app.stk.ui.BannerAdapter;
import app.stk.ui.LikeAdapter;
import app.stk.ui.MenuAdapter;
import app.stk.ui.MoreRecAdapter;
import app.stk.ui.RecAdapter;
import app.thread.ThreadUtil;
import app.util.RecipeListStore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NewHomeFragment extends Fragment {

    /**
     * Set in onCreateView; setupRecyclers and setupBanner read it, so they can only run after the
     * view exists.
     */
    private FragmentNewHomeBinding binding;
    private MenuAdapter menuAdapter;
    private RecAdapter recAdapter;
    private LikeAdapter likeAdapter;
    private MoreRecAdapter moreRecAdapter;

    /**
     * Captured in onAttach and used for layout managers, toasts and opening recipes in the web
     * view.
     */
    public Context context;

    /**
     * Saved collection shared by all three select listeners; initData seeds it from
     * RecipeListStore and each toggle rewrites the stored copy.
     */
    private List<StkResBean> selectedItems = new ArrayList<>();

    /**
     * Pairs a fixed set of five icons with the first five child tags by position, so the first tag
     * gets the first icon.
     */
    private void loadChildTags() {
        String url = "http://recipes.example/api/tag/getChildTagList/jR2sRcRUzlq";

        int[] menuIcons = {
                R.drawable.icon_menu_work,
                R.drawable.icon_menu_family,
                R.drawable.icon_menu_one,
                R.drawable.icon_menu_child,
                R.drawable.icon_menu_jianzhi
        };

        // A new list per call keeps a repeated load from appending to an earlier menu.
        ChildTagCallback callback = new ChildTagCallback(new ArrayList<>(), menuIcons);
        // Page 1 with size 5, matching the number of icons.
        StkResApi.getChildTags(this, url, StkResApi.buildPageParams(1, 5), callback);
    }

    private void loadTagResources() {
        // Load 28 beans, use first 8 for header and remaining for list
        StkResApi.getResBeans(this,
                "http://recipes.example/api/tag/getTagResourceList/cMNGy2SPw9J?page=1&pageSize=28",
                StkResApi.buildPageParams(1, 3),
                new RecListCallback());

        // "Guess you like" list
        StkResApi.getResBeans(this,
                "http://recipes.example/api/tag/getTagResourceList/U149c5uEyl9",
                StkResApi.buildPageParams(1, 4),
                new LikeListCallback());
    }

    /**
     * The two requests return later through their callbacks, while the saved collection is read at
     * once, so it fills the header row before the network results arrive.
     */
    private void initData() {
        setupBanner();

        // 从API加载数据
        loadChildTags();

        // 加载其他API数据
        loadTagResources();

        // Clearing first keeps a second call from adding the saved items twice.
        selectedItems.clear();
        List<StkResBean>  collList = RecipeListStore.loadCollList();
        // Null and empty are treated alike and leave selectedItems empty.
        if (collList != null && collList.size() != 0){
            selectedItems.addAll(collList);
            Log.e("NewHomeLog", "initData mCollList.szie = " + selectedItems.size());

        } else {
            Log.e("NewHomeLog", "initData mCollList null");
        }

        // The header adapter holds a copy, so the saved collection shows in the header row until
        // RecListCallback replaces it with setList, and toggles there change only selectedItems.
        recAdapter.data = new ArrayList<>(selectedItems);
        recAdapter.notifyDataSetChanged();
    }

    /**
     * Must run before initData, which writes straight into recAdapter.data.
     */
    private void setupRecyclers() {
        // Quick tags grid - 5 columns
        binding.rvClass.setLayoutManager(new GridLayoutManager(context, 5));
        menuAdapter = new MenuAdapter(R.layout.item_menu);
        binding.rvClass.setAdapter(menuAdapter);
        menuAdapter.setOnItemClickListener(new MenuClickListener());

        // Header horizontal list
        binding.rvRec.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        recAdapter = new RecAdapter(R.layout.item_rec);
        binding.rvRec.setAdapter(recAdapter);
        recAdapter.setOnItemClickListener(new RecClickListener());
        // The ivColl view in each row goes to RecSelectListener to toggle collection, while a tap
        // on the row itself goes to RecClickListener to open the recipe.
        recAdapter.addChildClickViewIds(R.id.ivColl);
        recAdapter.setOnItemChildClickListener(new RecSelectListener());

        // Guess you like list
        binding.rvLike.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        likeAdapter = new LikeAdapter(R.layout.item_like);
        binding.rvLike.setAdapter(likeAdapter);
        likeAdapter.setOnItemClickListener(new LikeClickListener());
        likeAdapter.addChildClickViewIds(R.id.ivColl);
        likeAdapter.setOnItemChildClickListener(new LikeSelectListener());


        // More recommendations vertical list
        binding.rvMoreReq.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        moreRecAdapter = new MoreRecAdapter(R.layout.item_more_rec);
        binding.rvMoreReq.setAdapter(moreRecAdapter);
        moreRecAdapter.setOnItemClickListener(new MoreRecClickListener());
        moreRecAdapter.addChildClickViewIds(R.id.ivColl);
        moreRecAdapter.setOnItemChildClickListener(new MoreRecSelectListener());

        // The three "all" links differ only in the section title they pass on.
        binding.tvAll1.setOnClickListener(v -> openAllPage(getString(R.string.most_new_rec), v));
        binding.tvAll2.setOnClickListener(v -> openAllPage(getString(R.string.guess_you_like), v));
        binding.tvAll3.setOnClickListener(v -> openAllPage(getString(R.string.most_more_rec), v));
    }

    private void setupBanner() {
        List<Integer> bannerImages = Arrays.asList(
                R.drawable.icon_banner_1,
                R.drawable.icon_banner_2,
                R.drawable.icon_banner_3
        );

        // The calls are chained on the banner; the fragment is registered as the banner's
        // lifecycle observer.
        binding.banner.setAdapter(new BannerAdapter(bannerImages))
                .setBannerGalleryEffect(14, 18, 1f)
                .addBannerLifecycleObserver(this);
    }

    public NewHomeFragment() {
        // Required empty public constructor
    }

    private String param1Value;
    private String param2Value;

    /**
     * The title is handed over through the static AllActivity.tagName rather than an intent extra,
     * so it has to be set before startPage runs.
     */
    public void openAllPage(String title, View view) {
        AllActivity.tagName = title;
        startPage(AllActivity.class);
    }

    /**
     * Starts the target with an intent that carries no extras; any input must already be in that
     * class's static fields.
     */
    public void startPage(Class<? extends Activity> cls) {
        Intent intent = new Intent(getActivity(), cls);
        startActivity(intent);
    }

    /**
     * Copies the tapped menu entry's hashid and name into MenuListActivity's static fields, then
     * opens it.
     */
    public class MenuClickListener implements OnItemClickListener {
        @Override
        public void onItemClick(BaseAdapter<?, ?> adapter, View view, int position) {
            MenuBean menuBean = menuAdapter.getItem(position);
            MenuListActivity.tagId = menuBean.hashid;
            MenuListActivity.title = menuBean.name;
            startPage(MenuListActivity.class);
        }
    }

    public class MoreRecClickListener implements OnItemClickListener {

        @Override
        public void onItemClick(BaseAdapter<?, ?> adapter, View view, int position) {
            // Opens the tapped recommendation's URL in the web view, with its name as the title.
            BaseWebviewActivity.start(context, moreRecAdapter.getItem(position).getUrl(),
                    moreRecAdapter.getItem(position).getName());
        }
    }

    /**
     * Toggles collection for a row in the more-recommendations list: the bean's own selected flag
     * and its place in selectedItems change together.
     */
    public class MoreRecSelectListener implements OnItemChildClickListener {

        @Override
        public void onItemChildClick(BaseAdapter<?, ?> adapter, View view, int position) {
            StkResBean item = moreRecAdapter.getItem(position);
            Log.e("NewHomeLog", "MoreReqAdapterItemChildClick " + item.getName() + " " + item.isSelected());

            if (item.isSelected()) {
                // move to un select
                item.setSelected(false);
                selectedItems.remove(item);
            } else {
                item.setSelected(true);
                selectedItems.add(item);
            }
            // Saving after every toggle keeps the stored collection equal to selectedItems.
            RecipeListStore.saveCollList(selectedItems);

            // Redraws only the tapped row so its ivColl reflects the new flag.
            moreRecAdapter.notifyItemChanged(position);
        }
    }

    /**
     * Opens the tapped "guess you like" item in the web view.
     */
    public class LikeClickListener implements OnItemClickListener {

        @Override
        public void onItemClick(BaseAdapter<?, ?> adapter, View view, int position) {
            StkResBean item = likeAdapter.getItem(position);
            BaseWebviewActivity.start(context, item.getUrl(),
                    item.getName());
        }
    }

    /**
     * Opens the tapped header item in the web view.
     */
    public class RecClickListener implements OnItemClickListener {

        @Override
        public void onItemClick(BaseAdapter<?, ?> adapter, View view, int position) {
            BaseWebviewActivity.start(context, recAdapter.getItem(position).getUrl(),
                    recAdapter.getItem(position).getName());
        }
    }

    /**
     * Same toggle as MoreRecSelectListener, applied to the "guess you like" row.
     */
    public class LikeSelectListener implements OnItemChildClickListener {

        @Override
        public void onItemChildClick(BaseAdapter<?, ?> adapter, View view, int position) {
            StkResBean item = likeAdapter.getItem(position);
            Log.e("NewHomeLog", "LikeAdapterItemChildClick " + item.getName() + " " + item.isSelected());

            if (item.isSelected()) {
                // move to un select
                item.setSelected(false);
                selectedItems.remove(item);
            } else {
                item.setSelected(true);
                selectedItems.add(item);
            }

            RecipeListStore.saveCollList(selectedItems);
            likeAdapter.notifyItemChanged(position);
        }
    }

    /**
     * Same toggle for the header row; before RecListCallback replaces it, that row holds the copy
     * of the saved collection, so tapping there removes a saved item.
     */
    public class RecSelectListener implements OnItemChildClickListener {
        @Override
        public void onItemChildClick(BaseAdapter<?, ?> adapter, View view, int position) {
            StkResBean item = recAdapter.getItem(position);
            Log.e("NewHomeLog", "RecAdapterItemChildClick " + item.getName() + " " + item.isSelected());

            if (item.isSelected()) {
                // move to un select
                item.setSelected(false);
                selectedItems.remove(item);
            } else {
                item.setSelected(true);
                selectedItems.add(item);
            }

            RecipeListStore.saveCollList(selectedItems);
            recAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupRecyclers();
        initData();
    }


    @Override
    public void onActivityResult(final int requestCode, int resultCode, final Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            Log.e("NewXX", "onActivityResult");
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            param1Value = getArguments().getString("param1");
            param2Value = getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The binding is kept so the later setup methods can reach the banner and lists.
        binding = FragmentNewHomeBinding.inflate(getLayoutInflater());

        return binding.getRoot();
    }


    /**
     * Handles child tags API callback
     */
    public class ChildTagCallback implements ResultCallback<List<StkTagResBean>> {
        /**
         * Collects the menu entries built from one response; it is created empty for each request.
         */
        public final List<MenuBean> items;
        public final int[] icons;

        public ChildTagCallback(List<MenuBean> items, int[] icons) {
            this.items = items;
            this.icons = icons;
        }

        @Override
        public void onResult(boolean success, String message, List<StkTagResBean> tagBeans) {
            Log.e("HomeReq", "h " + tagBeans.size());
            if (!success) {
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                return;
            }

            // Caps entries at the icon count: 7 tags give 5 entries, 3 tags give 3 entries using
            // the first three icons.
            int count = Math.min(tagBeans.size(), icons.length);
            for (int i = 0; i < count; i++) {
                items.add(new MenuBean(icons[i], tagBeans.get(i).getName(), tagBeans.get(i).getHashid()));
            }

            // The entries are built on the callback's thread, and only the adapter update is
            // posted to the UI thread.
            ThreadUtil.runOnUiThread(new Runnable() {
                public void run() {
                    menuAdapter.setList(items);
                }
            });
        }
    }

    /**
     * Handles recommendation list callback: the first 8 items go to the header list,
     * the remaining ones to the more-recommendations list
     */
    public class RecListCallback implements ResultCallback<List<StkResBean>> {
        /**
         * The whole body, success check included, runs on the UI thread.
         */
        @Override
        public void onResult(boolean success, String message, List<StkResBean> stkResBeans) {
            ThreadUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (success) {
                        // With 28 beans, splitIndex is 8: items 0-7 go to the header and 8-27 to
                        // the more list. With 5 beans the header gets all 5 and the more list is
                        // empty.
                        int splitIndex = Math.min(8, stkResBeans.size());
                        // subList returns views backed by stkResBeans rather than new lists.
                        List<StkResBean> headerItems = stkResBeans.subList(0, splitIndex);
                        List<StkResBean> listItems = stkResBeans.subList(splitIndex, stkResBeans.size());
                        recAdapter.setList(headerItems);
                        moreRecAdapter.setList(listItems);
                    } else {
                        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                    }
                }
            });
        }
    }

    /**
     * Handles like list API callback
     */
    public class LikeListCallback implements ResultCallback<List<StkResBean>> {
        @Override
        public void onResult(boolean success, String message, List<StkResBean> stkResBeans) {
            Log.e("HomeReq", "g "+ stkResBeans.size());
            ThreadUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (success) {
                        likeAdapter.setList(stkResBeans);
                    } else {
                        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                    }
                }
            });
        }
    }
}

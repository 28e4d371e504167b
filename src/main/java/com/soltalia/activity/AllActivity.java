/*
 * Shows a two-column grid of resources for the tag held in the static tagName and pages them in
 * from an endpoint chosen by that tag. onCreate first lets initView create the one adapter that
 * fits the tag; loadUrlByTag then pairs that adapter with its URL and passes both to setupRefresh,
 * whose listeners reset or advance pageNumber and call loadList. LoadResultCallback replaces the
 * list for page 1, appends for later pages, and closes the matching refresh or load-more state.
 * Clicks on an item's collect icon flip its selected flag and call hook methods that are empty
 * here.
 */
package com.soltalia.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import com.Brirofen.recipes.R;
import com.Brirofen.recipes.StkResBean;
import com.Brirofen.recipes.databinding.ActivityAllBinding;

import java.util.List;

import app.net.ResultCallback;
import app.net.StkResApi;
import app.stk.ui.LikeAdapter;
import app.stk.ui.RecAdapter;
import app.util.StatusBarHelper;

import app.adapter.BaseAdapter;

import app.listener.OnItemChildClickListener;
import app.listener.OnItemClickListener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.header.ClassicsHeader;

import com.scwang.smart.refresh.footer.ClassicsFooter;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class AllActivity extends AppCompatActivity implements View.OnClickListener {

    private ActivityAllBinding binding;

    /**
     * Must be set before the activity is created, because initView calls equals on it and a null
     * value throws there; being static, one value is shared by every instance.
     */
    public static String tagName;

    /**
     * One-based page of the latest request, read by the callback when the response arrives to
     * decide between replacing and appending.
     */
    private int pageNumber;
    /**
     * Only the adapter matching tagName is created; the other stays null for the activity's life.
     */
    private RecAdapter recAdapter;
    private LikeAdapter likeAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAllBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        StatusBarHelper.setLightStatusBar(this);
        StatusBarHelper.setLightStatusBarEnabled(true, this);

        initView();

        // Runs after initView because it reads the adapter fields that initView assigns; in the
        // other order it would pass a null adapter.
        loadUrlByTag();
    }

    // 根据不同的标签决定列表请求的数据来源地址及列表适配器，并配置刷新
    public void loadUrlByTag(){
        String url;
        BaseAdapter baseAdapter;
        // These branches must mirror initView's so the chosen adapter exists; any other tag
        // returns early, leaving the list empty with no refresh listeners.
        if(tagName.equals("今日推荐")||tagName.equals("更多推荐")){
            url="http://api.recipes.example/api/tag/getTagResourceList/cMNGy2SPw9J";
            baseAdapter=recAdapter;
        }else if(tagName.equals("猜你喜欢")){
            url="http://api.recipes.example/api/tag/getTagResourceList/U149c5uEyl9";
            baseAdapter=likeAdapter;
        }else {
            // The header title is still set by initView, so an unknown tag shows only its title.
            return;
        }
        setupRefresh(url,baseAdapter);
    }

    // 配置下拉刷新和上拉加载更多的监听器，设置刷新头部和底部的视图，并自动开始刷新
    private void setupRefresh(String url,BaseAdapter adapter){
        binding.freshLayout.setRefreshHeader(new ClassicsHeader(this));
        binding.freshLayout.setRefreshFooter(new ClassicsFooter(this));
        binding.freshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes the callback call setList, so a pull-down after three
                // loaded pages leaves just the fresh first page.
                pageNumber=1;
                loadList(url,adapter);
            }
        });
        binding.freshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageNumber++;
                loadList(url,adapter);
            }
        });
        // Triggers onRefresh, so the first load is always page 1.
        binding.freshLayout.autoRefresh();
    }

    // 初始化界面布局组件及事件监听器，设置列表项点击事件
    public void initView() {
        binding.iHeader.ivBack.setOnClickListener(this);
        binding.iHeader.tvTitle.setText(tagName);
        binding.rvList.setLayoutManager(new GridLayoutManager(this, 2));
        if(tagName.equals("今日推荐")||tagName.equals("更多推荐")){
            recAdapter=new RecAdapter(R.layout.item_rec_all);
            binding.rvList.setAdapter(recAdapter);
            recAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseAdapter<?, ?> adapter, View view, int position) {
                    BaseWebviewActivity.start(
                            AllActivity.this,
                            recAdapter.getItem(position).getUrl(),
                            recAdapter.getItem(position).getName()
                    );
                }
            });
            // Registers the collect icon so its clicks reach the child-click listener below.
            recAdapter.addChildClickViewIds(R.id.ivColl);
            recAdapter.setOnItemChildClickListener(new ToggleRecItemListener());
        }else if(tagName.equals("猜你喜欢")){
            likeAdapter=new LikeAdapter(R.layout.item_like_list);
            binding.rvList.setAdapter(likeAdapter);
            likeAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseAdapter<?, ?> adapter, View view, int position) {
                    BaseWebviewActivity.start(
                            AllActivity.this,
                            likeAdapter.getItem(position).getUrl(),
                            likeAdapter.getItem(position).getName()
                    );
                }
            });
            likeAdapter.addChildClickViewIds(R.id.ivColl);
            likeAdapter.setOnItemChildClickListener(new ToggleLikeItemListener());
        }
    }

    @Override
    public void onClick(View v) {
        // The back arrow is the only view registered with this listener.
        if (v.getId() == R.id.ivBack) {
            onBackPressed();
        }
    }

    // 加载列表数据，根据页码和页面大小发起网络请求并处理加载结果
    public void loadList(String url,BaseAdapter adapter) {
        // Page size is fixed at 10 and sent both in the query string and through buildPageParams;
        // page 3 asks for "?page=3&pageSize=10".
        int pageSize = 10;
        StkResApi.getResBeans(
                this,
                url + "?page=" + pageNumber + "&pageSize=" + pageSize,
                StkResApi.buildPageParams(pageNumber, pageSize),
                new LoadResultCallback(adapter)
        );
    }

    public class LoadResultCallback implements ResultCallback<List<StkResBean>> {

        /**
         * Each request carries its own adapter, so a response updates the list it was made for.
         */
        public final BaseAdapter adapter;

        public LoadResultCallback(BaseAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onResult(boolean success, String message, List<StkResBean> data) {
            if (!success) {
                Toast.makeText(AllActivity.this, message, Toast.LENGTH_LONG).show();
                // On failure, only the page number decides whether the refresh or the load-more
                // finishes. The list is left unchanged, and a failed page is asked for again next.
                if (pageNumber == 1) {
                    binding.freshLayout.finishRefresh();
                } else {
                    // A load-more of page 3 that fails sets pageNumber back to 2, so the next
                    // load-more increments it to 3 again.
                    pageNumber--;
                    binding.freshLayout.finishLoadMore();
                }
                return;
            }
            // The hook sees the raw page before the adapter changes, for both first and later
            // pages.
            onListLoaded(data);
            if (pageNumber == 1) {
                // Page 1 replaces all rows; each later page is added after the existing ones.
                adapter.setList(data);
                binding.freshLayout.finishRefresh();
            } else {
                adapter.addData(data);
                binding.freshLayout.finishLoadMore();
            }
        }
    }

    /**
     * Empty hook that subclasses can override to act on each successfully loaded page.
     */
    public void onListLoaded(List<StkResBean> data) {

    }

    /**
     * Empty hook called after an item's flag is turned on.
     */
    public void onBeanSelected(StkResBean beanInfo) {

    }

    /**
     * Empty hook called after an item's flag is turned off.
     */
    public void onBeanDeselected(StkResBean beanInfo) {

    }

    // 点击推荐列表项的子视图时切换该项的选中状态并刷新该项
    public class ToggleRecItemListener implements OnItemChildClickListener {

        @Override
        public void onItemChildClick(BaseAdapter<?, ?> adapter, View view, int position) {
            // Reads from the field rather than the adapter argument; they are the same object
            // because this listener is attached only to recAdapter.
            StkResBean beanInfo = recAdapter.getItem(position);
            if (beanInfo.isSelected()) {
                beanInfo.setSelected(false);
                onBeanDeselected(beanInfo);
            } else {
                beanInfo.setSelected(true);
                onBeanSelected(beanInfo);
            }
            // The flag is changed on the bean in place, so rebinding just this row is enough to
            // redraw the icon.
            recAdapter.notifyItemChanged(position);
        }
    }

    // 点击猜你喜欢列表项的子视图时切换该项的选中状态并刷新该项
    public class ToggleLikeItemListener implements OnItemChildClickListener {

        @Override
        public void onItemChildClick(BaseAdapter<?, ?> adapter, View view, int position) {
            // Same toggle as the recommendation listener, but reading likeAdapter, the only
            // adapter this listener is attached to.
            StkResBean beanInfo = likeAdapter.getItem(position);
            if (beanInfo.isSelected()) {
                beanInfo.setSelected(false);
                onBeanDeselected(beanInfo);
            } else {
                beanInfo.setSelected(true);
                onBeanSelected(beanInfo);
            }
            // Redraws only the toggled row so its icon reflects the new flag.
            likeAdapter.notifyItemChanged(position);
        }
    }
}

/*
 * Shows a paged, pull-to-refresh list of recipe resources for one tag, using the tag id and header
 * text read from static fields. onCreate builds the views, then initRefresh calls autoRefresh, so
 * the first request goes out as page 1 without a pull. Each refresh or load-more calls
 * loadResources, and its callback switches to the UI thread before handing the batch to
 * onResourcesLoaded. It then replaces or appends the adapter data and closes the matching refresh
 * indicator. Tapping a row opens its url in a web view, and tapping its ivColl child toggles the
 * item's selected flag and calls the empty select or deselect hook.
 */
package com.soltalia.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.Brirofen.recipes.R;
import com.Brirofen.recipes.StkResBean;
import com.Brirofen.recipes.databinding.ActivityMenuListBinding;

import app.stk.ui.CollectionAdapter;

import app.listener.OnItemChildClickListener;
import app.listener.OnItemClickListener;

import com.scwang.smart.refresh.header.ClassicsHeader;

import app.net.ResultCallback;
import app.net.StkResApi;

import com.scwang.smart.refresh.footer.ClassicsFooter;

import app.adapter.BaseAdapter;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.thread.ThreadUtil;

import app.util.ClickDebouncer;
import app.util.StatusBarHelper;

import java.util.List;

public class MenuListActivity
        extends AppCompatActivity
        implements View.OnClickListener, OnItemClickListener
{
    /**
     * Set in onCreate; every other method reaches the views through it, so none of them may run
     * before onCreate.
     */
    private ActivityMenuListBinding binding;
    private CollectionAdapter adapter;
    /**
     * Starts at 0; refresh sets it to 1 and load-more adds one before each request, which a failed
     * load-more takes back. Only page 1 replaces the list, any other value appends.
     */
    private int page;

    /**
     * Static, so every instance shares them, and a value set for one list is also seen by any list
     * opened later.
     */
    public static String tagId;
    public static String title;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        binding = ActivityMenuListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        StatusBarHelper.setLightStatusBar(this);
        StatusBarHelper.setLightStatusBarEnabled(true, this);

        // initViews must run first because the refresh started in initRefresh leads to callbacks
        // that write into the adapter.
        initViews();
        initRefresh();
    }

    public void initViews()
    {
        binding.iHeader.ivBack.setOnClickListener(this);
        binding.iHeader.tvTitle.setText(title);

        binding.rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CollectionAdapter(R.layout.item_menu_list);
        // The adapter's own load-more is switched off; paging here comes from the refresh layout's
        // footer listener.
        adapter.loadMoreEnabled = false;
        binding.rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        // Only clicks on ivColl are routed to ItemSelectListener; other taps on the row go to
        // onItemClick.
        adapter.addChildClickViewIds(R.id.ivColl);
        adapter.setOnItemChildClickListener(new ItemSelectListener());
    }

    public class ItemSelectListener
            implements OnItemChildClickListener
    {
        @Override
        public void onItemChildClick(BaseAdapter<?, ?> listAdapter, View view,
                                     int position)
        {
            StkResBean item = MenuListActivity.this.adapter.getItem(position);
            // The selected state is kept on the bean itself, so it survives the row being rebound
            // while scrolling.
            if (item.isSelected()) {
                item.setSelected(false);
                onItemDeselected(item);
            }
            else {
                item.setSelected(true);
                onItemSelected(item);
            }
            // Redraws only the tapped row, not the whole list.
            MenuListActivity.this.adapter.notifyItemChanged(position);
        }
    }
    /**
     * Empty hooks for subclasses; each is called right after the flag changes.
     */
    public void onItemSelected(@NonNull StkResBean item) {}
    public void onItemDeselected(@NonNull StkResBean item) {}

    public void initRefresh()
    {
        binding.freshLayout.setRefreshHeader(new ClassicsHeader(this));
        binding.freshLayout.setRefreshFooter(new ClassicsFooter(this));
        binding.freshLayout.setOnRefreshListener(new OnRefreshListener()
        {
            @Override
            public void onRefresh(RefreshLayout refreshLayout)
            {
                MenuListActivity.this.page = 1;
                loadResources();
            }
        });
        binding.freshLayout.setOnLoadMoreListener(new OnLoadMoreListener()
        {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout)
            {
                // The page is advanced before the request; ResourceCallback steps it back if the
                // request fails.
                MenuListActivity.this.page++;
                loadResources();
            }
        });
        // Fires onRefresh, which loads page 1 when the screen opens.
        binding.freshLayout.autoRefresh();
    }


    public void loadResources()
    {
        // The page size is fixed at 10, so page 3 gives "?page=3&pageSize=10", and the same page
        // goes into the params passed alongside.
        String url = "http://recipes-api.example/api/tag/getTagResourceList/"
                + tagId+ "?page=" + page + "&pageSize=" + 10;
        StkResApi.getResBeans(this, url,
                StkResApi.buildPageParams(page, 10),
                new ResourceCallback());
    }

    public void onResourcesLoaded(@NonNull List<StkResBean> resList) {}

    public class ResourceCallback
            implements ResultCallback<List<StkResBean>>
    {
        @Override
        public void onResult(boolean isSuccess, String message,
                               List<StkResBean> resList)
        {
            // The result may arrive off the main thread, while Toast and the adapter must be used
            // on it.
            ThreadUtil.runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    if (!isSuccess) {
                        Toast.makeText(MenuListActivity.this, message,
                                Toast.LENGTH_LONG).show();
                        // A failed refresh leaves page at 1, so the next load-more still asks for
                        // page 2.
                        if (MenuListActivity.this.page == 1) {
                            MenuListActivity.this.binding.freshLayout.finishRefresh();
                        } else {
                            // the failed page is asked for again by the next load-more
                            MenuListActivity.this.page--;
                            MenuListActivity.this.binding.freshLayout.finishLoadMore();
                        }
                        return;
                    }
                    // The hook sees the raw batch before the adapter is changed.
                    onResourcesLoaded(resList);
                    // the first page replaces the list, later pages are appended
                    if (MenuListActivity.this.page == 1) {
                        MenuListActivity.this.adapter.setList(resList);
                        MenuListActivity.this.binding.freshLayout.finishRefresh();
                    } else {
                        MenuListActivity.this.adapter.addData(resList);
                        MenuListActivity.this.binding.freshLayout.finishLoadMore();
                    }
                }
            });
        }
    }



    @Override
    public void onClick(View v)
    {
        // Repeated taps within the debounce window are dropped, so the back action runs only once.
        if (ClickDebouncer.isFastClick()) {
            return;
        }

        if (v.getId() == R.id.ivBack) {
            onBackPressed();
        }
    }

    @Override
    public void onItemClick(BaseAdapter<?, ?> listAdapter, View itemView, int position)
    {
        StkResBean item = adapter.getItem(position);
        // The item's name becomes the web view's title.
        BaseWebviewActivity.start(this, item.getUrl(), item.getName());
    }
}

/*
 * Opens the address passed in the Intent extra "网址" in a WebView, with an optional title bar above
 * it. onCreate reads the extras and picks status and navigation bar colours from substrings of
 * that address, then applies them with ImmersionBar. It then sets up the title bar and its back
 * button and configures the WebView settings. A WebViewClient keeps clicked links in the same
 * view, and only after that is the first address loaded. The titleBar and webView fields are
 * assigned only in onCreate.
 */
package com.box.app.common.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import res.ColorRes;
import res.LayoutIds;
import res.ViewIds;

import com.gyf.immersionbar.ImmersionBar;

public class WebBrowserActivity extends androidx.appcompat.app.AppCompatActivity
{
    private View titleBar;
    private WebView webView;

    @SuppressLint("MissingInflatedId")
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // 对固定数组做一次插入排序，结果未被使用
        int[] values = {1, 5};
        for (int index = 1; index < 2; index++) {
            int current = values[index];
            int pos;
            for (pos = index; pos > 0; pos--) {
                int prev = pos - 1;
                if (current >= values[prev]) {
                    break;
                }
                values[pos] = values[prev];
            }
            values[pos] = current;
        }
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.webBrowserLayout);      // 使用固定的布局

        //1.判断是否要显示标题（0不显示，1显示标题栏）
        Intent intent = getIntent();
        // The address is read under this exact Chinese key. url.contains is called on it directly
        // below, so callers must always supply it.
        String url = intent.getStringExtra("网址");
        // Only the value 1 shows the title bar; the default 0 or any other number hides it with
        // GONE, so it takes no space in the layout.
        int isShowTitleBar = intent.getIntExtra("isShowTitleBar", 0);
        String title = intent.getStringExtra("title");
        
        //2.自定义状态栏
        int statusBarColor = ColorRes.colorPrimary;
        int navigationBarColor = ColorRes.colorAccent;
        // The first matching branch wins. A URL containing both "password" and "dianjita" gets
        // colorDark and keeps colorAccent for the navigation bar. Only the last branch changes the
        // navigation bar colour.
        if(url.contains("password"))
        {
            statusBarColor = ColorRes.colorDark;
        }
        else if(url.contains("fadingjiejiari"))
        {
            statusBarColor = ColorRes.colorLight;
        }
        else if(url.contains("suijimimashengchengqi") || url.contains("dianjita"))
        {
            statusBarColor = ColorRes.colorHighlight;
            navigationBarColor = ColorRes.colorHighlight;
        }
        // fitsSystemWindows(true) pads the content so the coloured system bars do not cover the
        // title bar. autoDarkModeEnable lets the library switch the bar icons between dark and
        // light to suit the chosen colours.
        ImmersionBar.with(this)
        .fitsSystemWindows(true)
        .statusBarColor(statusBarColor)
        .navigationBarColor(navigationBarColor)
        .autoDarkModeEnable(true)
        .init();

        //3.加载标题
        titleBar = findViewById(ViewIds.titleBarLayout);
        titleBar.setVisibility(isShowTitleBar == 1 ? View.VISIBLE : View.GONE);
        TextView tvTitle = titleBar.findViewById(ViewIds.titleTextView);
        // The title is set even when the bar is hidden. A missing title extra gives null, which
        // leaves the TextView empty.
        tvTitle.setText(title);
        // The back button sits inside titleBar, so when the bar is hidden the system back key is
        // the only way out.
        View backButton = titleBar.findViewById(ViewIds.backButton);
        backButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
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
                finish();  // 返回
            }
        });

        //4.加载网页
        webView = findViewById(ViewIds.webView);
        WebSettings webSettings = webView.getSettings();
        // 禁用缓存：

        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 执行清除缓存操作：
        // 清除 WebView 缓存
        webView.clearCache(true);

        // www.dute.org 的页面不启用以下配置
        if (!url.contains("www.dute.org"))
        {
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
            webSettings.setJavaScriptEnabled(true);
            webSettings.setDomStorageEnabled(true);
        }
        // Zoom is off. Wide viewport plus overview mode scale a page laid out wider than the
        // screen down to the screen width, and SINGLE_COLUMN fits the content into one column.
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);


        webView.setWebViewClient(new WebViewClient()
        {
            // 在当前 WebView 中加载点击的链接
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url)
            {
                // 对固定数组做一次插入排序，结果未被使用
                int[] values = {1, 5};
                for (int index = 1; index < 2; index++) {
                    int current = values[index];
                    int pos;
                    for (pos = index; pos > 0; pos--) {
                        int prev = pos - 1;
                        if (current >= values[prev]) {
                            break;
                        }
                        values[pos] = values[prev];
                    }
                    values[pos] = current;
                }
                // The link is loaded here and true is returned, so the WebView treats the
                // navigation as handled. Every link, on any host, therefore stays in this
                // activity. The settings chosen above from the first address stay in force for
                // later pages.
                view.loadUrl(url);
                return true;
            }
        });

        // The client is set before this first load, so redirects of the initial page also pass
        // through shouldOverrideUrlLoading.
        webView.loadUrl(url);
    }



}

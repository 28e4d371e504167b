/*
 * Shows an agreement page: reads a title and a content address from the launching Intent, puts the
 * title in the header TextView and loads the address into the WebView. The extras are looked up
 * under the keys held in titleExtraKey and contentExtraKey, so callers must set both with those
 * same keys before starting the activity. Tapping the back image calls finish(), which returns to
 * whatever started the page.
 */
package com.box.app.common.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import res.LayoutIds;
import res.ViewIds;

/*
 * 协议页面：顶部有返回键和标题，下方用 WebView 加载内容
 * */
public class BoxXieYiActivity extends androidx.appcompat.app.AppCompatActivity {
    /**
     * These fields are public and non-final, so callers build the Intent with them; reassigning
     * either one changes which extra onCreate reads.
     */
    public static String titleExtraKey = "TITLE";
    public static String contentExtraKey = "CONTENT";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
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
        // The layout must be set before the findViewById calls below, because the views they look
        // up only exist once it is inflated.
        setContentView(LayoutIds.xieYiLayout);      // 使用固定的布局

        Intent intent = getIntent();
        String title = intent.getStringExtra(titleExtraKey).toString();
        String content = intent.getStringExtra(contentExtraKey).toString();

        TextView titleTextView = findViewById(ViewIds.titleText);
        titleTextView.setText(title);  // 设置动态标题

        WebView webView = findViewById(ViewIds.webView);
        // The CONTENT extra goes to loadUrl, so it has to be an address the WebView can open, not
        // raw HTML text.
        webView.loadUrl(content);

        ImageView backButton = findViewById(ViewIds.backButton);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
                finish();  // 返回
            }
        });
    }
}

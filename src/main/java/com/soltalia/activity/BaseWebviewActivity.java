/*
 * Opens a web page whose url and title arrive as intent extras, put there by the static start
 * helper, and shows the title in a bound header above the WebView.
 */
package com.soltalia.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.Brirofen.recipes.R;
import com.Brirofen.recipes.databinding.ItemHeader2Binding;

import app.util.WebViewLoader;

/**
 * Shows one resource link in a WebView under a header with its title; the back arrow closes it.
 */
public class BaseWebviewActivity extends AppCompatActivity {

    public static void start(Context context, String url, String title) {
        Intent intent = new Intent(context, BaseWebviewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_webview);
        String url = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");

        // The header is an included layout, so its binding is attached to the existing view rather
        // than inflated.
        ItemHeader2Binding header = ItemHeader2Binding.bind(findViewById(R.id.header));
        header.tvTitle.setText(title);
        header.ivBack.setOnClickListener(v -> finish());

        WebView webView = findViewById(R.id.webView);
        // Loading is handed to WebViewLoader with this activity as the context.
        WebViewLoader.loadWebContent(this, webView, url, null);
    }
}

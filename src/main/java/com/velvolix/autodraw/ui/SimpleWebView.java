/*
 * Shows the page given in the "url" extra in a WebView and keeps links the page follows inside
 * that same view.
 */
package com.velvolix.autodraw.ui;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.velvolix.autodraw.BaseActivity;
import com.velvolix.autodraw.R;

public class SimpleWebView extends BaseActivity {
    String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        url = getIntent().getStringExtra("url");
        setContentView(R.layout.simple_webview);
        WebView web_view = findViewById(R.id.simple_web);
        web_view.loadUrl(url);
        // Keep link navigation inside this WebView
        web_view.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                // Returning true tells the WebView the load was handled here, since it was already
                // loaded into this view.
                return true;
            }
        });
    }
}

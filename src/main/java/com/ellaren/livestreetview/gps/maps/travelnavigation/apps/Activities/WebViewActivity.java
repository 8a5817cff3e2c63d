/*
 * Displays the web page whose address arrives in the "link" intent extra, in a WebView with
 * JavaScript enabled. The WebViewClient keeps links the user follows inside this same WebView.
 */
package com.ellaren.livestreetview.gps.maps.travelnavigation.apps.Activities;

import app.resources.LayoutRes;
import app.resources.ResourceIds;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class WebViewActivity extends BaseActivity {
    String url;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_web_view);

        url = getIntent().getStringExtra("link");
        WebView webView =findViewById(ResourceIds.webView);
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return false;
            }
        });
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(url);

    }

}

/*
 * Loads the page named by the demo_url string resource into the layout's WebView, and lets back
 * step through its history.
 */
package com.calmetix.glcelectronics;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

public class DemoVideo extends AppCompatActivity {

    public WebView webView;

    @Override
    public void onBackPressed() {
        // Back walks the WebView history first; only when there is no page to return to does the
        // activity close normally.
        if (webView.canGoBack())
            webView.goBack();
        else super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_demo_video);

        webView = findViewById(R.id.mWebView);

        webView.loadUrl(getString(R.string.demo_url));
    }
}

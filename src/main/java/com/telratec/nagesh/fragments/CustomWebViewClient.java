/*
 * Loads every link in the same WebView and returns true, so the navigation is never handed to
 * another app.
 */
package com.telratec.nagesh.fragments;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps links that the About page opens inside its WebView.
 */
public class CustomWebViewClient extends WebViewClient {

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}

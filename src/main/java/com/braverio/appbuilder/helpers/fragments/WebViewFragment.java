/*
 * Shows the URL given to newInstance in a WebView that onCreateView creates directly, with no
 * layout file.
 */
package com.braverio.appbuilder.helpers.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows one web page. Links followed inside it load in the same view rather than a browser.
 */
public class WebViewFragment extends Fragment {
    /**
     * newInstance stores the URL under this Bundle key, and onCreateView reads it back from there.
     */
    private static final String ARG_URL = "url";

    public static WebViewFragment newInstance(String url) {
        WebViewFragment fragment = new WebViewFragment();
        Bundle args = new Bundle();
        args.putString(ARG_URL, url);
        // Arguments are kept when the fragment is recreated, so the URL survives.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WebView webView = new WebView(getContext());
        webView.setWebViewClient(new WebViewClient());
        // This expects the fragment to be built through newInstance, which sets the arguments read
        // here.
        webView.loadUrl(getArguments().getString(ARG_URL));
        return webView;
    }
}

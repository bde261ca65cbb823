/*
 * Shows one URL in a BridgeWebView inside a pull-to-refresh layout. setUrl stores the URL and
 * header flag as arguments, and initView reads them, wires the page callbacks and loads the page
 * through load. Each refresh and the reload button also go through load. onPageFinished is what
 * stops the refresh spinner, so load stops it itself when offline, where no page load follows.
 */
package com.sj33333.wisdomtown.leliu.fragment;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.sj33333.wisdomtown.leliu.R;
import com.sj33333.wisdomtown.leliu.Util.AppUtil;
import com.sj33333.wisdomtown.leliu.jsbridge.BridgeWebView;
import com.sj33333.wisdomtown.leliu.view.VerticalSwipeRefreshLayout;

/**
 * A web page with pull to reload. Its header is shown when it is a tab of its own and hidden when
 * it is a page inside another screen.
 */
public class WebFragment extends BaseFragment {
    BridgeWebView bw_web;
    VerticalSwipeRefreshLayout srl_web;
    ConstraintLayout mClWebheader;
    TextView tv_rightTitle;
    ImageView iv_more;
    TextView mTvTitle;
    ImageView no_network;

    private String url;

    /**
     * Arguments are restored with a recreated fragment, so the URL survives. Returning this lets
     * callers build and configure a fragment in one expression.
     */
    public WebFragment setUrl(String url, boolean header) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putBoolean("header", header);
        setArguments(bundle);
        return this;
    }

    @Override
    protected int setResourceId() {
        return R.layout.fragment_web;
    }

    @Override
    protected void initView() {
        url = getArguments().getString("url");
        mClWebheader.setVisibility(getArguments().getBoolean("header") ? View.VISIBLE : View.GONE);
        // Setting a WebViewClient also keeps clicked links inside this view rather than handing
        // them to a browser.
        bw_web.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                srl_web.setRefreshing(false);
            }
        });
        bw_web.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // The header title follows the loaded page's own title, not a title passed in.
                mTvTitle.setText(title);
            }
        });
        srl_web.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull reloads the page now shown. getUrl is null until something has loaded,
                // e.g. when the first load was skipped offline, so the start URL is used instead.
                load(bw_web.getUrl() == null ? url : bw_web.getUrl());
            }
        });
        load(url);
    }

    /**
     * Loads the page, or shows no_network in its place when there is no network.
     */
    private void load(String page) {
        boolean online = isNetworkConnected(context);
        // The two views swap, so when offline the placeholder image replaces the page rather than
        // overlaying it.
        no_network.setVisibility(online ? View.GONE : View.VISIBLE);
        bw_web.setVisibility(online ? View.VISIBLE : View.GONE);
        if (online) {
            bw_web.loadUrl(page);
        } else {
            srl_web.setRefreshing(false);
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                // On the first page there is no history, so back does nothing.
                if (bw_web.canGoBack()) {
                    bw_web.goBack();
                }
                break;
            case R.id.tv_righttitle:
                // Returns to the start URL, not the page now shown.
                load(url);
                break;
            case R.id.iv_more:
                AppUtil.share(context, mTvTitle.getText().toString(), bw_web.getUrl());
                break;
        }
    }
}

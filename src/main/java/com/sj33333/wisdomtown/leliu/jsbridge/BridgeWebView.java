/*
 * A WebView that turns on JavaScript in its layout constructor, so every instance inflated from
 * XML runs page scripts.
 */
package com.sj33333.wisdomtown.leliu.jsbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The web view of the web screens, with JavaScript on.
 */
public class BridgeWebView extends WebView {
    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
    }
}

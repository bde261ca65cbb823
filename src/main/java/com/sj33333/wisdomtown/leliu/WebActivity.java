/*
 * Full-screen single page: the title comes from the extra, the right header text becomes a close
 * button, and back walks the page's history before leaving the screen.
 */
package com.sj33333.wisdomtown.leliu;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sj33333.wisdomtown.leliu.Util.AppUtil;
import com.sj33333.wisdomtown.leliu.jsbridge.BridgeWebView;

/**
 * One web page, opened with the extras "url" and "title". It uses the web tab's layout without
 * pull to reload.
 */
public class WebActivity extends BaseActivity {
    TextView tv_title;
    LinearLayout ll_back;
    TextView tv_rightTitle;
    ImageView iv_more;

    private BridgeWebView webView;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_web;
    }

    @Override
    protected void initView() {
        tv_title.setText(getIntent().getStringExtra("title"));
        tv_rightTitle.setText("关闭");
        // The shared layout wraps the page in srl_web; disabling it stops a pull from starting a
        // refresh.
        findViewById(R.id.srl_web).setEnabled(false);
        webView = findViewById(R.id.bw_web);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                // Back first steps through pages opened inside the view and closes the screen only
                // from the first page.
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
                break;
            case R.id.tv_righttitle:
                finish();
                break;
            case R.id.iv_more:
                // Shares the view's current URL, which may be a page reached by following links,
                // under the title from the extra.
                AppUtil.share(context, tv_title.getText().toString(), webView.getUrl());
                break;
        }
    }
}

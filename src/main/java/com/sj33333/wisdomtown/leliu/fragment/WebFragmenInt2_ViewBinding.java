/*
 * Butter Knife binding for WebFragmenInt2. It fills the fragment's web view, swipe refresh layout,
 * header, title and no-network image fields from the layout. Clicks on the right title, the more
 * icon and the back area go to WebFragmenInt2.onClick through debouncing listeners. unbind,
 * allowed once, nulls those fields and removes the three listeners.
 */
package com.sj33333.wisdomtown.leliu.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sj33333.wisdomtown.leliu.R;
import com.sj33333.wisdomtown.leliu.jsbridge.BridgeWebView;
import com.sj33333.wisdomtown.leliu.view.VerticalSwipeRefreshLayout;

public class WebFragmenInt2_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind; the null check there rejects a repeated call.
   */
  private WebFragmenInt2 target;

  /**
   * These views are kept only so unbind can detach their listeners.
   */
  private View tvRighttitleView;
  private View ivMoreView;
  private View llBackView;

  @UiThread
  public WebFragmenInt2_ViewBinding(final WebFragmenInt2 target, View source) {
    this.target = target;

    View view;
    target.bw_web = Utils.findRequiredViewAsType(source, R.id.bw_web, "field 'bw_web'", BridgeWebView.class);
    target.srl_web = Utils.findRequiredViewAsType(source, R.id.srl_web, "field 'srl_web'", VerticalSwipeRefreshLayout.class);
    target.mClWebheader = Utils.findRequiredViewAsType(source, R.id.header_web, "field 'mClWebheader'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_righttitle, "field 'tv_rightTitle' and method 'onClick'");
    target.tv_rightTitle = Utils.castView(view, R.id.tv_righttitle, "field 'tv_rightTitle'", TextView.class);
    tvRighttitleView = view;
    // Repeat taps in quick succession are debounced before reaching onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'iv_more' and method 'onClick'");
    target.iv_more = Utils.castView(view, R.id.iv_more, "field 'iv_more'", ImageView.class);
    ivMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.no_network = Utils.findRequiredViewAsType(source, R.id.no_network, "field 'no_network'", ImageView.class);
    // The back area has a listener but no field, so only llBackView keeps it for unbind.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WebFragmenInt2 target = this.target;
    // Calling unbind twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bw_web = null;
    target.srl_web = null;
    target.mClWebheader = null;
    target.tv_rightTitle = null;
    target.iv_more = null;
    target.mTvTitle = null;
    target.no_network = null;

    // Detaching the listeners frees the reference to the fragment that each of them captures.
    tvRighttitleView.setOnClickListener(null);
    tvRighttitleView = null;
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}

/*
 * Butter Knife binding for UserFragment. The constructor looks up the header views by id into the
 * fragment's fields and attaches a debouncing click listener to each of the eight clickable rows,
 * every one forwarding to UserFragment.onClick. The View fields below hold those rows so that
 * unbind can detach the listeners. unbind clears the fragment's fields and listeners and may run
 * only once.
 */
package com.sj33333.wisdomtown.leliu.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sj33333.wisdomtown.leliu.R;

public class UserFragment_ViewBinding implements Unbinder {
  /**
   * Set to null once unbind has run, which is how a second unbind is detected.
   */
  private UserFragment target;

  /**
   * Each clickable view is kept only so unbind can remove its listener.
   */
  private View ivUserSettingsView;
  private View llAccountCenterView;
  private View rlAppShareView;
  private View llAccountCollectView;
  private View llAccountCouponView;
  private View llAccountArgueView;
  private View rlAccountAboutView;
  private View llUserAvatarView;

  @UiThread
  public UserFragment_ViewBinding(final UserFragment target, View source) {
    this.target = target;

    View view;
    target.user_title = Utils.findRequiredViewAsType(source, R.id.tv_account_username, "field 'user_title'", TextView.class);
    target.user_icon = Utils.findRequiredViewAsType(source, R.id.iv_account_headpic, "field 'user_icon'", ImageView.class);
    target.iconFrame = Utils.findRequiredViewAsType(source, R.id.iv_account_frame, "field 'iconFrame'", FrameLayout.class);
    // The settings icon is both a field and a click target, so it is looked up once, cast for the
    // field, and then given the listener.
    view = Utils.findRequiredView(source, R.id.iv_user_settings, "field 'iv_user_settings' and method 'onClick'");
    target.iv_user_settings = Utils.castView(view, R.id.iv_user_settings, "field 'iv_user_settings'", ImageView.class);
    ivUserSettingsView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap does not start the same
    // activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_account_center, "method 'onClick'");
    llAccountCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_app_share, "method 'onClick'");
    rlAppShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_account_collect, "method 'onClick'");
    llAccountCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_account_coupon, "method 'onClick'");
    llAccountCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_account_argue, "method 'onClick'");
    llAccountArgueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_account_about, "method 'onClick'");
    rlAccountAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_avatar, "method 'onClick'");
    llUserAvatarView = view;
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
    UserFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before anything else is cleared, so any later call trips the check above.
    this.target = null;

    // Clearing the fields stops the fragment holding views from a layout that is going away.
    target.user_title = null;
    target.user_icon = null;
    target.iconFrame = null;
    target.iv_user_settings = null;

    // Removing each listener releases the anonymous listener, which holds the fragment through the
    // captured target.
    ivUserSettingsView.setOnClickListener(null);
    ivUserSettingsView = null;
    llAccountCenterView.setOnClickListener(null);
    llAccountCenterView = null;
    rlAppShareView.setOnClickListener(null);
    rlAppShareView = null;
    llAccountCollectView.setOnClickListener(null);
    llAccountCollectView = null;
    llAccountCouponView.setOnClickListener(null);
    llAccountCouponView = null;
    llAccountArgueView.setOnClickListener(null);
    llAccountArgueView = null;
    rlAccountAboutView.setOnClickListener(null);
    rlAccountAboutView = null;
    llUserAvatarView.setOnClickListener(null);
    llUserAvatarView = null;
  }
}

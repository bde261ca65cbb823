/*
 * Connects a WebActivityShow0 to its layout. The constructor looks up the title text, back layout,
 * view pager, share icon and favourite icon in a source view and stores them in the activity's
 * fields. Taps on the three clickable views all go to the activity's single onClick, which tells
 * them apart by the view it receives. Those three views are also kept here, so unbind can later
 * remove their listeners. unbind may run only once, after construction, and a second call throws.
 */
package com.sj33333.wisdomtown.leliu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WebActivityShow0_ViewBinding implements Unbinder {
    private WebActivityShow0 target;
    private View rlBackView;
    private View shareView;
    private View favorView;

    @UiThread
    public WebActivityShow0_ViewBinding(WebActivityShow0 activity) {
        // The window's decor view is the search root, so every required id must be somewhere in
        // the activity's content view.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public WebActivityShow0_ViewBinding(final WebActivityShow0 target, View source) {
        this.target = target;

        // A required lookup throws if the id is missing or the view has a different type; the
        // quoted text names the field in that error message.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        View view;
        // Each clickable view is found once, then cast into the activity's field and kept in
        // rlBackView so unbind can reach it after the activity's field has been cleared.
        view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'onClick'");
        target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
        rlBackView = view;
        // DebouncingOnClickListener drops a second tap that arrives before the first one has been
        // handled, so onClick does not run twice for a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mVp = Utils.findRequiredViewAsType(source, R.id.viewpager_web, "field 'mVp'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.iv_share, "field 'iv_share' and method 'onClick'");
        target.iv_share = Utils.castView(view, R.id.iv_share, "field 'iv_share'", ImageView.class);
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_favor, "field 'iv_favor' and method 'onClick'");
        target.iv_favor = Utils.castView(view, R.id.iv_favor, "field 'iv_favor'", ImageView.class);
        favorView = view;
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
        // Nulling this.target straight after the check means a second unbind hits the check and
        // throws, instead of clearing everything again.
        WebActivityShow0 target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tv_title = null;
        target.rl_back = null;
        target.mVp = null;
        target.iv_share = null;
        target.iv_favor = null;

        // Removing the listeners stops the views from keeping the activity reachable through the
        // anonymous listeners, which capture target.
        rlBackView.setOnClickListener(null);
        rlBackView = null;
        shareView.setOnClickListener(null);
        shareView = null;
        favorView.setOnClickListener(null);
        favorView = null;
    }
}

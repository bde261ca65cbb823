/*
 * Connects a WebActivity to its layout. The constructor fills the activity's title, back layout,
 * right-hand title text and "more" icon fields from a source view. Taps on the last three views
 * are sent to the activity's shared onClick. Those views are also held here so unbind can detach
 * their listeners, and unbind may run only once.
 */
package com.sj33333.wisdomtown.leliu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WebActivity_ViewBinding implements Unbinder {
    private WebActivity target;
    private View llBackView;
    private View rightTitleView;
    private View moreView;

    @UiThread
    public WebActivity_ViewBinding(WebActivity activity) {
        // The decor view is the lookup root, so all four ids must be in the activity's inflated
        // content.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public WebActivity_ViewBinding(final WebActivity target, View source) {
        this.target = target;

        View view;
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        // The back area is found as a plain view, then cast to LinearLayout; a different type in
        // the layout throws with the quoted field name.
        view = Utils.findRequiredView(source, R.id.ll_back, "field 'll_back' and method 'onClick'");
        target.ll_back = Utils.castView(view, R.id.ll_back, "field 'll_back'", LinearLayout.class);
        llBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The layout id is spelled tv_righttitle while the field is tv_rightTitle, so a rename has
        // to keep both spellings in step.
        view = Utils.findRequiredView(source, R.id.tv_righttitle, "field 'tv_rightTitle' and method 'onClick'");
        target.tv_rightTitle = Utils.castView(view, R.id.tv_righttitle, "field 'tv_rightTitle'", TextView.class);
        rightTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_more, "field 'iv_more' and method 'onClick'");
        target.iv_more = Utils.castView(view, R.id.iv_more, "field 'iv_more'", ImageView.class);
        moreView = view;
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
        // The target is read into a local variable before this.target is nulled, so that a
        // repeated unbind throws "Bindings already cleared."
        WebActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tv_title = null;
        target.ll_back = null;
        target.tv_rightTitle = null;
        target.iv_more = null;

        // Each listener is removed before the reference to its view is dropped; if the order were
        // reversed, the view would no longer be reachable to clear.
        llBackView.setOnClickListener(null);
        llBackView = null;
        rightTitleView.setOnClickListener(null);
        rightTitleView = null;
        moreView.setOnClickListener(null);
        moreView = null;
    }
}

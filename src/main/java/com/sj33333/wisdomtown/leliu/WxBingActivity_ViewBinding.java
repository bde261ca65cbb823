/*
 * Connects a WxBingActivity to its layout. The constructor fills the toolbar, agreement checkbox,
 * phone field, code field and code button from a source view, and sends taps on the code button
 * and the login text to the activity's onClick. The two tappable views are held here so unbind can
 * remove their listeners. unbind may run only once.
 */
package com.sj33333.wisdomtown.leliu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WxBingActivity_ViewBinding implements Unbinder {
    private WxBingActivity target;
    private View buttonGetVerificationView;
    private View loginView;

    @UiThread
    public WxBingActivity_ViewBinding(WxBingActivity activity) {
        // The decor view is the lookup root, so every id below must be in the activity's content
        // view.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public WxBingActivity_ViewBinding(final WxBingActivity target, View source) {
        this.target = target;

        View view;
        // Plain fields are fetched with a type check, and a missing or wrongly typed view throws
        // with the quoted field name.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_activity_binding, "field 'toolbar'", Toolbar.class);
        target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox_activity_login2, "field 'checkbox'", CheckBox.class);
        target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_activity_login2_phone, "field 'editPhone'", EditText.class);
        target.editVerification = Utils.findRequiredViewAsType(source, R.id.edit_activity_login2_veri, "field 'editVerification'", EditText.class);
        view = Utils.findRequiredView(source, R.id.button_activity_login2_get_verification, "field 'buttonGetVerification' and method 'onClick'");
        target.buttonGetVerification = Utils.castView(view, R.id.button_activity_login2_get_verification, "field 'buttonGetVerification'", TextView.class);
        buttonGetVerificationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The login text has a click handler but no field in the activity, so it is kept only in
        // loginView for unbind.
        view = Utils.findRequiredView(source, R.id.text_activity_login2_login, "method 'onClick'");
        loginView = view;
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
        // Reading into a local variable and then nulling this.target makes any later unbind throw,
        // instead of clearing fields twice.
        WxBingActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.toolbar = null;
        target.checkbox = null;
        target.editPhone = null;
        target.editVerification = null;
        target.buttonGetVerification = null;

        // The listeners are cleared so the views stop referring to the activity captured by the
        // anonymous listeners.
        buttonGetVerificationView.setOnClickListener(null);
        buttonGetVerificationView = null;
        loginView.setOnClickListener(null);
        loginView = null;
    }
}

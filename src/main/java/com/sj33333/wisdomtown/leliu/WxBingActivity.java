/*
 * The phone-binding screen. It requests a verification code for the entered phone number and then
 * logs in with the phone and code, adding the WeChat openid and unionid when they were passed in
 * the intent. Both requests report back through callBack, where the login flag decides whether a
 * reply is stored and closes the page or is only shown as a toast. Leaving with the up arrow first
 * asks the user to confirm.
 */
package com.sj33333.wisdomtown.leliu;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sj33333.wisdomtown.leliu.Util.AppUtil;
import com.sj33333.wisdomtown.leliu.aes.MsgCrypt;
import com.sj33333.wisdomtown.leliu.bean.PostData;
import com.sj33333.wisdomtown.leliu.network.NetWork;

import org.json.JSONException;
import org.json.JSONObject;

import org.reactivestreams.Subscription;

public class WxBingActivity extends BaseActivity {

    /**
     * These views are filled in by WxBingActivity_ViewBinding and must not be read before it has
     * run.
     */
    @BindView(R.id.button_activity_login2_get_verification)
    TextView buttonGetVerification;
    @BindView(R.id.toolbar_activity_binding)
    Toolbar toolbar;
    @BindView(R.id.checkbox_activity_login2)
    CheckBox checkbox;
    @BindView(R.id.edit_activity_login2_phone)
    EditText editPhone;
    @BindView(R.id.edit_activity_login2_veri)
    EditText editVerification;
    private MsgCrypt crypt;
    /**
     * Assigned in initView; the click handler and callbacks use it for toasts and saveLogin, so
     * they rely on initView having run first.
     */
    private Context context;
    private Subscription subscription;
    private String openid;
    private String unionid;
    private String TAG = "WxBingActivity.class";

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow opens a confirmation dialog instead of closing the page, and returning
            // true marks the item as handled; other items go to the superclass.
            case android.R.id.home:
                showExitDialog();
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    private void showExitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("请进行绑定，否则无法登录！");
        // A null listener only closes the dialog, so the user stays on the binding screen.
        builder.setPositiveButton("继续绑定", null);
        builder.setNegativeButton("退出登录", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        builder.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_wxbing;
    }

    @Override
    protected void initView() {
        toolbar.setTitle("绑定手机");
        // The toolbar must be installed before getSupportActionBar is called, or the call returns
        // null and the up arrow is never shown.
        setSupportActionBar(toolbar);//设置actionbar
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        context = this;
        // Both values are null when the screen is opened without these extras, for example from a
        // flow that does not start with WeChat.
        openid = getIntent().getStringExtra("openid");
        unionid = getIntent().getStringExtra("unionid");
    }

    @OnClick({R.id.button_activity_login2_get_verification, R.id.text_activity_login2_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_activity_login2_get_verification:
                // The phone text is sent as typed, with no format check; callBack(false) means the
                // reply is only shown as a toast.
                compositeDisposable.add(netWork.connect(App.apiService.sendCode(
                        new PostData().add("phone", editPhone.getText().toString()).getMap()), callBack(false)));
                break;
            case R.id.text_activity_login2_login:
                // The agreement checkbox must be ticked; break leaves before any request is built.
                if (!checkbox.isChecked()) {
                    AppUtil.toast("请阅读并同意用户协议", context);
                    break;
                }
                PostData postData = new PostData();
                postData.add("phone", editPhone.getText().toString())
                        .add("code", editVerification.getText().toString());
                // Only openid is checked, and unionid is added with it unchecked, so both are sent
                // or neither is.
                if (openid != null) {
                    postData.add("openid", openid).add("unionid", unionid);
                }
                compositeDisposable.add(netWork.connect(App.apiService.login(postData.getMap()), callBack(true)));
                break;
            default:
                break;
        }
    }

    /**
     * Toasts the reply's info; a login reply with status "1" is stored instead and closes the page.
     */
    private NetWork.OnConnectCallBack<String> callBack(final boolean login) {
        // For example, a login reply that saveLogin accepts closes the page, while a code-request
        // reply {"info":"sent"} only shows "sent". optString gives an empty toast text when "info"
        // is missing.
        return new NetWork.OnConnectCallBack<String>() {
            @Override
            public void onSuccess(String data) throws JSONException {
                JSONObject reply = new JSONObject(data);
                if (login && AppUtil.saveLogin(context, reply)) {
                    finish();
                } else {
                    AppUtil.toast(reply.optString("info"), context);
                }
            }

            @Override
            public void onFailed(Throwable e) {
                // String.valueOf prints "null" instead of failing when the exception has no
                // message.
                Log.e(TAG, String.valueOf(e.getMessage()));
                AppUtil.toast("网络错误，请稍后重试", context);
            }
        };
    }
}

package com.sj33333.wisdomtown.leliu;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sj33333.wisdomtown.leliu.aes.MsgCrypt;

import org.reactivestreams.Subscription;

public class WxBingActivity extends BaseActivity {

    @BindView(R.id.button_activity_login2_get_verification)
    TextView buttonGetVerification;
    @BindView(R.id.toolbar_activity_binding)
    Toolbar toolbar;
    @BindView(R.id.checkbox_activity_login2)
    CheckBox checkbox;
    @BindView(R.id.edit_activity_login2_phone)
    EditText editPhone;
    @BindView(R.id.edit_activity_login2_veri)
    EditText veri;
    private MsgCrypt crypt;
    private Context context;
    private Subscription subscription;
    private String openid;
    private String unionid;
    private String TAG = "WxBingActivity.class";

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                showJudeDialog();
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    private void showJudeDialog() {
        AlertDialog.Builder mAlertDialog = new AlertDialog.Builder(this);
        mAlertDialog.setTitle("提示");
        mAlertDialog.setMessage("请进行绑定，否则无法登录！");
        mAlertDialog.setPositiveButton("继续绑定", null);
        mAlertDialog.setNegativeButton("退出登录", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        mAlertDialog.show();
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
    protected void intiView() {
        toolbar.setTitle("绑定手机");
        setSupportActionBar(toolbar);//设置actionbar
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        openid = getIntent().getStringExtra("openid");
        unionid = getIntent().getStringExtra("unionid");
    }

    @OnClick({R.id.button_activity_login2_get_verification, R.id.text_activity_login2_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_activity_login2_get_verification:

                break;
            default:
                break;
        }
    }
}

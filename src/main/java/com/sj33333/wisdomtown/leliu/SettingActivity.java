/*
 * Settings screen whose logout button clears the stored user and token, then closes the screen.
 */
package com.sj33333.wisdomtown.leliu;

import android.view.View;

import com.sj33333.wisdomtown.leliu.Util.AppUtil;

public class SettingActivity extends BaseActivity {

    @Override
    protected int setLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView() {
        findViewById(R.id.btn_logout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passing null makes setUser also blank the token, so checkUserLoginState turns
                // false.
                AppUtil.setUser(context, null);
                finish();
            }
        });
    }
}

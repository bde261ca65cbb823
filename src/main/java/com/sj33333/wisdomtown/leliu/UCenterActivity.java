/*
 * Shows the stored user's nickname, WeChat binding state and round avatar. It expects a logged-in
 * user, because getUserInfo re-reads preferences and gives null when no user is stored.
 */
package com.sj33333.wisdomtown.leliu;

import android.widget.ImageView;
import android.widget.TextView;

import com.sj33333.wisdomtown.leliu.Util.AppUtil;
import com.sj33333.wisdomtown.leliu.Util.GlideUtils;
import com.sj33333.wisdomtown.leliu.bean.UserInfo;

public class UCenterActivity extends BaseActivity {

    @Override
    protected int setLayoutId() {
        return R.layout.activity_ucenter;
    }

    @Override
    protected void initView() {
        UserInfo userInfo = AppUtil.getUserInfo(context);
        ((TextView) findViewById(R.id.tv_nickname)).setText(userInfo.getNickname());
        ((TextView) findViewById(R.id.tv_wechat)).setText(userInfo.getAuth_wechat() == 1 ? "微信已绑定" : "微信未绑定");
        GlideUtils.LoadCircleImage(context, userInfo.getAvatar(), (ImageView) findViewById(R.id.iv_avatar));
    }
}

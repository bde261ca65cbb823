/*
 * Account page fragment. Its header shows the signed-in user's nickname and round avatar, and its
 * rows open the account, settings, sharing and web pages. Each onResume calls checkUp. When
 * offline, checkUp shows the locally stored user; when online, it calls getProfile, whose success
 * goes through saveAndShowUser and whose failure clears the stored user and resets the header.
 * userIconUrl remembers the avatar on screen so an unchanged one is not reloaded, and hasResumed
 * lets clickUp refresh only after the first resume.
 */
package com.sj33333.wisdomtown.leliu.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.sj33333.wisdomtown.leliu.AboutActivity;
import com.sj33333.wisdomtown.leliu.App;
import com.sj33333.wisdomtown.leliu.LoginActivity;
import com.sj33333.wisdomtown.leliu.MainActivity;
import com.sj33333.wisdomtown.leliu.MyNewsActivity;
import com.sj33333.wisdomtown.leliu.R;
import com.sj33333.wisdomtown.leliu.SettingActivity;
import com.sj33333.wisdomtown.leliu.UCenterActivity;
import com.sj33333.wisdomtown.leliu.Util.AppUtil;
import com.sj33333.wisdomtown.leliu.Util.GlideUtils;
import com.sj33333.wisdomtown.leliu.WebActivity;
import com.sj33333.wisdomtown.leliu.bean.UserInfo;
import com.sj33333.wisdomtown.leliu.network.NetWork;

import org.json.JSONException;

public class UserFragment extends BaseFragment{

    @BindView(R.id.iv_account_headpic)
    ImageView user_icon;
    @BindView(R.id.iv_account_frame)
    FrameLayout iconFrame;
    @BindView(R.id.tv_account_username)
    TextView user_title;
    @BindView(R.id.iv_user_settings)
    ImageView iv_user_settings;

    private UserInfo userInfo;
    private String userIconUrl="";
    private boolean hasResumed=false;
    @Override
    protected int setResourceId() {
        return R.layout.fragment_user;
    }
    @OnClick({R.id.ll_account_center,R.id.rl_app_share,R.id.ll_account_collect, R.id.ll_account_coupon, R.id.ll_account_argue,
            R.id.rl_account_about,R.id.iv_user_settings,R.id.ll_user_avatar})
    public void onClick(View view){
        Intent intent;
        switch (view.getId()){
            case R.id.rl_account_about:
                intent=new Intent(context, AboutActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_app_share:
                ((MainActivity)context).openAppShare();
                break;
            case R.id.iv_user_settings:
                intent=new Intent(context, SettingActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_user_avatar:
                if (AppUtil.checkUserLoginState(context)){
                    intent=new Intent(context, UCenterActivity.class);
                }else {
                    intent=new Intent(context, LoginActivity.class);
                }
                startActivity(intent);
                break;
            case R.id.ll_account_collect:
                if (AppUtil.checkUserLoginState(context)){
                    intent=new Intent(context, MyNewsActivity.class);
                }else {
                    intent=new Intent(context, LoginActivity.class);
                }
                startActivity(intent);
                break;
            case R.id.ll_account_coupon:
                if (AppUtil.checkUserLoginState(context)) {
                    // WebActivity receives the page to show through the url and title extras; the
                    // coupon page address is fixed.
                    intent = new Intent(context, WebActivity.class);
                    intent.putExtra("url", "https://smartcity.town.example/index.php/api/shop?redirect=myExchange/list&auto_redirect=true");
                    intent.putExtra("title", "我的优惠卷");
                } else {
                    intent = new Intent(context, LoginActivity.class);
                }
                startActivity(intent);
                break;
            case R.id.ll_account_argue:
                if (AppUtil.checkUserLoginState(context)) {
                    // The complaint list address puts the id from AppUtil.getOpenUUID between
                    // fixed path parts, so the page is specific to the current login.
                    String url = "https://smartcity.town.example/app/hotchat/4/" + AppUtil.getOpenUUID(getContext()) + "/own";
                    intent = new Intent(context, WebActivity.class);
                    intent.putExtra("url", url);
                    intent.putExtra("title", "我的投诉举报");
                } else {
                    intent = new Intent(context, LoginActivity.class);
                }
                startActivity(intent);
                break;
            case R.id.ll_account_center:
                if (AppUtil.checkUserLoginState(context)) {
                    intent = new Intent(context, WebActivity.class);
                    intent.putExtra("url", "https://smartcity.town.example/app/integral");
                    intent.putExtra("title", "会员中心");
                } else {
                    intent = new Intent(context, LoginActivity.class);
                }
                startActivity(intent);
                break;
        }
    }
    /**
     * Refreshes the header from login state. Logged in and offline uses the stored UserInfo,
     * logged in and online refetches the profile, and logged out shows the login prompt and the
     * default icon.
     */
    public void checkUp() {
        Log.i("UserFragment1", "checkUp:");
        if (AppUtil.checkUserLoginState(context)) {
            if (!isNetworkConnected(context)) {
                userInfo = AppUtil.getUserInfo(context);
                user_title.setText(userInfo.getNickname());
                String headpic = userInfo.getAvatar();
                // Glide is asked to load only when the avatar URL differs from the one already
                // shown. For example, two resumes with the same avatar URL load it once.
                if (!TextUtils.equals(userIconUrl, headpic)) {
                    userIconUrl = headpic;
                    GlideUtils.LoadCircleImage(context, userIconUrl, user_icon);
                }
            } else {
                getProfile();
            }
        } else {
            user_title.setText("请点击登录");
            user_icon.setImageResource(R.mipmap.sj_usericon);
            // Cleared whenever the default icon is shown, so after the next login the avatar is
            // loaded again even if its URL matches the one shown before.
            userIconUrl="";
        }
    }
    /**
     * 登录获取用户头像
     */
    private void getProfile(){
        Log.i("UserFragment1", "登录状态::");
        // Requests the profile with the AppUtil header map and adds the subscription to
        // compositeDisposable. On success the response body is parsed with Gson into UserInfo,
        // then stored and shown.
        compositeDisposable.add(netWork.connect(App.apiService.getProfile(AppUtil.getHeaderMap(context)), new NetWork.OnConnectCallBack<String>() {
            @Override
            public void onSuccess(String s) throws JSONException {
                Log.i("UserFragment1", "UserInfo::"+s);
                UserInfo info=new Gson().fromJson(s,UserInfo.class);
                saveAndShowUser(info);
            }

            @Override
            public void onFailed(Throwable throwable) {
                Log.i("UserFragment1", "throwable:"+throwable.getMessage());
                // Any failure, a network error included, is treated as an expired login. The
                // stored user is cleared, so later checkUp calls show the logged-out header, and a
                // toast tells the user.
                AppUtil.setUser(context,null);
                user_title.setText("请点击登录");
                user_icon.setImageResource(R.mipmap.sj_usericon);
                userIconUrl="";
                AppUtil.toast("用户登录已过期", context);
            }
        }));
    }
    /**
     * Stores the fetched user, then reads it back through AppUtil, so the header shows only a user
     * the login check accepts.
     */
    private void saveAndShowUser(UserInfo info) {
        AppUtil.setUser(context,info);
        // If the stored user does not pass the login check, the header is left as it was.
        if(AppUtil.checkUserLoginState(context)){
            userInfo= AppUtil.getUserInfo(context);
            user_title.setText(userInfo.getNickname());
            String headpic = userInfo.getAvatar();
            if (!TextUtils.equals(userIconUrl, headpic)) {
                userIconUrl = headpic;
                GlideUtils.LoadCircleImage(context,userIconUrl, user_icon);
            }
        }
    }

    @Override
    protected void initView() {

    }

    @Override
    public void onResume() {
        // checkUp runs on every resume, so coming back from the login, profile or settings screens
        // refreshes the header.
        super.onResume();
        if (!hasResumed){
            hasResumed=true;
        }
        checkUp();
    }
    /**
     * Lets the host ask for a header refresh; the request is ignored until onResume has run once.
     */
    public void clickUp(){
        if (hasResumed){
            checkUp();
        }
    }
}

/*
 * Completes a WeChat authorization. The code passed in the intent is exchanged for access data at
 * the WeChat OAuth endpoint, and checkLogin then either binds that WeChat account to the logged-in
 * user or logs in with it. Whether a stored "token" exists decides both the dialog text in
 * initView and the branch in checkLogin. The network results arrive in callbacks that share
 * wXauthorization and loadingDialog. Every failing path toasts, dismisses the dialog and finishes
 * the activity.
 */
package com.sj33333.wisdomtown.leliu;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sj33333.wisdomtown.leliu.Util.AppUtil;
import com.sj33333.wisdomtown.leliu.bean.PostData;
import com.sj33333.wisdomtown.leliu.bean.WXauthorization;
import com.sj33333.wisdomtown.leliu.network.NetWork;
import com.sj33333.wisdomtown.leliu.view.LoadingDialog;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

public class WeiXinHanderlActivity extends BaseActivity {
    private static final int RETURN_MSG_TYPE_LOGIN = 1;

    /**
     * Set in the exchange callback before checkLogin is called, and checkLogin reads it without a
     * null check, so checkLogin must run only after this assignment.
     */
    private WXauthorization wXauthorization;
    private String TAG = "WeiXinHanderlActivity.class";

    @Override
    protected void initView() {
        // An empty stored token means nobody is logged in, so the dialog says logging in;
        // otherwise it says binding, which matches the branch checkLogin takes later.
        if (TextUtils.isEmpty(AppUtil.read(context, "token"))) {
            loadingDialog = new LoadingDialog(context, "正在登录...");
        } else {
            loadingDialog = new LoadingDialog(context, "正在绑定...");
        }

        // The authorization code arrives as the "code" extra from whatever started this activity.
        String code = getIntent().getStringExtra("code");
        Log.e("code", code);
        loadingDialog.show();

        // The URL asks to swap the authorization code for access data using the app id and secret
        // from resources, with grant_type=authorization_code.
        String url = "https://api.weixin.qq.com/sns/oauth2/access_token?"
                + "appid=" +getResources().getString(R.string.weixin_appKey)
                + "&code=" + code
                + "&secret=" + getResources().getString(R.string.weixin_secretKey)
                + "&grant_type=authorization_code";

        compositeDisposable.add(netWork.connect(
                App.apiService.getWeiXinAccessToken(url),
                new NetWork.OnConnectCallBack<WXauthorization>() {
                    @Override
                    public void onSuccess(WXauthorization data) {
                        // A null result returns early, so checkLogin is never reached for it.
                        if (data == null) {
                            return;
                        }
                        Log.e(TAG, "access token received");
                        wXauthorization = data;
                        checkLogin();
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        loadingDialog.dismiss();
                        finish();
                        AppUtil.toast("授权登录失败", context);
                        Log.e(TAG, String.valueOf(e.getMessage()));
                    }
                }));
    }

    /**
     * 检查用户是否登录
     */
    private void checkLogin() {

        // Both ids are required because both of the later requests send openid and unionid
        // together.
        if (TextUtils.isEmpty(wXauthorization.getOpenid())
                || TextUtils.isEmpty(wXauthorization.getUnionid())) {
            Log.e(TAG, "微信授权信息获取失败");
            AppUtil.toast("授权登录失败", context);
            loadingDialog.dismiss();
            finish();
        } else {
            // A stored token means a user is logged in, so the WeChat ids are bound to that
            // account, and the request carries AppUtil's header map for this context.
            if (!TextUtils.isEmpty(AppUtil.read(context, "token"))) {
                PostData postData = new PostData();
                postData.add("openid", wXauthorization.getOpenid())
                        .add("unionid", wXauthorization.getUnionid());
                compositeDisposable.add(netWork.connect(App.apiService.bindWeChat(AppUtil.getHeaderMap(context), postData.getMap()),
                        new NetWork.OnConnectCallBack<String>() {
                            @Override
                            public void onSuccess(String data) {
                                loadingDialog.dismiss();
                                if (TextUtils.isEmpty(data)) {
                                    Log.e(TAG, "未知信息");
                                    AppUtil.toast("绑定出错", context);
                                } else {
                                    Log.e("msg", data);
                                    // The reply is read as a flat string map. For example,
                                    // {"status":"1"} shows the success toast, sets auth_wechat to
                                    // 1, passes the user to AppUtil.setUser and closes the page,
                                    // while {"status":"0","info":"X"} toasts X and closes.
                                    Map<String, String> map = new Gson().fromJson(data, new TypeToken<Map<String, String>>() {
                                    }.getType());
                                    if (!TextUtils.isEmpty(map.get("status"))) {
                                        if (map.get("status").equals("1")) {
                                            AppUtil.toast("绑定成功", context);
                                            AppUtil.user.setAuth_wechat(1);
                                            AppUtil.setUser(context, AppUtil.user);
                                            finish();
                                        } else {
                                            AppUtil.toast(map.get("info"), context);
                                            finish();
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onFailed(Throwable e) {
                                loginInfoFailed();
                            }
                        }));
            } else {
                // 未登录：用微信登录，未绑定手机的去绑定
                PostData postData = new PostData();
                postData.add("openid", wXauthorization.getOpenid())
                        .add("unionid", wXauthorization.getUnionid());
                compositeDisposable.add(netWork.connect(App.apiService.login(postData.getMap()),
                        new NetWork.OnConnectCallBack<String>() {
                            @Override
                            public void onSuccess(String data) throws JSONException {
                                loadingDialog.dismiss();
                                // new JSONObject throws JSONException on a reply that is not JSON.
                                // When saveLogin returns false, the ids are forwarded to
                                // WxBingActivity so the user can finish by phone. In either case
                                // this activity finishes.
                                if (!AppUtil.saveLogin(context, new JSONObject(data))) {
                                    Intent intent = new Intent(context, WxBingActivity.class);
                                    intent.putExtra("openid", wXauthorization.getOpenid());
                                    intent.putExtra("unionid", wXauthorization.getUnionid());
                                    startActivity(intent);
                                }
                                finish();
                            }

                            @Override
                            public void onFailed(Throwable e) {
                                loginInfoFailed();
                            }
                        }));
            }
        }
    }

    /**
     * The shared failure handler for both the bind request and the login request in checkLogin.
     */
    private void loginInfoFailed() {
        Log.e(TAG, "获取登录信息失败");
        AppUtil.toast("授权登录失败", context);
        loadingDialog.dismiss();
        finish();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_weixin;
    }
}

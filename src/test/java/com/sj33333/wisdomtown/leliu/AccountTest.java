/*
 * Robolectric tests of the account tab and the screens reached from it, built on StubTest's
 * helpers. They cover the header's name when online, when offline and after an unknown token. They
 * check that the account rows lead to LoginActivity before login and to their own screens after
 * it. They also cover the about, user-centre and logout screens.
 */
package com.sj33333.wisdomtown.leliu;

import android.content.Intent;
import android.net.ConnectivityManager;

import com.google.gson.Gson;
import com.sj33333.wisdomtown.leliu.Util.AppUtil;
import com.sj33333.wisdomtown.leliu.bean.UserInfo;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AccountTest extends StubTest {

    /**
     * Creates MainActivity and selects the account tab, which is what runs userFragment.clickUp.
     */
    private static MainActivity accountTab() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        click(activity.findViewById(R.id.rb_user));
        return activity;
    }

    private static UserInfo user(String nickname) {
        // Builds a user from JSON because UserInfo has no nickname setter. The name is pasted in
        // unescaped, so it must not contain quotes or backslashes.
        return new Gson().fromJson("{\"nickname\":\"" + nickname + "\"}", UserInfo.class);
    }

    @Test
    public void headerFetchesTheProfileWhenTheTabIsSelected() throws Exception {
        final MainActivity activity = accountTab();
        assertEquals("请点击登录", text(activity, R.id.tv_account_username));
        login("13800000001");
        // The second pass meets the avatar-less profile of the first.
        for (int pass = 0; pass < 2; pass++) {
            // A stale name is stored before each pass, so the wait below can end only once a fresh
            // profile has replaced it.
            AppUtil.setUser(context, user("旧名字"));
            // Leaving and then reselecting the tab fires the selection listener again.
            click(activity.findViewById(R.id.rb_home));
            click(activity.findViewById(R.id.rb_user));
            await(() -> !AppUtil.read(context, "user").contains("旧名字"));
            assertTrue(AppUtil.checkUserLoginState(context));
            assertEquals("用户0001", text(activity, R.id.tv_account_username));
            assertEquals("用户0001", AppUtil.getUserInfo(context).getNickname());
        }
    }

    @Test
    public void headerShowsTheStoredUserOffline() throws Exception {
        login("13800000002");
        AppUtil.setUser(context, user("离线用户"));
        // With no active network, isNetworkConnected reports offline, so the header must come from
        // the stored user alone.
        shadowOf(context.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        assertEquals("离线用户", text(accountTab(), R.id.tv_account_username));
    }

    @Test
    public void unknownTokenExpiresTheLogin() throws Exception {
        AppUtil.setUser(context, user("过期用户"));
        // A user plus a token makes checkUserLoginState true before the tab opens, so the test
        // exercises the expiry path rather than the logged-out one.
        AppUtil.save(context, "token", "unknown");
        MainActivity activity = accountTab();
        await(() -> toasted("用户登录已过期"));
        assertEquals("请点击登录", text(activity, R.id.tv_account_username));
        assertFalse(AppUtil.checkUserLoginState(context));
    }

    @Test
    public void rowsOpenTheirPagesOrLogin() throws Exception {
        MainActivity activity = accountTab();
        int[] rows = {R.id.ll_user_avatar, R.id.ll_account_collect, R.id.ll_account_coupon,
                R.id.ll_account_center, R.id.ll_account_argue};
        // opens runs parallel to rows: entry i is the screen that row i must start once logged in.
        Class<?>[] opens = {UCenterActivity.class, MyNewsActivity.class, WebActivity.class,
                WebActivity.class, WebActivity.class};
        for (int row : rows) {
            click(activity.findViewById(row));
            assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
        }
        login("13800000003");
        Intent intent = null;
        for (int i = 0; i < rows.length; i++) {
            click(activity.findViewById(rows[i]));
            intent = next();
            assertEquals(opens[i].getName(), intent.getComponent().getClassName());
        }
        // intent holds the last row's launch, whose URL embeds the user's openuuid.
        assertEquals("https://smartcity.town.example/app/hotchat/4/" + AppUtil.getOpenUUID(context) + "/own",
                intent.getStringExtra("url"));
        assertEquals("我的投诉举报", intent.getStringExtra("title"));
    }

    @Test
    public void aboutUserCentreAndLogout() throws Exception {
        // The text is the app name, then " v", then versionName, as AboutActivity builds it.
        assertEquals("勒流小镇 v1.0", text(Robolectric.setupActivity(AboutActivity.class), R.id.tv_about));
        login("13800000004");
        UCenterActivity centre = Robolectric.setupActivity(UCenterActivity.class);
        assertEquals("用户0004", text(centre, R.id.tv_nickname));
        // The fresh login's user is not bound to WeChat, so the unbound text shows.
        assertEquals("微信未绑定", text(centre, R.id.tv_wechat));
        SettingActivity setting = Robolectric.setupActivity(SettingActivity.class);
        click(setting.findViewById(R.id.btn_logout));
        assertFalse(AppUtil.checkUserLoginState(context));
        // Logout finishes the screen as well as clearing the token and the user.
        assertTrue(setting.isFinishing());
    }
}

/*
 * Drives the login screens end to end against StubServer. WeChat authorisation is imitated by
 * starting WeiXinHanderlActivity with a code, and phone login fills the phone and code fields on
 * the screen. Results are checked through toasts, started intents and the user AppUtil has saved.
 * The stub derives openid and unionid from the code (b1 gives ob1 and ub1), so reusing a code
 * stands for the same WeChat account. The server keeps its state for the whole class, so each test
 * uses its own phone numbers and codes.
 */
package com.sj33333.wisdomtown.leliu;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.sj33333.wisdomtown.leliu.Util.AppUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginTest extends StubTest {

    /**
     * Starts the WeChat callback activity with the given code and waits up to five seconds for it
     * to finish, so whatever it toasted or started is in place when this returns.
     */
    private WeiXinHanderlActivity weChat(String code) throws Exception {
        Intent intent = new Intent(context, WeiXinHanderlActivity.class).putExtra("code", code);
        WeiXinHanderlActivity activity = Robolectric.buildActivity(WeiXinHanderlActivity.class, intent).setup().get();
        await(activity::isFinishing);
        return activity;
    }

    /** Asks for a code for the phone, then logs in with it, the agreement ticked. */
    private static void phoneLogin(WxBingActivity activity, String phone) throws Exception {
        ((EditText) activity.findViewById(R.id.edit_activity_login2_phone)).setText(phone);
        click(activity.findViewById(R.id.button_activity_login2_get_verification));
        // The code is read from server.codes only after this toast, because the reply to sms/send
        // has to arrive before the stub's generated code can be typed in.
        await(() -> toasted("验证码已发送"));
        ((EditText) activity.findViewById(R.id.edit_activity_login2_veri)).setText(server.codes.get(phone));
        ((CheckBox) activity.findViewById(R.id.checkbox_activity_login2)).setChecked(true);
        click(activity.findViewById(R.id.text_activity_login2_login));
        await(activity::isFinishing);
    }

    @Test
    public void weChatBindsTheLoggedInUserOnce() throws Exception {
        login("13900000001");
        weChat("a1");
        assertTrue(toasted("绑定成功"));
        assertEquals(1, AppUtil.getUserInfo(context).getAuth_wechat());
        // A second user sending the same code sends the same unionid, ua1, which the stub already
        // holds for the first phone, so the bind must be refused.
        login("13900000002");
        weChat("a1");
        assertTrue(toasted("该微信已绑定其他账号"));
    }

    @Test
    public void weChatLoginBindsAPhoneThenLogsIn() throws Exception {
        // Nobody is logged in, so code b1 is expected to lead to the binding screen, with ob1 and
        // ub1 in its intent.
        weChat("b1");
        Intent bind = next();
        assertEquals("ob1", bind.getStringExtra("openid"));
        assertEquals("ub1", bind.getStringExtra("unionid"));
        WxBingActivity activity = Robolectric.buildActivity(WxBingActivity.class, bind).setup().get();
        assertEquals("绑定手机", activity.getSupportActionBar().getTitle());
        phoneLogin(activity, "13900000003");
        // Logging out and authorising again with b1 must now log in directly, since the phone
        // login on the binding screen is expected to have tied ub1 to that phone.
        AppUtil.setUser(context, null);
        weChat("b1");
        assertTrue(AppUtil.checkUserLoginState(context));
        assertEquals(1, AppUtil.getUserInfo(context).getAuth_wechat());
    }

    @Test
    public void refusedCodeFailsTheAuthorisation() throws Exception {
        // An empty code fails the stub's access token check (errcode 40029), and the app must
        // report this as a failed authorisation.
        weChat("");
        assertTrue(toasted("授权登录失败"));
    }

    @Test
    public void phoneLoginNeedsTheAgreementAndTheRightCode() throws Exception {
        LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
        assertEquals("登录", activity.getSupportActionBar().getTitle());
        ((EditText) activity.findViewById(R.id.edit_activity_login2_phone)).setText("13900000004");
        // Login is stopped by a toast until the agreement is ticked; once it is ticked, the still
        // empty code must give 验证码错误.
        click(activity.findViewById(R.id.text_activity_login2_login));
        assertTrue(toasted("请阅读并同意用户协议"));
        click(activity.findViewById(R.id.checkbox_activity_login2));
        click(activity.findViewById(R.id.text_activity_login2_login));
        await(() -> toasted("验证码错误"));
        phoneLogin(activity, "13900000004");
        final MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // The stub names a new user 用户 plus the last four digits of the phone, so 13900000004
        // shows as 用户0004 once the profile has loaded.
        await(() -> "用户0004".equals(text(main, R.id.tv_account_username)));
    }

    @Test
    public void upAsksBeforeLeavingTheBinding() {
        WxBingActivity activity = Robolectric.setupActivity(WxBingActivity.class);
        // On the binding screen the up button asks first and finishes only on the dialog's
        // negative button, while the login screen finishes at once.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE));
        assertTrue(activity.isFinishing());
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        shadowOf(login).clickMenuItem(android.R.id.home);
        assertTrue(login.isFinishing());
    }
}

/*
 * Base for the app's Robolectric tests. It starts one StubServer per test class on a free port and
 * publishes that port in the leliu.server property until the class ends. Helpers tap views and
 * pump the main looper, read toasts and started intents, and log a user in by calling
 * App.apiService directly. The static server's codes map lets tests read the SMS code the server
 * generated.
 */
package com.sj33333.wisdomtown.leliu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.sj33333.wisdomtown.leliu.Util.AppUtil;
import com.sj33333.wisdomtown.leliu.bean.PostData;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import stubs.StubServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Runs the app against the in-process stand-in server. */
@RunWith(RobolectricTestRunner.class)
public abstract class StubTest {
    static StubServer server;
    final Context context = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the system pick a free port, which is read back through port().
        server = new StubServer(0);
        System.setProperty("leliu.server", "http://127.0.0.1:" + server.port());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty("leliu.server");
    }

    /** Lets the main thread run until done holds, failing after five seconds. */
    static void await(BooleanSupplier done) throws InterruptedException {
        // 250 rounds of 20 ms give the five seconds. Sleeping gives background request threads
        // time to work, and idling runs what they posted to the main thread. The final check makes
        // a timeout fail the test.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** Taps the view and lets the main thread run, as between two taps of a user. */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Compares against the latest toast only, so an older toast stops counting once another one is
     * shown.
     */
    static boolean toasted(String text) {
        return text.equals(ShadowToast.getTextOfLatestToast());
    }

    /** Sends the phone a code through sms/send and logs in with it through user/login. */
    void login(String phone) throws Exception {
        // blockingFirst waits for each reply on this thread, so the code is already in
        // server.codes when the login call reads it.
        App.apiService.sendCode(new PostData().add("phone", phone).getMap()).blockingFirst();
        String reply = App.apiService.login(new PostData().add("phone", phone)
                .add("code", server.codes.get(phone)).getMap()).blockingFirst();
        assertTrue(AppUtil.saveLogin(context, new JSONObject(reply)));
    }

    /**
     * Removes and returns the next intent started through the application, or null if there is
     * none.
     */
    static Intent next() {
        return shadowOf((android.app.Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}

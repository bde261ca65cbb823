/*
 * Checks that MainActivity's three tab fragments load the right pages and are shown or hidden as
 * expected, and that the web tab's title button behaves correctly both online and offline.
 * Fragments are looked up by their exact class through the fragment manager, and each page URL is
 * read from the WebView's shadow.
 */
package com.sj33333.wisdomtown.leliu;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.webkit.WebView;

import com.sj33333.wisdomtown.leliu.fragment.UserFragment;
import com.sj33333.wisdomtown.leliu.fragment.WebFragmenInt2;
import com.sj33333.wisdomtown.leliu.fragment.WebFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends StubTest {

    /**
     * Matches the exact runtime class rather than using instanceof, so asking for WebFragment does
     * not return WebFragmenInt2, which loaded() shows is a WebFragment too. If nothing matches,
     * the test fails with the type as its message.
     */
    private static <T> T fragment(MainActivity activity, Class<T> type) {
        for (Object f : activity.getSupportFragmentManager().getFragments()) {
            if (f.getClass() == type) {
                return type.cast(f);
            }
        }
        throw new AssertionError(type);
    }

    /**
     * Gives the last URL loaded into the fragment's bw_web view, or null if none was loaded.
     */
    private static String loaded(WebFragment fragment) {
        return shadowOf((WebView) fragment.getView().findViewById(R.id.bw_web)).getLastLoadedUrl();
    }

    @Test
    public void startShowsThreeTabsAndSharesTheApp() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        WebFragment web = fragment(activity, WebFragment.class);
        WebFragmenInt2 integral = fragment(activity, WebFragmenInt2.class);
        UserFragment user = fragment(activity, UserFragment.class);
        assertEquals("https://smartcity.town.example/app", loaded(web));
        assertEquals("https://smartcity.town.example/app/integral", loaded(integral));
        // Only the first tab is shown at start, yet both web tabs have already loaded their pages.
        assertTrue(!web.isHidden() && integral.isHidden() && user.isHidden());

        click(activity.findViewById(R.id.rb_user));
        assertTrue(web.isHidden() && !user.isHidden());
        click(activity.findViewById(R.id.rl_app_share));
        // The share is expected to go through a chooser, so the send intent is found in the
        // started intent's EXTRA_INTENT.
        Intent share = next().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(" https://smartcity.town.example/app"));
    }

    @Test
    public void webTabGoesHomeOrShowsNoNetworkOffline() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        WebFragment web = fragment(activity, WebFragment.class);
        View page = web.getView();
        ((WebView) page.findViewById(R.id.bw_web)).loadUrl("https://smartcity.town.example/app/news");
        // The page has moved to news, so the title button is expected to load the home URL again.
        click(page.findViewById(R.id.tv_righttitle));
        assertEquals("https://smartcity.town.example/app", loaded(web));

        // With no active network, the same button must show the no_network view and hide the
        // WebView instead of loading.
        shadowOf(context.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        click(page.findViewById(R.id.tv_righttitle));
        assertEquals(View.VISIBLE, page.findViewById(R.id.no_network).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.bw_web).getVisibility());
    }
}

/*
 * Checks the page screens: WebActivity showing one URL, WebActivityShow0 paging through several,
 * and MyNewsActivity listing favourites. Sharing is checked through the chooser intent carried by
 * the next started activity. Favourites are checked through AppUtil's stored map from URL to
 * title.
 */
package com.sj33333.wisdomtown.leliu;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import com.sj33333.wisdomtown.leliu.Util.AppUtil;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WebTest extends StubTest {
    private static final String A = "https://smartcity.town.example/app/news/1";
    private static final String B = "https://smartcity.town.example/app/news/2";

    @Test
    public void webActivityShowsItsPageGoesBackAndCloses() {
        Intent intent = new Intent(context, WebActivity.class).putExtra("url", A).putExtra("title", "新闻");
        WebActivity activity = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        WebView web = activity.findViewById(R.id.bw_web);
        assertEquals("新闻", text(activity, R.id.tv_title));
        assertEquals(A, shadowOf(web).getLastLoadedUrl());
        click(activity.findViewById(R.id.iv_more));
        // The shared text is the title, a space and then the URL.
        assertEquals("新闻 " + A, next().<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));
        // With two history entries, the first back must step back in the WebView and keep the
        // activity open; the second, with no history left, closes it.
        shadowOf(web).pushEntryToHistory(A);
        shadowOf(web).pushEntryToHistory(B);
        click(activity.findViewById(R.id.ll_back));
        assertFalse(activity.isFinishing());
        click(activity.findViewById(R.id.ll_back));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pagerSharesAndFavoursTheCurrentPage() {
        Intent intent = new Intent(context, WebActivityShow0.class).putExtra("title", "新闻").putExtra("urls", new String[]{A, B});
        WebActivityShow0 activity = Robolectric.buildActivity(WebActivityShow0.class, intent).setup().get();
        ViewPager pager = activity.findViewById(R.id.viewpager_web);
        View favor = activity.findViewById(R.id.iv_favor);
        // The pages' own header is hidden inside the pager.
        assertEquals(View.GONE, pager.findViewById(R.id.header_web).getVisibility());
        // The favour button stores the current page, A, under the activity's title.
        click(favor);
        assertEquals("新闻", AppUtil.getFavors(context).get(A));
        // The favour button follows the current page: B is not a favourite, and returning to A
        // shows it selected again.
        pager.setCurrentItem(1);
        assertFalse(favor.isSelected());
        click(activity.findViewById(R.id.iv_share));
        assertTrue(next().<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT).endsWith(B));
        pager.setCurrentItem(0);
        assertTrue(favor.isSelected());
        // A second tap removes A, so the button toggles the favourite rather than only adding it.
        click(favor);
        assertFalse(favor.isSelected() || AppUtil.getFavors(context).containsKey(A));
        click(activity.findViewById(R.id.rl_back));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void favouritesListOpensAPage() {
        // With no favourites stored, the empty text is shown.
        MyNewsActivity empty = Robolectric.setupActivity(MyNewsActivity.class);
        assertEquals(View.VISIBLE, empty.findViewById(R.id.tv_empty).getVisibility());
        AppUtil.toggleFavor(context, A, "新闻");
        // A new activity is built so that the favourite added after the first one was created is
        // listed.
        ListView list = Robolectric.setupActivity(MyNewsActivity.class).findViewById(R.id.lv_news);
        // Clicking the first row must open WebActivity on the stored URL.
        list.performItemClick(null, 0, 0);
        Intent intent = next();
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(A, intent.getStringExtra("url"));
    }
}

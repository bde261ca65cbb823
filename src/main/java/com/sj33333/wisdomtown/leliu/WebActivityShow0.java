/*
 * Takes a title and an array of URLs as extras and shows each URL as a headerless WebFragment page
 * in a ViewPager. The favourite icon follows the current page and is refreshed from the stored
 * favourites on every page change and after each toggle. Share and favourite act on the URL of the
 * page now shown, always under the single title from the extra.
 */
package com.sj33333.wisdomtown.leliu;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sj33333.wisdomtown.leliu.Util.AppUtil;
import com.sj33333.wisdomtown.leliu.fragment.WebFragment;

/**
 * Pages through the web pages of the extra "urls" under the extra "title"; the current page can be
 * shared and kept as a favourite.
 */
public class WebActivityShow0 extends BaseActivity {
    TextView tv_title;
    RelativeLayout rl_back;
    ViewPager mVp;
    ImageView iv_share;
    ImageView iv_favor;

    private String title;
    private String[] urls;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_web_show0;
    }

    @Override
    protected void initView() {
        title = getIntent().getStringExtra("title");
        // Expects a non-empty array, since the first page's favourite state and every click read
        // urls at the current index.
        urls = getIntent().getStringArrayExtra("urls");
        tv_title.setText(title);
        mVp.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // FragmentPagerAdapter asks for a page only when the manager holds no fragment for
                // that position, so each URL gets one fragment.
                return new WebFragment().setUrl(urls[position], false);
            }

            @Override
            public int getCount() {
                return urls.length;
            }
        });
        ViewPager.SimpleOnPageChangeListener listener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                iv_favor.setSelected(AppUtil.getFavors(context).containsKey(urls[position]));
            }
        };
        mVp.addOnPageChangeListener(listener);
        // ViewPager does not report the page it starts on, so the icon for page 0 is set by hand.
        listener.onPageSelected(0);
    }

    public void onClick(View view) {
        String url = urls[mVp.getCurrentItem()];
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.iv_share:
                AppUtil.share(context, title, url);
                break;
            case R.id.iv_favor:
                // Every page is saved under this screen's title, so favourites from one screen
                // share one title in the list. Favouring page 1 of {u0, u1} stores u1 with that
                // title.
                iv_favor.setSelected(AppUtil.toggleFavor(context, url, title));
                break;
        }
    }
}

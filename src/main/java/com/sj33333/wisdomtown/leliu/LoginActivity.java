/*
 * Reuses WxBingActivity's whole setup as a login screen, changing only the title and letting the
 * action bar's home arrow close it.
 */
package com.sj33333.wisdomtown.leliu;

import android.view.MenuItem;

/**
 * Phone login: WxBingActivity's form and code without WeChat ids.
 */
public class LoginActivity extends WxBingActivity {

    @Override
    protected void initView() {
        super.initView();
        getSupportActionBar().setTitle("登录");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the action bar's up arrow; every other item goes to the inherited
        // handling.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

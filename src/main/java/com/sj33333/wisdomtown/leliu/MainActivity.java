/*
 * Tabbed home screen in which a RadioGroup picks one of three fragments held in fl_main: the
 * site's start page, its integral page and the account tab. showTab adds each fragment the first
 * time and afterwards only shows and hides them. Each fragment therefore keeps its loaded page and
 * state while another tab is up.
 */
package com.sj33333.wisdomtown.leliu;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import com.sj33333.wisdomtown.leliu.Util.AppUtil;
import com.sj33333.wisdomtown.leliu.fragment.UserFragment;
import com.sj33333.wisdomtown.leliu.fragment.WebFragmenInt2;
import com.sj33333.wisdomtown.leliu.fragment.WebFragment;

public class MainActivity extends BaseActivity {
    private static final String SITE = "https://smartcity.town.example/app";

    private UserFragment userFragment = new UserFragment();
    /**
     * The order here must match the order of the radio buttons in rg_main, because showTab is
     * given a button's child index.
     */
    private Fragment[] fragments = {new WebFragment().setUrl(SITE, true),
            new WebFragmenInt2().setUrl(SITE + "/integral", true), userFragment};

    @Override
    protected int setLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        showTab(0);
        ((RadioGroup) findViewById(R.id.rg_main)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // indexOfChild turns the checked id into a position: the third button gives 2 and
                // shows userFragment. Any non-button child placed before the buttons would shift
                // every index.
                showTab(group.indexOfChild(group.findViewById(checkedId)));
                if (checkedId == R.id.rb_user) {
                    // Called on every selection of the account tab, not only the first.
                    userFragment.clickUp();
                }
            }
        });
    }

    private void showTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            if (!fragments[i].isAdded()) {
                transaction.add(R.id.fl_main, fragments[i]);
            }
            if (i == index) {
                transaction.show(fragments[i]);
            } else {
                transaction.hide(fragments[i]);
            }
        }
        // One commit covers all adds, shows and hides, so the switch happens at once.
        transaction.commit();
    }

    public void openAppShare() {
        AppUtil.share(context, getString(R.string.app_name), SITE);
    }
}

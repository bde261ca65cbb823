/*
 * Shows the app name followed by " v" and the installed version name in tv_about; a versionName of
 * 1.0 gives "<app name> v1.0".
 */
package com.sj33333.wisdomtown.leliu;

import android.content.pm.PackageManager;
import android.widget.TextView;

public class AboutActivity extends BaseActivity {

    @Override
    protected int setLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void initView() {
        String version = "";
        try {
            // If the lookup of the app's own package throws, version keeps its starting value and
            // the text ends in a bare " v".
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        ((TextView) findViewById(R.id.tv_about)).setText(getString(R.string.app_name) + " v" + version);
    }
}

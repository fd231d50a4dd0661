/*
 * Fills the settings screen: initView shows the back button and title and wires the clear button,
 * and initData shows the cache size and the installed version name. After a clear, the cache size
 * is read again at once, so the text shows what is left.
 */
package com.elvilin.gamebox.activity;

import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import com.elvilin.gamebox.R;
import com.elvilin.gamebox.util.CommonUtils;
import com.elvilin.gamebox.util.StatisticsHelper;

/**
 * The app's cache size with a button that clears it, and the installed version.
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {

    private TextView cacheSizeText;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initView() {
        backButton.setVisibility(View.VISIBLE);
        titleText.setText(R.string.setting);
        cacheSizeText = findViewById(R.id.cache_size);
        findViewById(R.id.btn_clear).setOnClickListener(this);
    }

    @Override
    public void initData() {
        showCacheSize();
        try {
            // Asks the package manager about this app's own package; if the lookup throws, the
            // version text keeps what the layout holds.
            String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            ((TextView) findViewById(R.id.version_name)).setText(getString(R.string.version, versionName));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    private void showCacheSize() {
        cacheSizeText.setText(getString(R.string.cache_size, CommonUtils.getCacheSize(this)));
    }

    @Override
    public void onClick(View v) {
        // btn_clear is the only view registered with this listener.
        switch (v.getId()) {
            case R.id.btn_clear:
                CommonUtils.clearAppCache(this);
                showCacheSize();
                break;
        }
    }

    @Override
    public void onResume() {
        StatisticsHelper.onActivityStart(this);
        super.onResume();
    }

    @Override
    public void onPause() {
        StatisticsHelper.onActivityEnd(this);
        super.onPause();
    }
}

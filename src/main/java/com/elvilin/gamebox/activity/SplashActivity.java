/*
 * Shows the splash layout for SPLASH_DELAY milliseconds, then opens MainActivity and finishes, so
 * Back from the main screen does not return here.
 */
package com.elvilin.gamebox.activity;

import android.content.Intent;
import android.os.Handler;

import com.elvilin.gamebox.R;
import com.elvilin.gamebox.util.StatisticsHelper;

public class SplashActivity extends BaseActivity {

    /**
     * In milliseconds; LaunchTest waits two seconds, which is past this delay.
     */
    private static final long SPLASH_DELAY = 1500;

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        // A Handler made on the main thread posts to that thread's looper, so onDelayFinished runs
        // there.
        new Handler().postDelayed(new SplashDelayTask(this), SPLASH_DELAY);
    }

    void onDelayFinished() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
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

/*
 * Sets up every screen in one fixed order: the status bar hook, the layout, the lookup of the
 * shared title bar views, then the subclass's initView and initData. Because the lookup comes
 * before initView, subclasses can use titleBar, backButton and titleText there, for example to
 * show the back button or set the title.
 */
package com.elvilin.gamebox.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvilin.gamebox.R;

/**
 * Base of every screen: the layout from getLayoutId() holds the shared title bar, whose back
 * button closes the screen. initView runs before initData.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected View titleBar;
    protected ImageView backButton;
    protected TextView titleText;

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView and does nothing unless a subclass overrides it.
        setStatusBar();
        setContentView(getLayoutId());
        // Every layout must contain these ids; without btn_back, the listener call below fails on
        // null.
        titleBar = findViewById(R.id.title_bar);
        backButton = findViewById(R.id.btn_back);
        titleText = findViewById(R.id.title_text);
        backButton.setOnClickListener(new BackClickListener(this));
        initView();
        initData();
    }

    protected void setStatusBar() {
    }

    public void onBackClick() {
        finish();
    }
}

/*
 * Shows one topic received in the Intent extra "topic". Its games become ViewPager pages through
 * GamePagerAdapter, and a MagicIndicator of game icons from TopicIndicatorAdapter is linked to
 * that pager. initView reads the extra, sizes a placeholder for the status bar, styles the title
 * bar and binds the indicator last. Binding has to come after viewPager and games are set, because
 * the indicator adapter and the starting page read both. Resume and pause are reported to
 * StatisticsHelper.
 */
package com.elvilin.gamebox.activity;

import android.graphics.Color;
import android.os.Build;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.elvilin.gamebox.R;
import com.elvilin.gamebox.adapter.GamePagerAdapter;
import com.elvilin.gamebox.bean.GameList;
import com.elvilin.gamebox.util.CommonUtils;
import com.elvilin.gamebox.util.StatisticsHelper;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.g;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.a_2;

public class TopicActivity extends BaseActivity implements View.OnClickListener {

    private GameList.Game topic;
    private MagicIndicator magicIndicator;
    /**
     * Package-visible so TopicIndicatorAdapter can count the tabs and load each icon; it is the
     * same list the pager adapter receives.
     */
    List<GameList.Game> games;
    /**
     * Read by IndicatorClickListener to switch pages when a tab is clicked.
     */
    ViewPager viewPager;


    // Transparent status bar with the layout drawn behind it
    @Override
    protected void setStatusBar() {
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            // LAYOUT_FULLSCREEN lets content extend under the status bar, which is why initView
            // sizes a placeholder view to the status bar height.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_topic;
    }

    @Override
    public void initView() {

        // If the activity is started without a "topic" extra, topic is null and the next line
        // throws.
        this.topic = (GameList.Game) getIntent().getSerializableExtra("topic");
        this.games = topic.games;

        View bg = findViewById(R.id.bar_parent);
        bg.setBackgroundResource(R.drawable.shape_title);

        // Placeholder view sized to the status bar height
        if (Build.VERSION.SDK_INT >= 21) {
            View fakeStatusBar = findViewById(R.id.fake_status_bar);
            int statusBarHeight = CommonUtils.getStatusBarHeight(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.height = statusBarHeight;
            fakeStatusBar.setLayoutParams(params);
        }

        titleBar.setBackgroundColor(getResources().getColor(R.color.color_translucent));

        backButton.setVisibility(View.VISIBLE);
        backButton.setImageResource(R.drawable.qk_back);


        titleText.setTextColor(Color.WHITE);

        titleText.setText(topic.name);

        viewPager = findViewById(R.id.viewPager);
        GamePagerAdapter gamePagerAdapter = new GamePagerAdapter(getSupportFragmentManager(), games);
        viewPager.setAdapter(gamePagerAdapter);

        bindTitleBar();
    }

    @Override
    public void initData() {

    }

    private void bindTitleBar() {
        magicIndicator = findViewById(R.id.magicIndicator);
        magicIndicator.setBackgroundColor(Color.TRANSPARENT);
        a_2 commonNavigator = new a_2(this);
        commonNavigator.a(false);
        commonNavigator.a(new TopicIndicatorAdapter(this));
        magicIndicator.a(commonNavigator);
        g.a(magicIndicator, viewPager);
        // Opens on the middle game. With 5 games the pager starts at index 2, with 4 games also at
        // index 2, and with 0 games at index 0.
        viewPager.setCurrentItem(games.size() / 2);
    }

    @Override
    public void onClick(View v) {
        // Only the back button id is handled; any other view id is ignored.
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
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

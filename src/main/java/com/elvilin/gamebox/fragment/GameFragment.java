/*
 * Page for one game. newInstance stores the game in the arguments, and initView reads it back to
 * fill the background, icon, name and rating. The play button opens GameActivity with the game's
 * URL and screen value and reports the click to StatisticsHelper. initData adds a banner only when
 * the "isShowAd" preference is true.
 */
package com.elvilin.gamebox.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatRatingBar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.aq;
import com.ironsource.mediationsdk.v;
import com.elvilin.gamebox.R;
import com.elvilin.gamebox.activity.GameActivity;
import com.elvilin.gamebox.bean.GameList;
import com.elvilin.gamebox.util.PrefsHelper;
import com.elvilin.gamebox.util.StatisticsHelper;
import com.makeramen.roundedimageview.RoundedImageView;

public class GameFragment extends BaseFragment implements View.OnClickListener {

    private GameList.Game game;

    /**
     * Package-visible for AdClearTask, which empties it; loadAd places the banner at index 0.
     */
    LinearLayout adContainer;

    /**
     * The game travels in the arguments bundle rather than a constructor so it survives the system
     * re-creating the fragment.
     */
    public static GameFragment newInstance(GameList.Game game) {
        GameFragment f = new GameFragment();
        Bundle args = new Bundle();
        args.putSerializable("game", game);
        f.setArguments(args);
        return f;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_topic;
    }

    @Override
    public void initView(View view) {
        // Requires the "game" argument set by newInstance; without it game is null and the loads
        // below throw.
        game = (GameList.Game) this.getArguments().getSerializable("game");

        // 游戏大图
        ImageView iv_bg = view.findViewById(R.id.bg_img);
        // 游戏图标
        RoundedImageView iv_game = view.findViewById(R.id.game_img);
        // 游戏名称
        TextView tv_game = view.findViewById(R.id.game_name);
        // 游戏评分
        AppCompatRatingBar rb = view.findViewById(R.id.ratingBar);

        adContainer = view.findViewById(R.id.ad_parent);

        Button playButton = view.findViewById(R.id.btn_play);

        // Glide decodes the background at 360x640 and the icon at 150x150, which keeps bitmap
        // memory bounded.
        Glide.with(getActivity()).load(game.background).apply(new RequestOptions().override(360, 640)).into(iv_bg);
        Glide.with(getActivity()).load(game.icon).apply(new RequestOptions().override(150, 150)).into(iv_game);
        tv_game.setText(game.name);
        rb.setRating(game.score);

        playButton.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Defaults to false, so no ad loads when the preference has never been written.
        boolean isShowAd = PrefsHelper.getBoolean(getActivity(), "isShowAd", false);
        if (isShowAd) {
            loadAd();
        }
    }

    /**
     * adContainer is assigned in initView, so loadAd must run only after it, as initData does.
     */
    public void loadAd() {
        aq banner = IronSource.a(getActivity(), v.a);
        adContainer.addView(banner, 0);
        banner.a(new FragmentAdListener(this));
        IronSource.a(banner);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_play:
                Intent intent = new Intent(getContext(), GameActivity.class);
                intent.putExtra("gameUrl", game.url);
                intent.putExtra("screen", game.screen);
                this.startActivity(intent);

                // The key goes through String.valueOf, so it is reported as text whatever its
                // type.
                StatisticsHelper.onGameClick(getContext(), String.valueOf(game.key));

                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}

/*
 * Loads the game list from the server's version check and fills the grid. initView wires the
 * settings and H5 buttons and a two-column grid. initData shows the progress bar and enqueues the
 * request, whose callback hands the parsed answer to showGameList. showGameList stores the ad
 * switch and interval for GameActivity, replaces the adapter's games and offers an update when the
 * server's version is newer; accepting it runs a download whose progress fills a dialog.
 */
package com.elvilin.gamebox.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.elvilin.gamebox.R;
import com.elvilin.gamebox.adapter.GameListAdapter;
import com.elvilin.gamebox.bean.GameList;
import com.elvilin.gamebox.network.RetrofitClient;
import com.elvilin.gamebox.network.UpdateApi;
import com.elvilin.gamebox.util.CommonUtils;
import com.elvilin.gamebox.util.PrefsHelper;
import com.elvilin.gamebox.util.StatisticsHelper;
import com.elvilin.gamebox.util.UpdateDownloader;

/**
 * The game list from the server in a two-column grid, the entries to the H5 centre and the
 * settings, and the offer of a newer version.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {

    ProgressBar progressBar;
    GameListAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        progressBar = findViewById(R.id.progressBar);
        View settingButton = findViewById(R.id.btn_setting);
        settingButton.setVisibility(View.VISIBLE);
        // The settings button has its own listener; onClick below handles only the H5 entry.
        settingButton.setOnClickListener(new SettingClickListener(this));
        findViewById(R.id.btn_h5).setOnClickListener(this);

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        // The lookup gives a topic the whole row of two spans and a single game one span, as
        // MainActivityTest checks.
        layoutManager.setSpanSizeLookup(new GridSpanSizeLookup(this));
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new GridSpacingDecoration(this));
        adapter = new GameListAdapter(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // Stays visible until the request's callback hides it, on success or on failure.
        progressBar.setVisibility(View.VISIBLE);
        // The request goes through the shared Retrofit instance, and its answer is a GameList.
        RetrofitClient.getRetrofit(this).create(UpdateApi.class)
                .checkVersion(RetrofitClient.getVersionName(), RetrofitClient.getOsVersion())
                .enqueue(new GameListCallback(this));
    }

    /**
     * Takes the server's answer; null (an HTTP error) leaves the list as it was.
     */
    void showGameList(GameList gameList) {
        // Nothing is stored in this case, so ad settings saved from an earlier answer stay in
        // force.
        if (gameList == null || gameList.data == null) {
            return;
        }
        GameList.DataBean data = gameList.data;
        PrefsHelper.putBoolean(this, "isShowAd", data.ad_start);
        PrefsHelper.putInt(this, "ad_time", data.ad_time);
        adapter.setGames(data.games);
        // Example: a server version of 1.0.1 against an installed 1.0.0 opens the dialog; equal
        // versions do not.
        if (CommonUtils.isVersionNewer(data.version, RetrofitClient.getVersionName())) {
            showUpdateDialog(data);
        }
    }

    private void showUpdateDialog(final GameList.DataBean data) {
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.update_title, data.version))
                .setMessage(data.release_notes)
                .setPositiveButton(R.string.update, (dialog, which) -> downloadUpdate(data.url))
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    private void downloadUpdate(String url) {
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMessage(getString(R.string.downloading));
        // Matches the 0 to 100 percent that the downloader reports.
        progressDialog.setMax(100);
        // The dialog can only close when the download reports success or failure.
        progressDialog.setCancelable(false);
        progressDialog.show();
        new UpdateDownloader(this).download(url, new UpdateDownloader.DownloadListener() {
            @Override
            public void onSuccess() {
                progressDialog.dismiss();
            }

            @Override
            public void onFailure(String error) {
                progressDialog.dismiss();
                // From DownloadCallback, this text is either "HTTP" with the status code or the
                // network exception's message.
                Toast.makeText(MainActivity.this, error, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onProgress(int progress) {
                progressDialog.setProgress(progress);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_h5:
                StatisticsHelper.onH5CenterClick(this);
                startActivity(new Intent(this, H5CenterActivity.class));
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

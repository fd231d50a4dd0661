/*
 * Retrofit callback that passes the fetched GameList to MainActivity.showGameList and hides the
 * progress bar on success or failure.
 */
package com.elvilin.gamebox.activity;

import android.view.View;

import com.elvilin.gamebox.bean.GameList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class GameListCallback implements Callback<GameList> {
	final MainActivity activity;

	GameListCallback(MainActivity mainActivity) {
		activity = mainActivity;
	}

	public void onResponse(Call<GameList> call, Response<GameList> response) {
		// For an unsuccessful HTTP status body() is null, and that null reaches showGameList.
		activity.showGameList(response.body());
		activity.progressBar.setVisibility(View.GONE);
	}

	public void onFailure(Call<GameList> call, Throwable throwable) {
		activity.progressBar.setVisibility(View.GONE);
	}
}

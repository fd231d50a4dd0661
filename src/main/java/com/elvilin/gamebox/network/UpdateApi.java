/*
 * Retrofit endpoint for the update check; the leading slash resolves the path against the host of
 * the base URL, dropping any path the base URL has.
 */
package com.elvilin.gamebox.network;

import com.elvilin.gamebox.bean.GameList;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface UpdateApi {

    @GET("/check.eu.json")
    Call<GameList> checkVersion(@Query("version") String appVersion, @Query("t") String osVersion);
}

/*
 * Sends each line produced by OkHttp's logging interceptor to the Android log under one fixed tag.
 */
package com.elvilin.gamebox.network;

import android.util.Log;

import okhttp3.logging.HttpLoggingInterceptor;

final class HttpLogger implements HttpLoggingInterceptor.Logger {
    @Override
    public void log(String message) {
        Log.e("RetrofitLog", "retrofitBack = " + message);
    }
}

/*
 * Rewrites each outgoing OkHttp request so its URL carries two extra query parameters read from
 * RetrofitClient, then passes the rewritten request down the chain.
 */
package com.elvilin.gamebox.network;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

// Appends the app version and the OS version to every request URL.
final class HeaderInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();

        // addQueryParameter appends rather than replaces, so a URL that already has one of these
        // keys ends up carrying both values.
        HttpUrl newUrl = originalRequest.url().newBuilder()
                .addQueryParameter("version", RetrofitClient.getVersionName())
                .addQueryParameter("t", RetrofitClient.getOsVersion())
                .build();

        Request request = originalRequest.newBuilder().url(newUrl).build();
        // Both values are read on every request, so RetrofitClient must already hold a context for
        // getVersionName to work.
        return chain.proceed(request);
    }
}

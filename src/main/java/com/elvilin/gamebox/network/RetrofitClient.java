/*
 * Builds and caches one Retrofit instance whose OkHttp client first adds version query parameters
 * and then logs full request and response bodies. The context passed to getRetrofit is kept in a
 * static field and read later by getVersionName, which HeaderInterceptor calls on each request.
 * For that reason getRetrofit must run before any request goes out. The class also offers a
 * connectivity check.
 */
package com.elvilin.gamebox.network;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import com.elvilin.gamebox.util.Config;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {
    /**
     * Replaced on every getRetrofit call, even when the cached Retrofit is returned.
     */
    private static Context appContext;
    private static HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLogger());
    public static Retrofit retrofit;

    public static Retrofit getRetrofit(Context mContext) {
        appContext = mContext;
        if (retrofit == null) {
            // BODY level logs headers and full bodies of both requests and responses.
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .addInterceptor(createHeaderInterceptor())
                    .addInterceptor(loggingInterceptor)
                    .connectTimeout(15, TimeUnit.SECONDS)//设置连接超时时间
                    .readTimeout(20, TimeUnit.SECONDS)//设置读取超时时间
                    .writeTimeout(20, TimeUnit.SECONDS)//设置写入超时时间
                    .retryOnConnectionFailure(true)//设置出现错误进行重新连接。
                    .build();

            // Built only on the first call; later calls get the same instance whatever context
            // they pass.
            retrofit = new Retrofit.Builder()
                    .baseUrl(Config.BASE_URL)//主机地址
                    .addConverterFactory(GsonConverterFactory.create())//设置数据解析器
                    .client(okHttpClient)
                    .build();
        }
        return retrofit;

    }
    /**
     * 判断WIFI和GPRS网络是否连接
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null)
            return false;
        // Returns true as soon as any reported network is CONNECTED; a null or empty array gives
        // false.
        NetworkInfo[] netinfo = cm.getAllNetworkInfo();
        if (netinfo != null && netinfo.length > 0) {
            for (int i = 0; i < netinfo.length; i++) {
                if (netinfo[i].getState() == NetworkInfo.State.CONNECTED) {
                    return true;
                }
            }
        }
        return false;
    }
    private static Interceptor createHeaderInterceptor() {
        return new HeaderInterceptor();
    }

    public static String getVersionName() {
        try {
            return appContext.getPackageManager().
                    getPackageInfo(appContext.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // An empty string here makes the version query parameter empty rather than failing the
            // request.
            return "";
        }
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }
}

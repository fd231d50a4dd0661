/*
 * Downloads an APK over OkHttp and launches the system package installer for it. download enqueues
 * the request asynchronously with a DownloadCallback built around this instance, and the handler
 * created from DownloadHandler is tied to this object too. The listener given to download is kept
 * in a field, so a second call replaces the first listener.
 */
package com.elvilin.gamebox.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.content.FileProvider;

import java.io.File;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class UpdateDownloader {

    private Context context;
    /**
     * The directory under external storage and the file name are both fixed, so every instance
     * builds the same path.
     */
    String savePath = Environment.getExternalStorageDirectory().getAbsolutePath()+ "/qk_game";
    String fileName = "app_game_box.apk";

    public static final int STATE_IDLE = 0;
    public static final int STATE_DOWNLOADING = 1;
    public static final int STATE_DONE = 2;
    private final OkHttpClient client;
    DownloadListener listener;

    @SuppressLint("HandlerLeak")
    Handler handler = new DownloadHandler(this);
    public UpdateDownloader(Context context) {
        this.context = context;
        client = new OkHttpClient();
    }

    public interface DownloadListener {
        void onSuccess();

        void onFailure(String error);

        void onProgress(int progress);
    }

    public void download(String url, DownloadListener listener) {
        this.listener = listener;
        Request request = new Request.Builder()
                .url(url)
                .build();

        Call call = client.newCall(request);
        call.enqueue(new DownloadCallback(this));
    }

    final void installApk(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        // From Android N a raw file URI cannot be handed to another app, so a FileProvider content
        // URI is used and read permission is granted to the receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, "com.quickgame.box.fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
        } else {
            // NEW_TASK lets startActivity run from a context that is not an activity; the plain
            // file URI is accepted on these older versions.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            uri = Uri.fromFile(file);//获取文件file的Uri
            intent.setDataAndType(uri, "application/vnd.android.package-archive");//设置Uri的类型
        }
        context.startActivity(intent);
    }
}

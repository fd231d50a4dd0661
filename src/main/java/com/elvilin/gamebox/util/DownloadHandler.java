/*
 * Runs handleMessage on the main looper whatever thread posted the message, and maps each state to
 * one listener call.
 */
package com.elvilin.gamebox.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.File;

/**
 * Hands DownloadCallback's reports to the DownloadListener on the main thread and installs the
 * finished file.
 */
class DownloadHandler extends Handler {
    final UpdateDownloader downloader;

    DownloadHandler(UpdateDownloader updateDownloader) {
        super(Looper.getMainLooper());
        downloader = updateDownloader;
    }

    public void handleMessage(Message msg) {
        switch (msg.what) {
            case UpdateDownloader.STATE_DOWNLOADING:
                downloader.listener.onProgress(msg.arg1);
                break;
            case UpdateDownloader.STATE_DONE:
                downloader.listener.onSuccess();
                // onSuccess comes first, so the progress dialog closes before installApk is
                // called.
                downloader.installApk((File) msg.obj);
                break;
            case UpdateDownloader.STATE_IDLE:
                // For this state, obj holds the failure text.
                downloader.listener.onFailure((String) msg.obj);
                break;
        }
    }
}

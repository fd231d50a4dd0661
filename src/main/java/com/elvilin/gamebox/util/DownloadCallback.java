/*
 * Only posts messages to the downloader's handler, which does the listener work. A failed call or
 * a non-2xx status posts a single STATE_IDLE. A successful body is streamed to the file in 8 KB
 * blocks, with a message at each new whole percent, and STATE_DONE follows once the streams are
 * closed.
 */
package com.elvilin.gamebox.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Writes the downloaded body to savePath/fileName and reports through the downloader's handler:
 * STATE_DOWNLOADING with the percent in arg1, STATE_DONE with the file, STATE_IDLE with the
 * reason of a failure.
 */
class DownloadCallback implements Callback {
    final UpdateDownloader downloader;

    DownloadCallback(UpdateDownloader updateDownloader) {
        downloader = updateDownloader;
    }

    public void onFailure(Call call, IOException e) {
        // String.valueOf turns a null exception message into the text "null" rather than a null
        // reason.
        downloader.handler.obtainMessage(UpdateDownloader.STATE_IDLE, String.valueOf(e.getMessage())).sendToTarget();
    }

    public void onResponse(Call call, Response response) {
        if (!response.isSuccessful()) {
            // The body is never read on this path, so it is closed before the failure is reported.
            response.close();
            downloader.handler.obtainMessage(UpdateDownloader.STATE_IDLE, "HTTP " + response.code()).sendToTarget();
            return;
        }
        File dir = new File(downloader.savePath);
        // The mkdirs result is not checked; if the folder is missing, opening the file throws and
        // the catch below reports the failure.
        dir.mkdirs();
        File file = new File(dir, downloader.fileName);
        ResponseBody body = response.body();
        long total = body.contentLength();
        byte[] buffer = new byte[8192];
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            long done = 0;
            int lastProgress = -1;
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                done += read;
                // Example: 2,500,000 of 5,000,000 bytes gives 50; an unknown length, reported as
                // -1, keeps the bar at 0.
                int progress = total > 0 ? (int) (done * 100 / total) : 0;
                if (progress != lastProgress) {
                    lastProgress = progress;
                    downloader.handler.obtainMessage(UpdateDownloader.STATE_DOWNLOADING, progress, 0).sendToTarget();
                }
            }
        } catch (IOException e) {
            onFailure(call, e);
            return;
        }
        downloader.handler.obtainMessage(UpdateDownloader.STATE_DONE, file).sendToTarget();
    }
}

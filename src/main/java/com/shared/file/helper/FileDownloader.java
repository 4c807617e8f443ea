/*
 * Fetches a URL with OkHttp on a new thread and writes the whole body to a file in the files
 * folder named after the URL's last path segment. It then posts onSuccess with the absolute path
 * to the main thread, or posts onFail on an unsuccessful status, a null body or an IOException.
 */
package com.shared.file.helper;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.yy.editinformation.listener.FileListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads a URL into the app's files folder off the main thread and reports the local path
 * (or the failure) on the main thread.
 */
public class FileDownloader {

    public static void download(Context context, String url, FileListener listener) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        // A URL whose path ends in /files/city.json saves as city.json; with no path segment the
        // name falls back to download, and a repeated name overwrites the earlier file.
        String name = Uri.parse(url).getLastPathSegment();
        File file = new File(context.getFilesDir(), name == null ? "download" : name);
        new Thread(() -> {
            Request request = new Request.Builder().url(url).build();
            try (Response response = new OkHttpClient().newCall(request).execute()) {
                if (!response.isSuccessful() || response.body() == null) {
                    mainHandler.post(listener::onFail);
                    return;
                }
                try (FileOutputStream out = new FileOutputStream(file)) {
                    // bytes() loads the whole body into memory before anything is written.
                    out.write(response.body().bytes());
                }
                mainHandler.post(() -> listener.onSuccess(file.getAbsolutePath()));
            } catch (IOException e) {
                mainHandler.post(listener::onFail);
            }
        }).start();
    }
}

/*
 * Sends a file with OkHttp on a new thread and reports through one UploadListener. onBeforeUpload
 * runs synchronously on the calling thread; the other callbacks are posted to the main thread, and
 * onAfterUpload comes last after either success or failure. A reply counts as success only when
 * the HTTP status is successful and JsonUtil yields a non-null FileUploadNetWordResult.
 */
package com.shared.file.helper;

import android.os.Handler;
import android.os.Looper;

import com.base.core.util.JsonUtil;
import com.yy.editinformation.model.FileUploadNetWordResult;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Posts a file as the multipart part "file" and reports the server's answer on the main thread.
 */
public class FileUploader {

    private final UploadListener listener;
    /**
     * Bound to the main looper, so callbacks reach the main thread whichever thread calls upload.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public FileUploader(UploadListener listener) {
        this.listener = listener;
    }

    public void upload(String url, File file, int type) {
        listener.onBeforeUpload();
        new Thread(() -> {
            RequestBody body = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/jpeg"), file))
                    .build();
            Request request = new Request.Builder().url(url).post(body).build();
            try (Response response = new OkHttpClient().newCall(request).execute()) {
                // The body is read even for an error status; a missing body becomes an empty
                // string.
                String text = response.body() == null ? "" : response.body().string();
                FileUploadNetWordResult result = response.isSuccessful() ? JsonUtil.fromJson(text, FileUploadNetWordResult.class) : null;
                mainHandler.post(() -> {
                    if (result == null) {
                        listener.onUploadFail("上传失败，请重试");
                    } else {
                        // Progress is reported once, at completion, with the file size as both
                        // progress and total.
                        listener.onProgress(file.length(), file.length(), true);
                        listener.onUploadSuccess(result);
                    }
                    listener.onAfterUpload();
                });
            } catch (IOException e) {
                mainHandler.post(() -> {
                    listener.onUploadFail("上传失败，请重试");
                    listener.onAfterUpload();
                });
            }
        }).start();
    }

    public interface UploadListener {
        void onBeforeUpload();

        void onProgress(long progress, long total, boolean done);

        void onUploadSuccess(FileUploadNetWordResult response);

        void onUploadFail(String msg);

        void onAfterUpload();
    }
}

package com.yy.editinformation.listener;

/**
 * Result of a file download: the local path, or a failure.
 */
public interface FileListener {
    void onSuccess(String filePath);

    void onFail();
}

/*
 * Download callback: success and failure must be implemented; the start, finish and progress hooks
 * are optional no-ops.
 */
package com.ixmebex.duoduolicai.util.net;

/**
 * des:下载回调
 *
 */

public abstract class DownloadCallback {

    public abstract void onSuccess(String path, String name, long fileSize);

    public abstract void onFailure(Throwable t);


    public void onStart() {
    }

    public void onFinish() {
    }

    public void onProgress(long progress, long total) {
    }

}

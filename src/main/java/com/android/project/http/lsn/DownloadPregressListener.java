package com.android.project.http.lsn;

/**
 * Progress of NetRequest.downloadFile, on the main thread: onBefore, onProgress while bytes
 * arrive (progress from 0 to 1, networkSpeed in bytes per second), and onAfter once the download
 * ends, whether it succeeded or not.
 */
public interface DownloadPregressListener {

    void onBefore();

    void onProgress(long currentSize, long totalSize, float progress, long networkSpeed);

    void onAfter();
}

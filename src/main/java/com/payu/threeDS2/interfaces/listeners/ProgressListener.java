/*
 * Receives progress updates, and errors with a code, message and start time.
 */
package com.payu.threeDS2.interfaces.listeners;

public interface ProgressListener {

    void onError(int errorCode, String message, long startTime);

    void onProgress(long progress, String message);
}

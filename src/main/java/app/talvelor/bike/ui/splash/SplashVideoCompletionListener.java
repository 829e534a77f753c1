/*
 * Passes the end of the splash video to SplashActivity's onSplashVideoFinished, logging the
 * callback first.
 */
package app.talvelor.bike.ui.splash;

import android.media.MediaPlayer;

import timber.log.Timber;

public final class SplashVideoCompletionListener implements MediaPlayer.OnCompletionListener {
    public final SplashActivity activity;

    public SplashVideoCompletionListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCompletion(MediaPlayer mp) {
        Timber.d("setOnCompletionListener");
        this.activity.onSplashVideoFinished();
    }
}

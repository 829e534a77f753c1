/*
 * Handles player errors in one of two ways set by the mode: mode 0 only logs, and any other mode
 * stops the player and frees it.
 */
package app.talvelor.bike.ui.splash;

import android.media.MediaPlayer;

import timber.log.Timber;

public final class SplashVideoFallbackErrorListener implements MediaPlayer.OnErrorListener {
    public final int mode;

    public SplashVideoFallbackErrorListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final boolean onError(MediaPlayer it, int what, int extra) {
        switch (this.mode) {
            case 0: {
                Timber.d("mp error listener");
                return true;
            }
            default: {
                // After release the player cannot be used again, so the splash video cannot be
                // restarted from this instance.
                it.stop();
                it.reset();
                it.release();
                return true;
            }
        }
    }
}

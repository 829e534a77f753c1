/*
 * When the splash video player reports an error, logs it and shows a short toast on
 * SplashActivity.
 */
package app.talvelor.bike.ui.splash;

import android.media.MediaPlayer;
import android.widget.Toast;

import timber.log.Timber;

public final class SplashVideoErrorListener implements MediaPlayer.OnErrorListener {
    public final SplashActivity activity;

    public SplashVideoErrorListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onError(MediaPlayer player, int what, int extra) {
        Timber.d("Error while playing the video");
        Toast toast = Toast.makeText(this.activity, "Error while playing the video", Toast.LENGTH_SHORT);
        toast.show();
        // Returning true marks the error as handled, so MediaPlayer does not go on to call the
        // completion listener and onSplashVideoFinished is not run from there.
        return true;
    }
}

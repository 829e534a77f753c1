/*
 * Once the splash video is ready, installs a log-only error listener, scales the video view to fit
 * the video's shape, and starts one non-looping play.
 */
package app.talvelor.bike.ui.splash;

import android.media.MediaPlayer;

import timber.log.Timber;

public final class SplashVideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final SplashActivity activity;

    public SplashVideoPreparedListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPrepared(MediaPlayer mp) {
        SplashActivity splashActivity = this.activity;
        Timber.d("setOnPreparedListener");

        try {
            // Replaces any earlier error listener, so errors during playback only log from now on.
            mp.setOnErrorListener(new SplashVideoFallbackErrorListener(0));

            // Scale the video view so the video fills it without distortion
            float videoRatio = (float)mp.getVideoWidth() / (float)mp.getVideoHeight();
            float viewRatio = splashActivity.binding.videoView.getWidth() / (float)splashActivity.binding.videoView.getHeight();
            // Example: a 1080x1920 video (0.5625) in a 1080x2400 view (0.45) gives 1.25, so the
            // view is stretched 1.25 times in width. A ratio below 1, such as 0.889, instead
            // stretches the height by 1/0.889 = 1.125.
            float kwidth = videoRatio / viewRatio;
            if (kwidth >= (float)1) {
                splashActivity.binding.videoView.setScaleX(kwidth);
            } else {
                splashActivity.binding.videoView.setScaleY((float)1 / kwidth);
            }

            mp.setLooping(false);
            mp.start();
            Timber.d(" mp.start()");
        } catch (Exception e) {
            Timber.d("Exception");
            e.printStackTrace();
        }
    }
}

/*
 * Gives press feedback for a tap that does no other work: it swaps in the pressed icon, plays the
 * sound once at full volume, vibrates for 100 ms and posts a task that restores the icon after
 * delayMillis. Unlike the refresh listener it checks no enabled state and starts no background
 * work, so every tap replays the feedback.
 */
package app.talvelor.bike.dialogs.serverDown;

import android.graphics.drawable.Drawable;
import android.media.SoundPool;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;

public final class ServerDownSoundClickListener implements View.OnClickListener {
    public final Drawable icon;
    public final SoundPool soundPool;
    public final int soundId;
    public final Vibrator vibrator;
    /**
     * Wait before the icon is restored; Handler.postDelayed treats a negative value as zero.
     */
    public final long delayMillis;
    public final Drawable restoreIcon;
    public final ServerDownDialogFragment fragment;

    public ServerDownSoundClickListener(ServerDownDialogFragment fragment, Drawable icon, SoundPool soundPool, int soundId,
                                        Vibrator vibrator, long delayMillis, Drawable restoreIcon) {
        this.fragment = fragment;
        this.icon = icon;
        this.soundPool = soundPool;
        this.soundId = soundId;
        this.vibrator = vibrator;
        this.delayMillis = delayMillis;
        this.restoreIcon = restoreIcon;
    }

    @Override
    public void onClick(View v) {
        SoundPool soundPool = this.soundPool;
        int soundId = this.soundId;
        // Show the pressed icon
        fragment.getBinding().iconView.setImageDrawable(this.icon);
        // Start the sound
        soundPool.play(soundId, 1.0f, 1.0f, 1, 0, 1.0f);

        // Vibrate briefly
        int sdk = Build.VERSION.SDK_INT;
        Vibrator vibrator = this.vibrator;
        // API 26 and above take a VibrationEffect; below that the duration-only overload is used.
        if (sdk >= Build.VERSION_CODES.O) {
            vibrator.vibrate(android.os.VibrationEffect.createOneShot(100, android.os.VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibrator.vibrate(100);
        }

        // Restore the icon after the delay
        new Handler(Looper.getMainLooper()).postDelayed(new ServerDownImageRunnable(fragment, restoreIcon, 1), delayMillis);
    }
}

/*
 * Handles a tap on the server-down refresh button. It gives press feedback through an icon swap, a
 * single sound play and a 100 ms vibration, then schedules the icon to revert after 400 ms. It
 * then disables the button and starts the refresh work on the IO dispatcher in the fragment's
 * lifecycle scope.
 */
package app.talvelor.bike.dialogs.serverDown;

import android.graphics.drawable.Drawable;
import android.media.SoundPool;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class ServerDownRefreshClickListener implements View.OnClickListener {
    public final Drawable icon;
    public final SoundPool soundPool;
    public final int soundId;
    public final Vibrator vibrator;
    public final Drawable restoreIcon;
    public final ServerDownDialogFragment fragment;


    public ServerDownRefreshClickListener(ServerDownDialogFragment fragment, Drawable icon, SoundPool soundPool, int soundId, Vibrator vibrator, Drawable restoreIcon) {
        this.fragment = fragment;
        this.icon = icon;
        this.soundPool = soundPool;
        this.soundId = soundId;
        this.vibrator = vibrator;
        this.restoreIcon = restoreIcon;
    }

    @Override
    public void onClick(View v) {
        SoundPool soundPool = this.soundPool;
        int soundId = this.soundId;
        // Check if button is enabled, if not, do nothing
        if (!fragment.getBinding().refreshButton.isEnabled()) return;
        // Show the pressed icon
        fragment.getBinding().iconView.setImageDrawable(this.icon);
        // Start the sound
        soundPool.play(soundId, 1.0f, 1.0f, 1, 0, 1.0f);

        // Vibrate briefly
        int sdk = Build.VERSION.SDK_INT;
        Vibrator vibrator = this.vibrator;
        // VibrationEffect needs API 26 (O); older devices use the duration-only overload with the
        // same 100 ms.
        if (sdk >= Build.VERSION_CODES.O) {
            vibrator.vibrate(android.os.VibrationEffect.createOneShot(100, android.os.VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibrator.vibrate(100);
        }

        // Restore the icon after 400 ms
        new Handler(Looper.getMainLooper()).postDelayed(new ServerDownImageRunnable(fragment, restoreIcon, 0), 400);

        // With the button disabled, the enabled check above ignores further taps; this listener
        // never re-enables it.
        fragment.getBinding().refreshButton.setEnabled(false);
        // The coroutine is bound to the fragment's lifecycle scope, so it is cancelled when that
        // lifecycle is destroyed; the closure passed here carries the work.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), Dispatchers.getIO(), CoroutineStart.DEFAULT, new ServerDownDialogFragmentDoRefreshClosure(fragment));
    }
}

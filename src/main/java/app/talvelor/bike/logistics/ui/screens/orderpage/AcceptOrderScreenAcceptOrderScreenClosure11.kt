/*
 * Starts a repeating vibration when the accept-order effect enters composition. It passes the same
 * Vibrator to VibratorDisposeResult, which cancels the vibration on dispose.
 */
package app.talvelor.bike.logistics.ui.screens.orderpage

import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

internal class AcceptOrderScreenAcceptOrderScreenClosure11(private val vibrator: Vibrator?) :
    (DisposableEffectScope) -> DisposableEffectResult {

    override fun invoke(_disposableEffectScope: DisposableEffectScope): DisposableEffectResult {
        println("AcceptOrderScreen opened Dispose effect")
        vibrator?.let {
            // Waveform timings: 0 ms wait, 500 ms on, 1000 ms off. Repeat index 0 loops the whole
            // pattern until it is cancelled.
            val pattern = longArrayOf(0, 500, 1000)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                it.vibrate(
                    VibrationEffect.createWaveform(
                        pattern, 0
                    )
                )
            } else {
                it.vibrate(pattern, 0)
            }
        }
        return VibratorDisposeResult(vibrator)
    }

}

/*
 * Cleanup for the vibration effect: when Compose disposes it, it logs and cancels the vibration if
 * a vibrator exists.
 */
package app.talvelor.bike.logistics.ui.screens.orderpage

import android.os.Vibrator
import androidx.compose.runtime.DisposableEffectResult

class VibratorDisposeResult(val vibrator: Vibrator?) : DisposableEffectResult {

    override fun dispose() {
        println("AcceptOrderScreen closed Dispose effect")
        vibrator?.cancel()
    }

}

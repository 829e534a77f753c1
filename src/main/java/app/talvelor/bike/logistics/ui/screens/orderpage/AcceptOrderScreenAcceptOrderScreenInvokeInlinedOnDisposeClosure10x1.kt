/*
 * Acts as cleanup for a disposable effect: it stops the player if it is playing, releases it and
 * clears the shared playing flag.
 */
package app.talvelor.bike.logistics.ui.screens.orderpage

import android.media.MediaPlayer
import androidx.compose.runtime.DisposableEffectResult
import java.util.concurrent.atomic.AtomicReference

class AcceptOrderScreenAcceptOrderScreenInvokeInlinedOnDisposeClosure10x1(
    private val ref: AtomicReference<Boolean?>,
    private val player: MediaPlayer?
) : DisposableEffectResult {
    override fun dispose() {

        try {
            if (player != null && player.isPlaying) {
                player.stop()
            }
            player?.release()

        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
        // The flag is reset even when stop or release throws, because the catch only prints the
        // error.
        ref.set(false)
    }
}

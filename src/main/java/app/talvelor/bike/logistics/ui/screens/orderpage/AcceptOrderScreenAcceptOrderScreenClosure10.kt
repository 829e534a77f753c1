/*
 * Acts as a Compose DisposableEffect body for the accept-order alert. On entry it cancels
 * notification 101, registers a listener that sets the shared isMediaPlayerPrepared flag to true,
 * and starts the given MediaPlayer. It returns a dispose result built from that same flag and
 * player, so cleanup works on the same instances.
 */
package app.talvelor.bike.logistics.ui.screens.orderpage

import android.app.NotificationManager
import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.RingtoneManager
import android.net.Uri
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import app.talvelor.bike.logistics.di.RingtoneHelper
import app.talvelor.bike.logistics.ui.screens.homepage.OndcHomePageViewModel
import java.util.concurrent.atomic.AtomicReference

internal class AcceptOrderScreenAcceptOrderScreenClosure10(
    private val context: Context,
    private val mediaPlayer: MediaPlayer,
    private val notificationManager: Lazy<NotificationManager>,
    private val isMediaPlayerPrepared: AtomicReference<Boolean?>
) : (DisposableEffectScope) -> DisposableEffectResult {

    /**
     * Runs on each effect entry; the isPlaying guard leaves a sound that is already running
     * untouched.
     */
    private fun playMediaSound(player: MediaPlayer) {
        if (!player.isPlaying) {
            player.start()
        }
    }

    private fun playRingtoneSound(viewModel: OndcHomePageViewModel) {
        viewModel.ringtoneHelper.let { ringtoneClass ->
            val appContext = ringtoneClass.context
            try {
                // A null ringtone gives null, which is not equal to false, so nothing is replaced
                // or played in that case.
                if (ringtoneClass.ringtone?.isPlaying == false) {
                    val soundUri: Uri? = RingtoneHelper.getOrderSoundUri(appContext)
                    if (soundUri != null) {
                        ringtoneClass.ringtone = RingtoneManager.getRingtone(appContext, soundUri)
                        ringtoneClass.ringtone?.play()
                    }
                }
            } catch (e: Exception) {
                e.message
            }
        }
    }

    override fun invoke(p1: DisposableEffectScope): DisposableEffectResult {
        notificationManager.value.cancel(101)
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        audioManager.ringerMode
        // HelpRejectAction resets this flag to false after stopping the player.
        mediaPlayer.setOnPreparedListener {
            isMediaPlayerPrepared.set(true)
        }

        playMediaSound(mediaPlayer)

        return AcceptOrderScreenAcceptOrderScreenInvokeInlinedOnDisposeClosure10x1(isMediaPlayerPrepared, mediaPlayer)
    }
}

package app.talvelor.bike.ui.ltr.fragments

import android.os.CountDownTimer
import java.util.Locale

/**
 * Counts the token's expiry down (seconds left) in the wait time text as mm:ss; at zero the token
 * status is asked for again.
 */
class SwapStationDetailsFragmentStartTokenExpiryTimerClosure1x1(
    private val fragment: SwapStationDetailsFragment,
    expirySeconds: Long
) : CountDownTimer(expirySeconds * 1000L, 1000L) {
    override fun onTick(millisUntilFinished: Long) {
        val seconds = millisUntilFinished / 1000L
        fragment.binding?.waitTimeText?.text = String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60)
    }

    override fun onFinish() {
        fragment.binding?.waitTimeText?.text = "00:00"
        fragment.fetchTokenStatus(false)
    }
}

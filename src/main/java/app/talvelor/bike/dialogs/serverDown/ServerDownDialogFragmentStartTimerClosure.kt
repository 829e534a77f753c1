/*
 * Counts down the retry delay of the server-down dialog, showing the remaining seconds on the
 * retry button once a second. When the countdown ends, the button is re-enabled and restyled, and
 * the fragment's next retry delay grows by the configured step, capped at the configured maximum.
 */
package app.talvelor.bike.dialogs.serverDown

import android.content.res.ColorStateList
import android.os.CountDownTimer
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.talvelor.bike.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.math.ceil

class ServerDownDialogFragmentStartTimerClosure(
    private val fragment: ServerDownDialogFragment,
    millisInFuture: Long
) : CountDownTimer(millisInFuture, 1000) {
    override fun onFinish() {
        // Runs on the main dispatcher within the fragment's lifecycle scope, so the UI work is
        // dropped if that scope is already cancelled.
        fragment.lifecycleScope.launch(Dispatchers.Main) {
            // Skips all updates once the fragment is detached, because requireContext and
            // requireActivity would then throw.
            if (fragment.isAdded) {
                fragment.binding.btRetry.text = fragment.getString(R.string.retry)
                fragment.binding.btRetry.isEnabled = true
                //set retry button color to surface secondary
                fragment.binding.btRetry.backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        fragment.requireContext(),
                        R.color.surface_secondary_color
                    )
                )
                //change text color
                fragment.binding.btRetry.setTextColor(
                    ContextCompat.getColor(
                        fragment.requireActivity(),
                        R.color.content_primary_color
                    )
                )

                val newRetryDuration =
                    fragment.retryDurationMillis + fragment.retryConfig.defaultIntervalMillis
                // Example: a current delay of 10000 ms plus a step of 5000 gives 15000; with a
                // maximum of 12000 the delay becomes 12000.
                fragment.retryDurationMillis =
                    if (newRetryDuration > fragment.retryConfig.maxIntervalMillis) {
                        fragment.retryConfig.maxIntervalMillis
                    } else {
                        newRetryDuration
                    }
            }
        }
    }

    override fun onTick(millisUntilFinished: Long) {
        // Rounds up, so 4300 ms left shows 00:05 rather than 00:04, and %02d pads single digits.
        val seconds = ceil((millisUntilFinished / 1000.0f)).toInt()
        fragment.binding.btRetry.text = String.format("00:%02d", seconds)
    }
}

package app.talvelor.bike.ui.testRide.utility

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ProgressBar

/**
 * The spinner over the test-ride unlock button (TestRideFragment.setUnlockInProgress):
 * startProgress shows it and stopProgress hides it, each after the given delay in milliseconds
 * (0: at once). A later call cancels a pending earlier one.
 */
class UnlockProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ProgressBar(context, attrs) {

    private val showRunnable = Runnable { visibility = View.VISIBLE }
    private val hideRunnable = Runnable { visibility = View.GONE }

    init {
        isIndeterminate = true
    }

    fun startProgress(delayMillis: Int) {
        removeCallbacks(hideRunnable)
        postDelayed(showRunnable, delayMillis.toLong())
    }

    fun stopProgress(delayMillis: Int) {
        removeCallbacks(showRunnable)
        postDelayed(hideRunnable, delayMillis.toLong())
    }
}

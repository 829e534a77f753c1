package app.talvelor.bike.ui.wynn.fragments

import android.os.CountDownTimer

/**
 * Ticks every second for 1,000,000 ms, about 16.7 minutes; onFinish starts it again while the
 * fragment has its view, so the display keeps updating for the whole ride.
 */
class OnRideWynnFragmentStartRideTimerRideTimerClosure(val fragment: OnRideWynnFragment) : CountDownTimer(1000000L, 1000L) {
    override fun onTick(millisUntilFinished: Long) {
        // Elapsed ride time in seconds, shown as HH:mm:ss
        val timeElapsed = (System.currentTimeMillis() - fragment.timestamp) / 1000
        val hours = timeElapsed.toInt() / 3600
        val remainder = (timeElapsed % 3600).toInt()
        val minutes = remainder / 60
        val seconds = remainder % 60
        val timeString = String.format("%02d:%02d:%02d", hours, minutes, seconds)
        // Throws if binding is null, so the timer must be cancelled before the view is destroyed.
        fragment.binding!!.rideInfoLayout.tvRideTime.text = timeString
    }

    override fun onFinish() {
        if (fragment.view != null) start()
    }
}

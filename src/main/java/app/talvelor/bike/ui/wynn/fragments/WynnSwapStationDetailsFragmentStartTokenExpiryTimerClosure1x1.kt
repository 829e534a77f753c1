/*
 * One-second countdown for the token expiry label, which asks the view model for a fresh token
 * status when it runs out.
 */
package app.talvelor.bike.ui.wynn.fragments

import android.os.CountDownTimer

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class WynnSwapStationDetailsFragmentStartTokenExpiryTimerClosure1x1(private val fragment: WynnSwapStationDetailsFragment, initialExpiration: Long) :
    CountDownTimer(initialExpiration, 1_000) {
    override fun onTick(millisUntilFinished: Long) {
        // The isAdded check keeps ticks that arrive after the fragment is detached from touching
        // its binding.
        if (fragment.isAdded) {
            // Formatting the remaining milliseconds as a UTC date shows them as elapsed time. For
            // example, 125000 ms shows "02:05". The mm field is minutes within the hour, so
            // 3725000 ms also shows "02:05".
            fragment.binding.tvTokenExpiryTime.text =
                SimpleDateFormat("mm:ss", Locale.ENGLISH).apply {
                    timeZone =
                        TimeZone.getTimeZone("UTC")
                }.format(Date(millisUntilFinished))
        }
    }

    override fun onFinish() {
        fragment.swapViewModel.fetchTokenStatus(
            fragment.reservationDetails?.bikeDetails?.bike_name,
            false
        )
    }
}

/*
 * Countdown timer that writes the remaining time to the fragment's timer text as mm:ss once per
 * second, ending at 00:00.
 */
package app.talvelor.bike.ui.testRide

import android.os.CountDownTimer
import java.text.DecimalFormat

class TestRideFragmentStartChronoMeterClosure1x1x1(millis: Long, val fragment: TestRideFragment) : CountDownTimer(millis, 1000) {
    override fun onFinish() {
        fragment.binding.timerText.text = "00:00"
    }

    override fun onTick(millisUntilFinished: Long) {
        val twoDigits = DecimalFormat("00")
        // For 125000 ms left, min is 2 and sec is 5, shown as 02:05.
        val min = millisUntilFinished / 1000 / 60
        val sec = millisUntilFinished / 1000 % 60
        fragment.binding.timerText.text = twoDigits.format(min) + ":" + twoDigits.format(sec)
    }
}

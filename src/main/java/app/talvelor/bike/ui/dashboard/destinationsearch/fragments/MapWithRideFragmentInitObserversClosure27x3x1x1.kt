/*
 * Countdown for the LayoutOozNudgeBinding layout that ticks once per second and writes the
 * remaining time as minutes and seconds. On finish it swaps in fixed finish and subtitle strings.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.fragments

import android.os.CountDownTimer
import app.talvelor.bike.R
import app.talvelor.bike.databinding.LayoutOozNudgeBinding
import java.util.Locale

class MapWithRideFragmentInitObserversClosure27x3x1x1(
    millisInFuture: Long, private val binding: LayoutOozNudgeBinding,
    private val fragment: MapWithRideFragment
) : CountDownTimer(millisInFuture, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        val seconds = millisUntilFinished / 1000
        val sec = seconds % 60
        // Minutes wrap at 60 and hours never reach the text: 3,725,000 ms gives 3725 s, sec 5, min
        // 2, shown as 02:05.
        val min = seconds / 60 % 60
        val hrs = seconds / (60 * 60)
        val timerText = String.format(Locale.getDefault(), "%02d:%02d", min, sec)
        binding.timerText.text = timerText
    }

    override fun onFinish() {
        binding.timerText.text = fragment.getString(R.string.default_finish_time_min_only)
        binding.subTitleText.text = fragment.getString(R.string.timer_end_subtitle)
    }
}

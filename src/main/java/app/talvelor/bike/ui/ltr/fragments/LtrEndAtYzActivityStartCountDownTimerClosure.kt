/*
 * Counts down in one-second ticks, writing the remaining time as HH:MM:SS to the activity's
 * countdown text, then closes the activity when time runs out.
 */
package app.talvelor.bike.ui.ltr.fragments

import android.os.CountDownTimer

class LtrEndAtYzActivityStartCountDownTimerClosure(timeInterval: Long, val activity: LtrEndAtYzActivity): CountDownTimer(timeInterval,1000) {
    override fun onTick(millisUntilFinished: Long) {
        val seconds = millisUntilFinished / 1000 % 60
        val minutes = millisUntilFinished / (1000 * 60) % 60
        // Hours wrap at 24, so 90,061,000 ms (25h 1m 1s) shows as 01:01:01.
        val hours = millisUntilFinished / (1000 * 60 * 60) % 24
        activity.countdownText.value = String.format("%02d:%02d:%02d", hours, minutes, seconds)
    }

    override fun onFinish(){
        activity.finish()
    }
}

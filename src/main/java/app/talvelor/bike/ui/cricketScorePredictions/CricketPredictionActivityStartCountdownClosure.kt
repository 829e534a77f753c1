/*
 * Every second, rewrites the countdown label from the match start time, not from the timer's own
 * remaining millis.
 */
package app.talvelor.bike.ui.cricketScorePredictions

import android.os.CountDownTimer

class CricketPredictionActivityStartCountdownClosure(val activity: CricketPredictionActivity, millisInFuture: Long) :
  CountDownTimer(millisInFuture, 1000) {

  // Shows the time left until the match starts as HH:MM:SS
  override fun onTick(msUntilFinished: Long) {
    val endDateTime = activity.predictionDetails?.constestDetails?.matchStartTime
    // Start time is read as epoch seconds; a null or past start clears the label.
    val remainingSec = endDateTime?.minus((System.currentTimeMillis() / 1000).toInt())
    val finalTime =
      if (remainingSec != null && remainingSec >= 0) {
        // For 3725 seconds: 1 h, 2 min, 5 s, shown as "01:02:05".
        val hours = remainingSec / 3600
        val minutes = (remainingSec % 3600) / 60
        val seconds = remainingSec % 60
        "%02d:%02d:%02d".format(hours, minutes, seconds)
      } else {
        ""
      }
    activity.getBinding().tvCountdownTimer.text = finalTime
  }

  override fun onFinish() {}
}

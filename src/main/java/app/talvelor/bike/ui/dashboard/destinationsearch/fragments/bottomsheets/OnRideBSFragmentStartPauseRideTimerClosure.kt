/*
 * Counts down a ride pause from the non-null millisecond value in the AtomicReference, refreshing
 * a colored remaining-time label each second and showing a default label when the countdown ends.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.fragments.bottomsheets

import android.os.CountDownTimer
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView

import androidx.core.content.ContextCompat

import app.talvelor.bike.R
import app.talvelor.bike.ui.dashboard.destinationsearch.fragments.SharedUtils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.atomic.AtomicReference

/**
 * Helper class for timer of {@see OnRideBSFragment#startPauseRideTimer}
 */
class OnRideBSFragmentStartPauseRideTimerClosure(
    remainingPauseTime: AtomicReference<Long?>,
    private val fragment: OnRideBSFragment
) : CountDownTimer(remainingPauseTime.get()!!, 1000) {
    override fun onTick(millisUntilFinished: Long) {
        // Ticks can arrive after the fragment is detached; the isAdded guard skips getString and
        // requireContext, which need an attached fragment.
        if (fragment.isAdded) {
            // Formatting the duration as a date in UTC renders it as a clock reading with no
            // timezone offset, so 90000 ms becomes 00:01:30.
            val resumeTimeString: String =
                Date(millisUntilFinished).let { currentTimeInMilli ->
                    SimpleDateFormat(
                        "HH:mm:ss",
                        Locale.ENGLISH
                    )
                        .also { it.timeZone = TimeZone.getTimeZone("UTC") }
                        .run { format(currentTimeInMilli) }
                }
            val longString = SharedUtils.concatFourStrings(
                fragment.getString(R.string.pause_left_time),
                " ",
                resumeTimeString,
                " min"
            )
            val coloredString =
                fragment.getString(R.string.pause_left_time) + " " + resumeTimeString
            // The span runs from the end of the label to the end of the label plus a space plus
            // the time, so it colors the space and the time but not the trailing min; with a
            // 10-character label and an 8-character time it covers indices 10 up to 19.
            val ss: SpannableStringBuilder = SpannableStringBuilder(longString)
            ss.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        fragment.requireContext(),
                        R.color.faded_orange
                    )
                ),
                fragment.getString(R.string.pause_left_time).length,
                coloredString.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            fragment.binding!!.y.setText(ss, TextView.BufferType.SPANNABLE)
        }
    }

    override fun onFinish() {
        if (fragment.isAdded) {
            // Here pause_left_time serves as a format string, with default_pause_time as its
            // argument.
            fragment.binding!!.y.text =
                String.format(
                    Locale.ENGLISH,
                    fragment.getString(R.string.pause_left_time),
                    fragment.getString(R.string.default_pause_time)
                )
        }
    }
}

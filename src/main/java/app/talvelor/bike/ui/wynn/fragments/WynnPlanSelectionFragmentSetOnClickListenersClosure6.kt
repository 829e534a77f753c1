package app.talvelor.bike.ui.wynn.fragments

import app.talvelor.bike.util.vibrateDefault
import android.view.View
import app.talvelor.bike.util.KotlinUtility
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Click listener for custom plan selection slider's inc btn.
 */
internal class WynnPlanSelectionFragmentSetOnClickListenersClosure6(
    private val fragment: WynnPlanSelectionFragment
) : (View) -> Unit {
    override fun invoke(v: View) {
        try {
            // The slider holds a position in the day list, not a day count: one tap moves it one
            // position up and takes that position's day count. The ceiling is 0 when it is
            // missing, which blocks the step.
            if (fragment.sliderValue
                < (fragment.availableBike?.totalDaysForCustomSelection?.toFloat()
                    ?: 0F)
            ) {
                val idx =
                    fragment.binding?.planSlider?.value?.toInt() ?: 1
                fragment.binding?.planSlider?.value = (idx + 1).toFloat()
                fragment.sliderValue = fragment
                    .availableBike
                    ?.days
                    ?.get(idx)
                    ?.toFloat()
                    ?: 1F
                vibrateDefault(fragment.vibrator)
                fragment.onSliderValueChanged(fragment.sliderValue)
            }
        } catch (e: Exception) {
            val mCrashlytics = FirebaseCrashlytics.getInstance()
            mCrashlytics.recordException(e)
        }
    }
}

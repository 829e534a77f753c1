/*
 * Touch listener for the days slider that vibrates at the start and end of a drag and, on release,
 * turns the slider position into a day count.
 */
package app.talvelor.bike.ui.wynn.fragments

import app.talvelor.bike.util.vibrateDefault
import app.talvelor.bike.util.KotlinUtility
import com.google.android.material.slider.Slider

class WynnPlanSelectionFragmentInitObserversClosure5(
    private val fragment: WynnPlanSelectionFragment
) : Slider.OnSliderTouchListener {

    override fun onStartTrackingTouch(slide: Slider) {
        vibrateDefault(fragment.vibrator)
    }

    override fun onStopTrackingTouch(slide: Slider) {
        vibrateDefault(fragment.vibrator)
        // The slider value is a 1-based index into availableBike.days, so a value of 3 reads
        // days[2]. Without a binding or a list the result is 1.
        val index = fragment.binding?.daysSlider?.value?.toInt() ?: 1
        val sliderNewValue = fragment.availableBike?.days?.get(index - 1)?.toFloat() ?: 1f
        fragment.sliderValue = sliderNewValue
        fragment.onSliderValueChanged(sliderNewValue)
    }
}

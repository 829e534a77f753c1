/*
 * Gives haptic feedback on the amount slider: the fragment's vibrateClick runs once when a drag
 * starts and again when it ends.
 */
package app.talvelor.bike.ui.wynn.payments

import com.google.android.material.slider.Slider

class WynnPaymentAmountSelectionFragmentOnViewCreatedClosure5(

    val fragment: WynnPaymentAmountSelectionFragment

) : Slider.OnSliderTouchListener {
    override fun onStartTrackingTouch(slider: Slider) {
        fragment.vibrateClick()
    }

    override fun onStopTrackingTouch(slider: Slider) {
        fragment.vibrateClick()
    }
}

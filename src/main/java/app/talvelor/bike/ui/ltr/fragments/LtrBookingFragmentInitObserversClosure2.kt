/*
 * Listens to touches on the day slider. Both touch start and release clear the fragment's pending
 * changes. Only on release does it log an analytics event and pass the slider value to updateDays
 * with true.
 */
package app.talvelor.bike.ui.ltr.fragments

import app.talvelor.bike.YuluConsumerApplication
import com.google.android.material.slider.BaseOnSliderTouchListener
import com.google.android.material.slider.Slider

class LtrBookingFragmentInitObserversClosure2(val fragment: LtrBookingFragment) : Slider.OnSliderTouchListener {

    override fun onStartTrackingTouch(slider: Slider) {
        fragment.clearPendingChanges()
    }

    override fun onStopTrackingTouch(slider: Slider) {

        YuluConsumerApplication.getInstance()
            .logEvent("RENTALS-CPS_PLAN-DUR-SLIDER_CTA-BTN")

        fragment.clearPendingChanges()
        fragment.updateDays(
            slider.value,
            true
        )
    }
}

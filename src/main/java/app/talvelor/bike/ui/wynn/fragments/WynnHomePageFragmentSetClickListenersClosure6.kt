/*
 * Toggles the temperature label between Celsius and Fahrenheit, with hasPendingState true meaning
 * Fahrenheit is shown. Each value is truncated by toInt, so 23.8 shows as "23 ℃", and missing
 * weather data shows as "null".
 */
package app.talvelor.bike.ui.wynn.fragments

import android.view.View

class WynnHomePageFragmentSetClickListenersClosure6(private val fragment: WynnHomePageFragment) : (View) -> Unit {

    override fun invoke(view: View) {
        if (fragment.hasPendingState) {
            // Switch to Celsius
            fragment.hasPendingState = false
            fragment.binding?.tvTemperature?.text =
                "${fragment.homePageDetails?.weatherDetails?.temp_c?.toInt()} ℃"
        } else {
            // Switch to Fahrenheit
            fragment.hasPendingState = true
            fragment.binding?.tvTemperature?.text =
                "${fragment.homePageDetails?.weatherDetails?.temp_f?.toInt()} ℉"
        }
    }
}

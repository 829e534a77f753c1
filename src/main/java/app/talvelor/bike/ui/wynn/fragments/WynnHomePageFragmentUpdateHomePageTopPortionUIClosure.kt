/*
 * Sets the top area of the Wynn home page from the fragment's card state and the passed details. A
 * card in service or with a mechanic assigned shows only the service badge. Any other state shows
 * the vehicle status and weather, and the weather is hidden again unless the details flag it for
 * display. Nothing changes when the fragment has no binding.
 */
package app.talvelor.bike.ui.wynn.fragments

import android.view.View

import app.talvelor.bike.R
import app.talvelor.bike.models.wynn.homePage.WynnHomePageDetails

import kotlinx.coroutines.CoroutineScope

internal class WynnHomePageFragmentUpdateHomePageTopPortionUIClosure(private val fragment: WynnHomePageFragment, val details:WynnHomePageDetails?) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope)
    {
        // Both checks use safe calls, so a null cardDetail or state falls to the else branch.
        if (fragment.cardDetail?.state == "vehicle_in_service" || fragment.cardDetail?.state == "mechanic_assigned") {
            fragment.binding?.apply{
                ivServiceStatus.visibility = View.VISIBLE
                ivServiceStatus.setBackgroundResource(R.drawable.bg_rnm)
                vehicleStatusView.visibility = View.GONE
                tvTemperature.visibility = View.GONE
                tvWeatherDescription.visibility = View.GONE
                statusInfoView.visibility = View.GONE
                ivStatusIcon.visibility = View.GONE
            }
        }
        else{
            fragment.binding?.apply {

                ivServiceStatus.visibility = View.GONE
                vehicleStatusView.visibility = View.VISIBLE
                tvTemperature.visibility = View.VISIBLE
                tvWeatherDescription.visibility = View.VISIBLE
                // statusInfoView and ivStatusIcon stay hidden in both branches.
                statusInfoView.visibility = View.GONE
                ivStatusIcon.visibility = View.GONE

                val weatherDetails = details?.weatherDetails
                if (weatherDetails?.toShow == true) {
                    tvTemperature.visibility = View.VISIBLE
                    tvWeatherDescription.visibility = View.VISIBLE
                    // toInt drops the fraction, so a temp_c of 23.7 shows as "23 ℃".
                    tvTemperature.text = "${weatherDetails.temp_c?.toInt()} \u2103"
                    tvWeatherDescription.text = weatherDetails.tempDescription
                }
                else{
                    tvTemperature.visibility = View.GONE
                    tvWeatherDescription.visibility = View.GONE

                }
            }
        }
    }

}

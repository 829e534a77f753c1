/*
 * Reacts to vehicle info arriving as a pair. A null first element is ignored, and the string
 * element is never read. Otherwise it launches on the main dispatcher in the fragment's lifecycle
 * scope. There it shows the remaining mileage, parsed to km, as distance to empty, and passes the
 * vehicle speed to animateSpeed.
 */
package app.talvelor.bike.ui.wynn.fragments

import app.talvelor.bike.util.parseDistanceKm
import androidx.lifecycle.lifecycleScope
import app.talvelor.bike.models.bleCommandResponse.VehicleInfoCommandResponse
import app.talvelor.bike.util.KotlinUtility
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

internal class OnRideWynnFragmentInitObserversClosure2(
    private val fragment: OnRideWynnFragment
) : (Pair<VehicleInfoCommandResponse?, String>) -> Unit {

    override fun invoke(pair: Pair<VehicleInfoCommandResponse?, String>) {
        val vehicleInfo = pair.first ?: return
        Timber.e("FLOW1 Vehicle Status ${Gson().toJson(vehicleInfo)}")

        fragment.lifecycleScope.launch(Dispatchers.Main) {
            val km = parseDistanceKm(vehicleInfo.mcuRemainingMileage).toString()
            Timber.e("DTE 2 $km")
            // The force unwrap throws if the view binding is null when the coroutine runs.
            fragment.binding!!.layoutRideInfo.tvDistanceToEmpty.text = km
            fragment.animateSpeed(vehicleInfo.mcuVehicleSpeedIntVal)
            Timber.e("ODO 2 ${vehicleInfo.mcuVehicleOdometerReadingVal}")
        }
    }
}

/*
 * Loads the empty private-zone icon into helper.privateNoVehicleMarkerIcon through a blocking
 * Glide request, with the bundled no-vehicle private marker as the fallback when the request
 * throws.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.utility

import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.R

import com.bumptech.glide.Glide

import kotlinx.coroutines.CoroutineScope

internal class MapDrawHelperClosure8(private val helper: MapDrawHelper) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        helper.privateNoVehicleMarkerIcon = try {
            val requestBuilder = Glide.with(helper.activity).asDrawable()
            
            val url = YuluConsumerApplication.getInstance().appResourceConfig?.urlResources?.emptyPrivateYuluZoneIcon
            
            // Each run assigns the field anew from a fresh request, so earlier values are
            // overwritten.
            requestBuilder.load(url).error(R.drawable.ic_yulu_marker_privat_no_vehicle_v5)
                .placeholder(R.drawable.ic_yulu_marker_privat_no_vehicle_v5)
                .submit(helper.iconHeight, helper.iconWidth).get()
        } catch (e: Exception) {
            helper.activity.getDrawable(R.drawable.ic_yulu_marker_privat_no_vehicle_v5)
        }
    }
}

/*
 * Loads the empty-zone icon from the resource config URL into helper.noVehicleMarkerIcon, and
 * falls back to a bundled no-vehicle drawable when loading throws.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.utility

import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.R

import com.bumptech.glide.Glide

import kotlinx.coroutines.CoroutineScope

internal class MapDrawHelperClosure2x1(private val helper: MapDrawHelper) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        helper.noVehicleMarkerIcon = try {
            val requestBuilder = Glide.with(helper.activity).asDrawable()
            
            // This is null if the app config, its urlResources or emptyYuluZoneIcon is missing,
            // and Glide then fails the request.
            val url = YuluConsumerApplication.getInstance().appResourceConfig?.urlResources?.emptyYuluZoneIcon
            
            requestBuilder.load(url).error(R.drawable.ic_yulu_marker_no_vehicle)
                .placeholder(R.drawable.ic_yulu_marker_no_vehicle)
                .submit(helper.iconHeight, helper.iconWidth).get()
        } catch (e: Exception) {
            helper.activity.getDrawable(R.drawable.ic_yulu_marker_no_vehicle)
        }
    }
}

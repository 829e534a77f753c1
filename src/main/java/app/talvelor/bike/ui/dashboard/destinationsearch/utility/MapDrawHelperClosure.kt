/*
 * Loads the zone icon named in the app's resource config into helper.availableMarkerIcon, sized by
 * helper.iconHeight and iconWidth; as a suspend block that takes a CoroutineScope, its only effect
 * is setting that field.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.utility

import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.R

import com.bumptech.glide.Glide

import kotlinx.coroutines.CoroutineScope

internal class MapDrawHelperClosure(private val helper: MapDrawHelper) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        helper.availableMarkerIcon = try {
            val requestBuilder = Glide.with(helper.activity).asDrawable()
            
            val url = YuluConsumerApplication.getInstance().appResourceConfig?.urlResources?.yuluZoneIcon
            
            requestBuilder.load(url).error(R.drawable.ic_yulu_marker_v3).placeholder(R.drawable.ic_yulu_marker_v3)
                .submit(helper.iconHeight, helper.iconWidth).get()
        } catch (e: Exception) {
            // If the load fails, get() throws and the bundled marker drawable is stored instead.
            helper.activity.getDrawable(R.drawable.ic_yulu_marker_v3)
        }
    }
}

/*
 * Sets helper.privateMarkerIcon to the private zone icon fetched through Glide, or to the bundled
 * private marker if fetching throws.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.utility

import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.R

import com.bumptech.glide.Glide

import kotlinx.coroutines.CoroutineScope

internal class MapDrawHelperClosure3(private val helper: MapDrawHelper) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        helper.privateMarkerIcon = try {
            val requestBuilder = Glide.with(helper.activity).asDrawable()
            
            val url = YuluConsumerApplication.getInstance().appResourceConfig?.urlResources?.privateYuluZoneIcon
            // The error and placeholder drawables go to the future target, not into the value
            // get() returns; a failed load throws, and the catch supplies the bundled drawable.
            requestBuilder.load(url).error(R.drawable.ic_yulu_marker_private_v5)
                .placeholder(R.drawable.ic_yulu_marker_private_v5)
                .submit(helper.iconHeight, helper.iconWidth).get()
        } catch (e: Exception) {
            helper.activity.getDrawable(R.drawable.ic_yulu_marker_private_v5)
        }
    }
}

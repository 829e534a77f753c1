/*
 * Resolves helper.dex25Icon to the dexStrayBikeIcon URL loaded by Glide as a drawable, or to the
 * bundled icon when the load throws an exception.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.utility

import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.R

import com.bumptech.glide.Glide

import kotlinx.coroutines.CoroutineScope

internal class MapDrawHelperClosure6(private val helper: MapDrawHelper) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        helper.dex25Icon = try {
            val requestBuilder = Glide.with(helper.activity).asDrawable()

            // The safe-call chain makes url null if the config or urlResources is absent, and
            // Glide reports that as a failed load.
            val url = YuluConsumerApplication.getInstance().appResourceConfig?.urlResources?.dexStrayBikeIcon

            requestBuilder.load(url).error(R.drawable.ic_stray_bike_dex_v1)
                .placeholder(R.drawable.ic_stray_bike_dex_v1)
                .submit(helper.iconHeight, helper.iconWidth).get()
        } catch (e: Exception) {
            helper.activity.getDrawable(R.drawable.ic_stray_bike_dex_v1)
        }
    }
}

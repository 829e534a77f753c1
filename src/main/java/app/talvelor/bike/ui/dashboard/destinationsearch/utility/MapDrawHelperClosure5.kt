/*
 * Loads the image at miracleV2StrayBikeIcon into helper.miracle25Icon and replaces any thrown
 * failure with a bundled stray-bike drawable; being a suspend function value, it can be handed to
 * a caller as a coroutine block.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.utility

import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.R

import com.bumptech.glide.Glide

import kotlinx.coroutines.CoroutineScope

internal class MapDrawHelperClosure5(private val helper: MapDrawHelper) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        helper.miracle25Icon = try {
            val requestBuilder = Glide.with(helper.activity).asDrawable()

            val url = YuluConsumerApplication.getInstance().appResourceConfig?.urlResources?.miracleV2StrayBikeIcon

            requestBuilder.load(url).error(R.drawable.ic_new_v2_stray_bike).placeholder(R.drawable.ic_new_v2_stray_bike)
                .submit(helper.iconHeight, helper.iconWidth).get()
        } catch (e: Exception) {
            helper.activity.getDrawable(R.drawable.ic_new_v2_stray_bike)
        }
    }
}

/*
 * Sets MapHelper.miracleV2StrayMarker to the V2 stray-bike icon, trying the remote icon URL from
 * the resource config first and then the local drawable, sized in pixels by the constructor
 * arguments.
 */
package app.talvelor.bike.ui.ltr.builders

import androidx.appcompat.content.res.AppCompatResources

import app.talvelor.bike.R
import app.talvelor.bike.models.appConfig.AppResourceConfig

import com.bumptech.glide.Glide

import kotlinx.coroutines.CoroutineScope

internal class MapHelperClosure5(
    private val helper: MapHelper,
    private val config: AppResourceConfig,
    private val actualWidth: Int,
    private val actualHeight: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Assignment happens only after the try or catch finishes, so the field never holds a
        // partial result.
        helper.miracleV2StrayMarker = try {
            Glide.with(helper.context)
                .asDrawable()
                .load(config.urlResources?.miracleV2StrayBikeIcon)
                .placeholder(R.drawable.ic_marker_miracle_v2_stray)
                .error(R.drawable.ic_marker_miracle_v2_stray)
                .submit(
                    actualWidth,
                    actualHeight
                )
                .get()
        } catch (e: Exception) {
            // Fallback path for any exception thrown while loading or waiting for the remote
            // image.
            AppCompatResources.getDrawable(helper.context, R.drawable.ic_marker_miracle_v2_stray)
        }
    }
}

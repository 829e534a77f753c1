/*
 * Fills MapHelper.miracleV1StrayMarker with the V1 stray-bike icon, downloaded from config when
 * possible and decoded at actualWidth by actualHeight pixels, else loaded from bundled resources.
 */
package app.talvelor.bike.ui.ltr.builders

import androidx.appcompat.content.res.AppCompatResources

import app.talvelor.bike.R
import app.talvelor.bike.models.appConfig.AppResourceConfig

import com.bumptech.glide.Glide

import kotlinx.coroutines.CoroutineScope

internal class MapHelperClosure4(
    private val helper: MapHelper,
    private val config: AppResourceConfig,
    private val actualWidth: Int,
    private val actualHeight: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        helper.miracleV1StrayMarker = try {
            // When urlResources is null the safe call makes the load model null.
            Glide.with(helper.context)
                .asDrawable()
                .load(config.urlResources?.miracleV1StrayBikeIcon)
                .placeholder(R.drawable.ic_marker_stray_v1)
                .error(R.drawable.ic_marker_stray_v1)
                .submit(
                    actualWidth,
                    actualHeight
                )
                .get()
        } catch (e: Exception) {
            // Exceptions from the network load or from get() both end here, so the marker falls
            // back to this packaged icon.
            AppCompatResources.getDrawable(helper.context, R.drawable.ic_marker_stray_v1)
        }
    }
}

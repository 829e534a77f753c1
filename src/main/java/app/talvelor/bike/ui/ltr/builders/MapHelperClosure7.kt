/*
 * Loads the move stray-bike icon into MapHelper.moveStrayMarker, requesting the configured remote
 * image at actualWidth by actualHeight pixels and falling back to the bundled resource.
 */
package app.talvelor.bike.ui.ltr.builders

import androidx.appcompat.content.res.AppCompatResources

import app.talvelor.bike.R
import app.talvelor.bike.models.appConfig.AppResourceConfig

import com.bumptech.glide.Glide

import kotlinx.coroutines.CoroutineScope

internal class MapHelperClosure7(
    private val helper: MapHelper,
    private val config: AppResourceConfig,
    private val actualWidth: Int,
    private val actualHeight: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The field takes whichever drawable the try or catch branch yields, possibly null.
        helper.moveStrayMarker = try {
            // helper.context supplies both the Glide request manager and the fallback resource
            // lookup.
            Glide.with(helper.context)
                .asDrawable()
                .load(config.urlResources?.moveStrayBikeIcon)
                .placeholder(R.drawable.ic_marker_move_stray)
                .error(R.drawable.ic_marker_move_stray)
                .submit(
                    actualWidth,
                    actualHeight
                )
                .get()
        } catch (e: Exception) {
            // Catching Exception covers a failed load and an interrupted wait.
            AppCompatResources.getDrawable(helper.context, R.drawable.ic_marker_move_stray)
        }
    }
}

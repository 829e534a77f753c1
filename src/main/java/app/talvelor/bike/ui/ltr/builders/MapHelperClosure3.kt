/*
 * Resolves the max-station icon for MapHelper.maxStationMarker, preferring the configured remote
 * image and otherwise the drawable bundled with the app, scaled to the given pixel size.
 */
package app.talvelor.bike.ui.ltr.builders

import androidx.appcompat.content.res.AppCompatResources

import app.talvelor.bike.R
import app.talvelor.bike.models.appConfig.AppResourceConfig

import com.bumptech.glide.Glide

import kotlinx.coroutines.CoroutineScope

internal class MapHelperClosure3(
    private val helper: MapHelper,
    private val config: AppResourceConfig,
    private val actualWidth: Int,
    private val actualHeight: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Each invocation reloads and overwrites this field.
        helper.maxStationMarker = try {
            // The Glide request is bound to helper.context.
            Glide.with(helper.context)
                .asDrawable()
                .load(config.urlResources?.maxStationIcon)
                .placeholder(R.drawable.ic_yulu_max_point)
                .error(R.drawable.ic_yulu_max_point)
                .submit(actualWidth, actualHeight)
                .get()
        } catch (e: Exception) {
            // Reached when the load or the blocking wait throws.
            AppCompatResources.getDrawable(helper.context, R.drawable.ic_yulu_max_point)
        }
    }
}

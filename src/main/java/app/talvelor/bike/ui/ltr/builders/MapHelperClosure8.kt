/*
 * Retrieves the empty max-station icon for MapHelper.emptyMaxStationMarker, downloading the
 * configured image at the given size and otherwise using the grey drawable packaged with the app.
 */
package app.talvelor.bike.ui.ltr.builders

import androidx.appcompat.content.res.AppCompatResources

import app.talvelor.bike.R
import app.talvelor.bike.models.appConfig.AppResourceConfig

import com.bumptech.glide.Glide

import kotlinx.coroutines.CoroutineScope

internal class MapHelperClosure8(
    private val helper: MapHelper,
    private val config: AppResourceConfig,
    private val actualWidth: Int,
    private val actualHeight: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Every call replaces any earlier value in this field.
        helper.emptyMaxStationMarker = try {
            // get() below suspends nothing; it blocks the current thread until Glide returns or
            // throws.
            Glide.with(helper.context)
                .asDrawable()
                .load(config.urlResources?.emptyMaxStationIcon)
                .placeholder(R.drawable.ic_yulu_max_point_grey)
                .error(R.drawable.ic_yulu_max_point_grey)
                .submit(actualWidth, actualHeight)
                .get()
        } catch (e: Exception) {
            // Fallback used for any exception from the request.
            AppCompatResources.getDrawable(helper.context, R.drawable.ic_yulu_max_point_grey)
        }
    }
}

/*
 * Fetches one map marker icon through Glide at a fixed pixel size and stores the drawable on the
 * shared MapHelper; as a suspend (CoroutineScope) -> Unit it can be handed straight to a coroutine
 * builder as its block.
 */
package app.talvelor.bike.ui.ltr.builders

import androidx.appcompat.content.res.AppCompatResources

import app.talvelor.bike.R
import app.talvelor.bike.models.appConfig.AppResourceConfig

import com.bumptech.glide.Glide

import kotlinx.coroutines.CoroutineScope

// Loads the yulu zone icon from the configured URL, falling back to the bundled drawable.
internal class MapHelperClosure(
    private val helper: MapHelper,
    private val config: AppResourceConfig,
    private val scaledWidth: Int,
    private val scaledHeight: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        helper.yuluZoneMarker = try {
            // get() blocks the running thread until the request completes or fails.
            Glide.with(helper.context)
                .asDrawable()
                .load(config.urlResources?.yuluZoneIcon)
                .placeholder(R.drawable.ic_yulu_marker_v3)
                .error(R.drawable.ic_yulu_marker_v3)
                .submit(scaledWidth, scaledHeight)
                .get()
        } catch (e: Exception) {
            // Any exception from the request puts the bundled icon here instead.
            AppCompatResources.getDrawable(helper.context, R.drawable.ic_yulu_marker_v3)
        }
    }
}

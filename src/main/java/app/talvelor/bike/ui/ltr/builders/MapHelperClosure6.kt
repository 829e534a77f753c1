/*
 * Supplies MapHelper.dexStrayMarker with the dex stray icon, fetched through Glide from the
 * configured URL at the requested pixel dimensions and replaced by the packaged drawable on
 * failure.
 */
package app.talvelor.bike.ui.ltr.builders

import androidx.appcompat.content.res.AppCompatResources

import app.talvelor.bike.R
import app.talvelor.bike.models.appConfig.AppResourceConfig

import com.bumptech.glide.Glide

import kotlinx.coroutines.CoroutineScope

internal class MapHelperClosure6(
    private val helper: MapHelper,
    private val config: AppResourceConfig,
    private val actualWidth: Int,
    private val actualHeight: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        helper.dexStrayMarker = try {
            // Because of the blocking get() below, the coroutine's dispatcher decides which thread
            // waits on the download.
            Glide.with(helper.context)
                .asDrawable()
                .load(config.urlResources?.dexStrayBikeIcon)
                .placeholder(R.drawable.ic_marker_dex_stray)
                .error(R.drawable.ic_marker_dex_stray)
                .submit(actualWidth, actualHeight)
                .get()
        } catch (e: Exception) {
            // The local resource is used whenever the request throws.
            AppCompatResources.getDrawable(helper.context, R.drawable.ic_marker_dex_stray)
        }
    }
}

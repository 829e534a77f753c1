/*
 * Loads the empty-zone icon from config.urlResources into MapHelper.emptyYuluZoneMarker at
 * actualWidth by actualHeight pixels, using the packaged drawable when the remote load does not
 * succeed.
 */
package app.talvelor.bike.ui.ltr.builders

import androidx.appcompat.content.res.AppCompatResources

import app.talvelor.bike.R
import app.talvelor.bike.models.appConfig.AppResourceConfig

import com.bumptech.glide.Glide

import kotlinx.coroutines.CoroutineScope

internal class MapHelperClosure2x1(
    private val helper: MapHelper,
    private val config: AppResourceConfig,
    private val actualWidth: Int,
    private val actualHeight: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The try is an expression, so the field is written once per call with whichever branch
        // produced a value.
        helper.emptyYuluZoneMarker = try {
            Glide.with(helper.context)
                .asDrawable()
                .load(config.urlResources?.emptyYuluZoneIcon)
                .placeholder(R.drawable.ic_yulu_marker_no_vehicle)
                .error(R.drawable.ic_yulu_marker_no_vehicle)
                .submit(actualWidth, actualHeight)
                .get()
        } catch (e: Exception) {
            // getDrawable may itself return null, leaving the marker null.
            AppCompatResources.getDrawable(helper.context, R.drawable.ic_yulu_marker_no_vehicle)
        }
    }
}

/*
 * Fetches the configured no-vehicle zone icon through Glide at the given width and height and
 * writes it into the helper's noVehicleMarkerIcon, so later map code can read a drawable whichever
 * branch runs.
 */
package app.talvelor.bike.ui.ltr.builders

import androidx.appcompat.content.res.AppCompatResources
import app.talvelor.bike.R
import app.talvelor.bike.models.appConfig.AppResourceConfig
import com.bumptech.glide.Glide
import kotlinx.coroutines.CoroutineScope

/** Loads the marker icon for a zone without vehicles, falling back to the bundled drawable. */
internal class RentalMapHelperClosure2(
    private val helper: RentalMapHelper,
    private val appResourceConfig: AppResourceConfig,
    private val width: Int,
    private val height: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // get() blocks the running thread until Glide finishes, and Glide rejects it on the
            // main thread; any exception from the request or the wait lands in the catch.
            helper.noVehicleMarkerIcon = Glide.with(helper.context)
                .asDrawable()
                .load(appResourceConfig.urlResources?.emptyYuluZoneIcon)
                .error(R.drawable.ic_yulu_marker_no_vehicle)
                .placeholder(R.drawable.ic_yulu_marker_no_vehicle)
                .submit(width, height)
                .get()
        } catch (exception: Exception) {
            helper.noVehicleMarkerIcon =
                AppCompatResources.getDrawable(helper.context, R.drawable.ic_yulu_marker_no_vehicle)
        }
    }
}

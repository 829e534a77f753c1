/*
 * Requests the configured empty private zone icon through Glide at the given width and height,
 * with the bundled empty private marker as error and placeholder drawable; on any exception it
 * resolves that bundled drawable instead.
 */
package app.talvelor.bike.ui.ltr.builders

import androidx.appcompat.content.res.AppCompatResources
import app.talvelor.bike.R
import app.talvelor.bike.models.appConfig.AppResourceConfig
import com.bumptech.glide.Glide
import kotlinx.coroutines.CoroutineScope

/** Loads the empty private zone marker icon; the loaded icon is not stored. */
internal class RentalMapHelperClosure7(
    private val helper: RentalMapHelper,
    private val appResourceConfig: AppResourceConfig,
    private val width: Int,
    private val height: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // get() waits on the calling thread until Glide finishes; Glide throws on the main
            // thread, and any exception from the load or the wait moves control to the catch.
            Glide.with(helper.context)
                .asDrawable()
                .load(appResourceConfig.urlResources?.emptyPrivateYuluZoneIcon)
                .error(R.drawable.ic_yulu_marker_privat_no_vehicle_v5)
                .placeholder(R.drawable.ic_yulu_marker_privat_no_vehicle_v5)
                .submit(width, height)
                .get()
        } catch (exception: Exception) {
            // The fallback drawable is resolved only as the catch's value and is not used after
            // this.
            AppCompatResources.getDrawable(
                helper.context,
                R.drawable.ic_yulu_marker_privat_no_vehicle_v5
            )
        }
    }
}

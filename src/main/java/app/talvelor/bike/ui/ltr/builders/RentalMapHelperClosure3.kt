/*
 * Requests the configured private zone icon through Glide at the given width and height, with the
 * bundled private marker as error and placeholder drawable.
 */
package app.talvelor.bike.ui.ltr.builders

import androidx.appcompat.content.res.AppCompatResources
import app.talvelor.bike.R
import app.talvelor.bike.models.appConfig.AppResourceConfig
import com.bumptech.glide.Glide
import kotlinx.coroutines.CoroutineScope

/** Loads the private zone marker icon; the loaded icon is not stored. */
internal class RentalMapHelperClosure3(
    private val helper: RentalMapHelper,
    private val appResourceConfig: AppResourceConfig,
    private val width: Int,
    private val height: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // get() waits on the calling thread until the request completes; Glide throws if this
            // runs on the main thread, and that exception also reaches the catch.
            Glide.with(helper.context)
                .asDrawable()
                .load(appResourceConfig.urlResources?.privateYuluZoneIcon)
                .error(R.drawable.ic_yulu_marker_private_v5)
                .placeholder(R.drawable.ic_yulu_marker_private_v5)
                .submit(width, height)
                .get()
        } catch (exception: Exception) {
            // On any exception the bundled drawable is resolved as the block's value and then
            // dropped.
            AppCompatResources.getDrawable(helper.context, R.drawable.ic_yulu_marker_private_v5)
        }
    }
}

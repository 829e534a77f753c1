/*
 * Loads the configured second stray bike icon through Glide at the given width and height and
 * writes it into the helper's emptyZoneIcon field, falling back to the bundled stray drawable when
 * loading throws.
 */
package app.talvelor.bike.ui.ltr.builders

import androidx.appcompat.content.res.AppCompatResources
import app.talvelor.bike.R
import app.talvelor.bike.models.appConfig.AppResourceConfig
import com.bumptech.glide.Glide
import kotlinx.coroutines.CoroutineScope

internal class RentalMapHelperClosure5(
    private val helper: RentalMapHelper,
    private val appResourceConfig: AppResourceConfig,
    private val width: Int,
    private val height: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // get() blocks the calling thread until the image is ready, so invoke has to run off
            // the main thread.
            helper.emptyZoneIcon = Glide.with(helper.context)
                .asDrawable()
                .load(appResourceConfig.urlResources?.miracleV2StrayBikeIcon)
                .error(R.drawable.ic_public_stray_v2)
                .placeholder(R.drawable.ic_public_stray_v2)
                .submit(width, height)
                .get()
        } catch (exception: Exception) {
            // Same field as the success branch, so emptyZoneIcon is set after either path.
            helper.emptyZoneIcon = AppCompatResources.getDrawable(helper.context, R.drawable.ic_public_stray_v2)
        }
    }
}

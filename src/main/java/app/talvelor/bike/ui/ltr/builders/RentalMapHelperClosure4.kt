/*
 * Requests the configured first stray bike icon through Glide at the given width and height, using
 * the bundled stray drawable as error and placeholder.
 */
package app.talvelor.bike.ui.ltr.builders

import androidx.appcompat.content.res.AppCompatResources
import app.talvelor.bike.R
import app.talvelor.bike.models.appConfig.AppResourceConfig
import com.bumptech.glide.Glide
import kotlinx.coroutines.CoroutineScope

/** Loads the Miracle V1 stray bike icon; the loaded icon is not stored. */
internal class RentalMapHelperClosure4(
    private val helper: RentalMapHelper,
    private val appResourceConfig: AppResourceConfig,
    private val width: Int,
    private val height: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // get() blocks until Glide completes or fails; a missing URL, a failed download or an
            // interrupted wait throws here and falls into the catch.
            Glide.with(helper.context)
                .asDrawable()
                .load(appResourceConfig.urlResources?.miracleV1StrayBikeIcon)
                .error(R.drawable.ic_public_stray_v1)
                .placeholder(R.drawable.ic_public_stray_v1)
                .submit(width, height)
                .get()
        } catch (exception: Exception) {
            // Resolves the bundled stray drawable as the catch's value, which is then discarded.
            AppCompatResources.getDrawable(helper.context, R.drawable.ic_public_stray_v1)
        }
    }
}

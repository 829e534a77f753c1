/*
 * Loads the configured dex stray bike icon through Glide at the given width and height and writes
 * it into the helper's privateZoneIcon field, with the bundled dex drawable as the fallback.
 */
package app.talvelor.bike.ui.ltr.builders

import androidx.appcompat.content.res.AppCompatResources
import app.talvelor.bike.R
import app.talvelor.bike.models.appConfig.AppResourceConfig
import com.bumptech.glide.Glide
import kotlinx.coroutines.CoroutineScope

internal class RentalMapHelperClosure6(
    private val helper: RentalMapHelper,
    private val appResourceConfig: AppResourceConfig,
    private val width: Int,
    private val height: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // get() blocks until the request completes; any exception from it or from the wait
            // moves control to the catch.
            helper.privateZoneIcon = Glide.with(helper.context)
                .asDrawable()
                .load(appResourceConfig.urlResources?.dexStrayBikeIcon)
                .error(R.drawable.ic_public_stray_dex)
                .placeholder(R.drawable.ic_public_stray_dex)
                .submit(width, height)
                .get()
        } catch (exception: Exception) {
            // Assigning the same field in both branches keeps privateZoneIcon set whether or not
            // the download works.
            helper.privateZoneIcon = AppCompatResources.getDrawable(helper.context, R.drawable.ic_public_stray_dex)
        }
    }
}

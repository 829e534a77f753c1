/*
 * Builds a marker bitmap as a suspend function over a coroutine scope. It inflates the marker view
 * on the main thread through a separate closure, shows the bike-number text and hides the zone
 * icon. It then renders the bitmap on the default dispatcher through the helper's createBitmap.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.utility

import android.graphics.Bitmap
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.talvelor.bike.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class HomePageMapHelperGetBitmapClosure2(val helper: HomePageMapHelper, val markerType: HomePageMapHelper.MarkerType, val filter : String) : suspend (CoroutineScope) -> Bitmap {

    override suspend fun invoke(scope: CoroutineScope) : Bitmap{
        // The marker view has to be inflated on the main thread
        val view: View = withContext(Dispatchers.Main, HomePageMapHelperGetBitmapCustomMarkerViewClosure2x1(markerType, helper))
        view.findViewById<AppCompatTextView>(R.id.tvBikeNo).visible()
        view.findViewById<AppCompatImageView>(R.id.ivZone).gone()
        // Rendering starts only after the visibility changes above are done on the view, so the
        // bitmap shows the bike number without the zone icon.
        return withContext(Dispatchers.Default) {
            helper.createBitmap(view, true, markerType,filter)
        }
    }
}

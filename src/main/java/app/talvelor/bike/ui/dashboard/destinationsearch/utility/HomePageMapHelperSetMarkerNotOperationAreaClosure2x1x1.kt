/*
 * Fills the passed marker options as a city label, drawing the city name from a text view into a
 * bitmap, and adds it to the helper's map. The options object is changed in place, so the caller's
 * instance keeps these settings afterward.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.utility

import androidx.appcompat.widget.AppCompatTextView
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

internal class HomePageMapHelperSetMarkerNotOperationAreaClosure2x1x1(val helper: HomePageMapHelper, val markerOptions: MarkerOptions, val data: HomePageMapHelper.YuluOperationalCities) : suspend (CoroutineScope) -> Unit {
    
    override suspend fun invoke(scope: CoroutineScope){
        Timber.e("ADD - new ")
        markerOptions.apply {
            // Setting the position for the marker
            position(LatLng(data?.lat ?: 0.0, data?.lng ?: 0.0))
            anchor(.5f, .5f);
            title(data?.cityName)
            visible(true)
            // The negative z-index draws this label beneath markers that have a higher z-index.
            zIndex(-89f)

            icon(
                BitmapDescriptorFactory.fromBitmap(

                    helper.createDrawableFromView(
                        helper.context, AppCompatTextView(helper.context).apply {

                            text = data.cityName
                            textSize = 12f

                        }))
                    )


            // "0" differs from the snippet value 1 that the selection code treats as a zone
            // marker.
            snippet("0")
        }
        // The tag is the data's toString, while the selection code reads tags as two numbers
        // separated by "|".
        helper.mMap?.addMarker(markerOptions)?.tag = data?.toString()
    }

}

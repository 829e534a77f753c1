/*
 * Places a marker built from the black_marker drawable at the given coordinates, adds it to the
 * helper's map and makes it the helper's selected marker. A preparation closure runs on the main
 * thread first. The options are then built and stored in helper.blackMarkerOptions, and the
 * drawable is rasterized at its intrinsic size into the icon. Finally the marker is added on the
 * main thread and appended to helper.markers.
 */
package app.talvelor.bike.ui.ltr.builders

import android.graphics.Bitmap
import android.graphics.Canvas

import androidx.core.content.ContextCompat

import app.talvelor.bike.R

import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Places the black marker at the given position on the map.
 */
internal class MapHelperDrawBlackMarkerClosure(
    private val helper: MapHelper,
    private val oozLatLongData: LatLng?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Step 1: Run the preparation block on the main thread
        withContext(Dispatchers.Main, MapHelperDrawBlackMarkerClosure1x1(helper))

        // A null position falls back to latitude 0.0 and longitude 0.0 rather than skipping the
        // marker.
        helper.blackMarkerOptions = MarkerOptions().position(
            LatLng(oozLatLongData?.latitude ?: 0.0, oozLatLongData?.longitude ?: 0.0)
        )
        // Step 2: Load marker icon

        helper.blackMarkerOptions?.icon(
            BitmapDescriptorFactory.fromBitmap(
                ContextCompat.getDrawable(helper.activity!!, R.drawable.black_marker)!!.let { drawable ->
                    drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                    val bitmap = Bitmap.createBitmap(
                        drawable.intrinsicWidth,
                        drawable.intrinsicHeight,
                        Bitmap.Config.ARGB_8888
                    )
                    drawable.draw(Canvas(bitmap))
                    bitmap
                }
            )
        )
        // Step 3: Add marker to map
        helper.blackMarkerOptions?.let {
            withContext(Dispatchers.Main) {
                // addMarker may return null; then the marker is neither recorded nor selected, and
                // the previous selection stays.
                helper.map.addMarker(it)?.let { marker ->
                    helper.markers.add(marker)
                    helper.selectedMarker = marker
                }
            }
        }
    }
}

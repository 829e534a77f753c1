/*
 * Draws a list of map elements onto the helper's map as markers, running as a suspend function
 * over a coroutine scope. It first runs one main-thread step. Then, for each element, it awaits a
 * bitmap, builds marker options from the element's position and label, and passes them to a
 * main-thread step. Afterwards it notifies the helper's callback.
 */
package app.talvelor.bike.ui.ltr.builders

import app.talvelor.bike.models.ltrjouneyModel.MapElement

import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

internal class MapHelperDrawMapElementsClosure(
    private val mapData: List<MapElement>?,
    private val showZones: Boolean,
    private val helper: MapHelper,
    private val firstTimeLoad: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        withContext(Dispatchers.Main, MapHelperDrawMapElementsClosure1x1(helper))

        mapData?.forEach { element ->
            val bitmap = scope.async(block = MapHelperDrawMapElementsDataClosure1x2x1(helper, element)).await()
                ?: return@forEach

            // Both lists are created here if absent, before the main-thread step for this element
            // runs.
            if (helper.elementMarkers == null) helper.elementMarkers = ArrayList()
            if (helper.elementOverlays == null) helper.elementOverlays = ArrayList()

            val markerOptions = MarkerOptions()
            if (MapHelper.isNamedElement(element)) {
                // Missing coordinates fall back to 0.0, which puts the marker at latitude 0,
                // longitude 0.
                markerOptions.position(LatLng(element.latitude ?: .0, element.longitude ?: .0))
                    .title(element.title)
            } else {
                markerOptions.position(LatLng(element.latitude ?: .0, element.longitude ?: .0))
                    .title(element.id?.toString())
            }
            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(bitmap))

            withContext(Dispatchers.Main, MapHelperDrawMapElementsClosure1x2x1x1(helper, markerOptions, element))
        }

        // onJourneyMapReady fires only when zones are shown. Visibility is reported in every case,
        // carrying firstTimeLoad.
        if (showZones) {
            helper.callback?.onJourneyMapReady()
        }
        helper.callback?.onMapVisibilityChanged(firstTimeLoad)
    }
}

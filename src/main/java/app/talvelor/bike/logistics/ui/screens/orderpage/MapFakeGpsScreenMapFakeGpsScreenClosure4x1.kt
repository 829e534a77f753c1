/*
 * Appends each received location to the view model's marker list without moving the camera; the
 * same location added twice gives two entries.
 */
package app.talvelor.bike.logistics.ui.screens.orderpage

import app.talvelor.bike.logistics.ui.screens.LogisticsSharedViewModel

import com.google.android.gms.maps.model.LatLng

internal class MapFakeGpsScreenMapFakeGpsScreenClosure4x1(
    private val viewModel: LogisticsSharedViewModel
) : Function1<LatLng, Unit> {
    override fun invoke(lng: LatLng) {
        viewModel.mapMarkers.add(lng)
    }
}

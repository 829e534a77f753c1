/*
 * Records a clicked marker's list position as the selected index in shared state, ignoring which
 * Marker object was passed in.
 */
package app.talvelor.bike.logistics.ui.screens.orderpage

import androidx.compose.runtime.MutableState

import com.google.android.gms.maps.model.Marker

internal class MapFakeGpsMarkerClick(
    private val index: Int,
    private val selectedMarkerIndex: MutableState<Int>
) : Function1<Marker, Unit> {
    override fun invoke(marker: Marker) {
        selectedMarkerIndex.value = index

    }
}

/*
 * Writes the selected map type into shared state, replacing whatever type was set before.
 */
package app.talvelor.bike.logistics.ui.screens.orderpage

import androidx.compose.runtime.MutableState

import com.google.maps.android.compose.MapType

internal class MapFakeGpsScreenMapFakeGpsScreenClosure4x3x3x1(
    private val mapType: MutableState<MapType>
) : Function1<MapType, Unit> {
    override fun invoke(it: MapType) {
        mapType.value = it
    }
}

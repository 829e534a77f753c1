/*
 * When clicked, passes this button's own fixed map type to the change callback.
 */
package app.talvelor.bike.logistics.ui.screens.orderpage

import com.google.maps.android.compose.MapType

internal class MapFakeGpsScreenMapTypeButtonClosure1x1(
    private val onMapTypeChange: (MapType) -> Unit,
    private val mapType: MapType,
) : () -> Unit {
    override operator fun invoke() {
        onMapTypeChange(mapType)
    }
}

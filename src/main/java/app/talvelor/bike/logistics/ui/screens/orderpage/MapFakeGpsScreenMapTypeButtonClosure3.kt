/*
 * Calls MapTypeButton again with its label, its map type, the currently selected type, the change
 * callback and the stored flags.
 */
package app.talvelor.bike.logistics.ui.screens.orderpage

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.google.maps.android.compose.MapType

// Restarts MapTypeButton when its recompose scope is invalidated.
internal class MapFakeGpsScreenMapTypeButtonClosure3(
    private val text: String,
    private val mapType: MapType,
    private val selectedMapType: MapType,
    private val onMapTypeChange: (MapType) -> Unit,
    private val changedFlags: Int,
) : (Composer, Int) -> Unit {
    @Suppress("UnusedParameter")
    override operator fun invoke(composer: Composer, changed: Int) {
        // The changed argument is ignored. Bit 0 is forced on in the captured flags, for example
        // 0b0100 (4) becomes 0b0101 (5), and updateChangedFlags then adjusts them.
        val updatedFlags = updateChangedFlags(changedFlags or 0b0001)
        MapTypeButton(
            text,
            mapType,
            selectedMapType,
            onMapTypeChange,
            composer,
            updatedFlags
        )
    }
}

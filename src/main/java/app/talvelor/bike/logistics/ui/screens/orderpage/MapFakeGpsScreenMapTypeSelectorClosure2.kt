/*
 * Calls MapTypeSelector again with the selected map type, its change callback and the flags
 * captured at composition.
 */
package app.talvelor.bike.logistics.ui.screens.orderpage

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.google.maps.android.compose.MapType

// Restarts MapTypeSelector when its recompose scope is invalidated.
internal class MapFakeGpsScreenMapTypeSelectorClosure2(
    private val selectedMapType: MapType,
    private val onMapTypeChange: (MapType) -> Unit,
    private val changedFlags: Int,
) : (Composer, Int) -> Unit {
    @Suppress("UnusedParameter")
    override operator fun invoke(composer: Composer, changed: Int) {
        // The passed-in changed value is unused. The saved flags with bit 0 set, for example 2
        // becoming 3, go through updateChangedFlags before the call.
        val updatedFlags = updateChangedFlags(changedFlags or 0b0001)
        MapTypeSelector(
            selectedMapType,
            onMapTypeChange,
            composer,
            updatedFlags
        )
    }
}

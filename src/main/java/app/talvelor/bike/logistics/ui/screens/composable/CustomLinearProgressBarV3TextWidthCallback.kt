/*
 * Positioning callback that writes a laid-out node's pixel width into shared state, recomposing
 * whatever reads that state.
 */
package app.talvelor.bike.logistics.ui.screens.composable

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates

class CustomLinearProgressBarV3TextWidthCallback(
    private val textWidth: MutableState<Int>
) : Function1<LayoutCoordinates, Unit>{

    override fun invoke(coordinates: LayoutCoordinates) {
        // Width is in pixels; readers convert it with LocalDensity.
        textWidth.value = coordinates.size.width
    }
}

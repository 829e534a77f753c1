/*
 * On each layout pass, writes the laid-out element's measured pixel width into the shared mutable
 * state it was given.
 */
package app.talvelor.bike.logistics.ui.screens.composable

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates

internal class CustomLinearProgressBarCustomLinearProgressBarClosure2x1x1x1x1x1(
    private val textWidth: MutableState<Int>
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        textWidth.value = coordinates.size.width.toInt()
    }
}

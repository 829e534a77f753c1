/*
 * Reruns CustomFloatingActionButton with the captured onClick, modifier and default. Before
 * changed goes through updateChangedFlags, its lowest bit is set; the p1 argument is ignored.
 */
package app.talvelor.bike.logistics.ui.screens.composable

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

internal class CustomFloatingActionButtonUpdate(
    private val onClick: Function0<Unit>,
    private val modifier: Modifier?,
    private val changed: Int,
    private val default: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(p0: Composer, p1: Int) {
        CustomFloatingActionButton(updateChangedFlags(changed or 1), default, p0, modifier, onClick)
    }
}

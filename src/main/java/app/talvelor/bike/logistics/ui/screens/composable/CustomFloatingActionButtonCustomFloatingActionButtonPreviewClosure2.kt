/*
 * Previews CustomFloatingActionButton with a null modifier and a click that does nothing, inside a
 * restart group that rebuilds itself with the updated flags whenever Compose reruns it.
 */
package app.talvelor.bike.logistics.ui.screens.composable

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

internal class CustomFloatingActionButtonCustomFloatingActionButtonPreviewClosure2(
    private val changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(p0: Composer, p1: Int) {
        val updatedChanged = updateChangedFlags(changed or 1)
        val composer = p0
        composer.startRestartGroup(-549884380)
        // Skipping leaves the earlier preview content in place.
        if (updatedChanged == 0 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            CustomFloatingActionButton(6, 2, composer, null, CustomFloatingActionButtonPreviewClick)
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            val restart = CustomFloatingActionButtonCustomFloatingActionButtonPreviewClosure2(updatedChanged)
            scope.updateScope(restart)
        }
    }
}

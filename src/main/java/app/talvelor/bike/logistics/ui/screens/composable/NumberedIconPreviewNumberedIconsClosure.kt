/*
 * Restartable composable block that draws NumberedIconsList inside its own restart group, passing
 * zero as its change flags. It skips to the group end when nothing changed and the composer is
 * skipping, and re-registers itself with the updated flags so the scope can rerun it.
 */
package app.talvelor.bike.logistics.ui.screens.composable

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

internal class NumberedIconPreviewNumberedIconsClosure(private val changed: Int) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        val updatedChanged = updateChangedFlags(changed or 1)
        composer.startRestartGroup(1668824965)
        if (updatedChanged != 0 || !composer.skipping) {
            NumberedIconsList(composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateScope(NumberedIconPreviewNumberedIconsClosure(updatedChanged))
        }
    }
}

/*
 * Restartable composable block that, inside its own restart group, reads the current Android
 * context and draws CustomTabLayout with the labels Daily, Weekly and Monthly. It passes
 * CustomTabLayout a callback built from that context and that list.
 */
package app.talvelor.bike.logistics.ui.screens.composable

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.platform.LocalContext
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

@OptIn(InternalComposeApi::class)
internal class CustomTabLayoutCustomTabPreviewClosure2(private val changed: Int) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        val updatedChanged = updateChangedFlags(changed or 1)
        composer.startRestartGroup(-220106924)
        // Composes when the updated flags are nonzero or the composer is not skipping; otherwise
        // the group's earlier output is kept.
        if (updatedChanged != 0 || !composer.skipping) {
            val context = composer.consume(LocalContext)
            val list = listOf("Daily", "Weekly", "Monthly")
            CustomTabLayout(6, 4, composer, null, list, CustomTabLayoutCustomTabPreviewClosure(context, list))
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            // Registers a fresh instance carrying the updated flags, so the scope can rerun this
            // block on recomposition.
            scope.updateScope(CustomTabLayoutCustomTabPreviewClosure2(updatedChanged))
        }
    }
}

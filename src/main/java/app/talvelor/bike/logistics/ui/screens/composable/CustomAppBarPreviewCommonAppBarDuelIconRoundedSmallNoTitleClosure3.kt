/*
 * Previews customAppBar in the DuelIconRoundedSmallNoTitle type with "Help?" and two no-op
 * actions, inside a restart group so Compose can rerun it on its own.
 */
package app.talvelor.bike.logistics.ui.screens.composable

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

internal class CustomAppBarPreviewCommonAppBarDuelIconRoundedSmallNoTitleClosure3(
    private val changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(p0: Composer, p1: Int) {
        val updatedChanged = updateChangedFlags(changed or 1)
        val composer = p0
        composer.startRestartGroup(-1453214554)
        // The body is skipped only when no change flags remain and the composer reports that it
        // may skip.
        if (updatedChanged == 0 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            customAppBar("Help?", AppBarType.DuelIconRoundedSmallNoTitle, false, PreviewDuelIconRoundedSmallNoTitleAction1, PreviewDuelIconRoundedSmallNoTitleAction2, null, null, 0L, composer, 27702, 228)
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            // A new instance carrying the updated flags becomes the restart lambda for this scope.
            val restart = CustomAppBarPreviewCommonAppBarDuelIconRoundedSmallNoTitleClosure3(updatedChanged)
            scope.updateScope(restart)
        }
    }
}

/*
 * Previews customAppBar in the IconRoundedSmallNoTitle type with one no-op action and null in the
 * other action slots, inside a restart group.
 */
package app.talvelor.bike.logistics.ui.screens.composable

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

internal class CustomAppBarPreviewCommonAppBarIconRoundedSmallNoTitleClosure2(
    private val changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(p0: Composer, p1: Int) {
        val updatedChanged = updateChangedFlags(changed or 1)
        val composer = p0
        composer.startRestartGroup(-165755122)
        if (updatedChanged == 0 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            customAppBar("Help?", AppBarType.IconRoundedSmallNoTitle, false, PreviewIconRoundedSmallNoTitleAction1, null, null, null, 0L, composer, 3126, 244)
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            // When endRestartGroup returns a scope, a new instance with the updated flags becomes
            // its restart lambda, so only this preview reruns.
            val restart = CustomAppBarPreviewCommonAppBarIconRoundedSmallNoTitleClosure2(updatedChanged)
            scope.updateScope(restart)
        }
    }
}

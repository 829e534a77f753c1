/*
 * Previews customAppBar in the SmallNoTitle type with the boolean argument set to true and no-op
 * actions in the fourth and sixth argument slots, inside a restart group that can rerun on its
 * own.
 */
package app.talvelor.bike.logistics.ui.screens.composable

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

internal class CustomAppBarPreviewCommonAppBarSmallNoTitleClosure3(
    private val changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(p0: Composer, p1: Int) {
        val updatedChanged = updateChangedFlags(changed or 1)
        val composer = p0
        composer.startRestartGroup(-172916012)
        // On a skip nothing is emitted, and the group's earlier content stays as it was.
        if (updatedChanged == 0 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            customAppBar("Help?", AppBarType.SmallNoTitle, true, PreviewSmallNoTitleAction1, null, PreviewSmallNoTitleAction2, null, 0L, composer, 200118, 208)
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            val restart = CustomAppBarPreviewCommonAppBarSmallNoTitleClosure3(updatedChanged)
            scope.updateScope(restart)
        }
    }
}

/*
 * Runs the preview's empty restart group. When a scope comes back, it registers a new instance
 * carrying the updated mask, so the next recomposition repeats these steps.
 */
package app.talvelor.bike.logistics.ui.screens.orderpage

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

/**
 * Recomposition entry for the order page preview, which renders nothing.
 */
internal class OrderWithMapScreenOrderWithMapScreenPreviewClosure(
    private val changed: Int,
): Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        flags: Int
    ) {
        val changed1 = updateChangedFlags(changed or 1)
        composer.startRestartGroup(493025940)
        // No content is emitted on either branch; only the skipping differs.
        if (changed1 == 0 && composer.skipping) {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        // A null scope means nothing asked to restart this group.
        if (scope != null) {
            scope.updateScope(
                OrderWithMapScreenOrderWithMapScreenPreviewClosure(
                    changed1
                )
            )
        }
    }
}

/*
 * Runs the AnimatedCounterV2 preview (100, 5000 ms, entering from below) inside a restartable
 * group on an explicit Composer, and registers a fresh instance so the runtime can recompose it.
 */
package app.talvelor.bike.logistics.ui.screens.composable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

// Preview content, run below with an explicit composer.
private val previewContent: @Composable () -> Unit = {
    AnimatedCounterV2(100, 5000, false)
}

internal class AnimatedCounterV2PreviewAnimatedCounterV2Closure(private val changed: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        // Sets the low bit of the changed flags before updateChangedFlags normalizes them.
        val dirty = updateChangedFlags(changed or 1)
        composer.startRestartGroup(511716342)
        if (dirty == 0 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            @Suppress("UNCHECKED_CAST")
            (previewContent as (Composer, Int) -> Unit)(composer, 0)
        }
        // The new instance carries dirty, so a later recomposition reruns this block with the same
        // flags.
        composer.endRestartGroup()?.updateScope(AnimatedCounterV2PreviewAnimatedCounterV2Closure(dirty))
    }
}

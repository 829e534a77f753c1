/*
 * Renders ButtonLoaderAnimation with its defaults, where isLoading is false, so the loader stays
 * hidden. It runs inside a restart closure that opens a group, skips it or runs the content, and
 * registers a new copy of itself with the computed flags for recomposition.
 */
package app.talvelor.bike.logistics.ui.screens.composable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

// Preview content; the restart closure below runs it through its (Composer, Int) form.
private val previewButtonLoaderContent: @Composable () -> Unit = {
    ButtonLoaderAnimation()
}

internal class ButtonLottieAnimationPreviewButtonLoaderAnimationClosure(private val changed: Int) : (Composer, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, i: Int) {
        // Flags are derived the same way as in the reward screen closure.
        val flags = updateChangedFlags(changed or 1)
        composer.startRestartGroup(392679618)
        if (flags == 0 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            (previewButtonLoaderContent as (Composer, Int) -> Unit).invoke(composer, 0)
        }
        composer.endRestartGroup()?.updateScope(ButtonLottieAnimationPreviewButtonLoaderAnimationClosure(flags))
    }
}

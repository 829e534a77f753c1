/*
 * Shows the rounded icon app bar for a preview in its own restart group, passing the computed
 * flags on to the copy it registers for recomposition.
 */
package app.talvelor.bike.logistics.ui.screens.webview

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

// Preview content: the rounded icon app bar
internal class WebViewComposePreviewRoundedAppBarClosure(private val changed: Int) : Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, flags: Int) {
        val forcedFlags = updateChangedFlags(changed or 1)
        composer.startRestartGroup(2014459026)
        // Skipping keeps the previous output and requires both zero flags and a composer that
        // reports it may skip.
        if (forcedFlags == 0 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            appBarIconRoundedSmallNoTitle(composer, 0)
        }
        composer.endRestartGroup()?.updateScope(WebViewComposePreviewRoundedAppBarClosure(forcedFlags))
    }
}

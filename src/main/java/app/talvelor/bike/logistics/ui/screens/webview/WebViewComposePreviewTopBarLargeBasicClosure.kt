/*
 * Previews the small no-title app bar with help switched on, wrapped in a restart group that
 * re-registers this class with the flags it computed.
 */
package app.talvelor.bike.logistics.ui.screens.webview

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

// Preview content: the small app bar with help enabled
internal class WebViewComposePreviewTopBarLargeBasicClosure(private val changed: Int) : Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, flags: Int) {
        val forcedFlags = updateChangedFlags(changed or 1)
        composer.startRestartGroup(-1836506152)
        if (forcedFlags == 0 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Passing true selects the help-enabled variant for the preview.
            appBarSmallNoTitle(true, composer, 6)
        }
        composer.endRestartGroup()?.updateScope(WebViewComposePreviewTopBarLargeBasicClosure(forcedFlags))
    }
}

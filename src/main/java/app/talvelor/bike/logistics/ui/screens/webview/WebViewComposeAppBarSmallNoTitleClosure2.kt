package app.talvelor.bike.logistics.ui.screens.webview

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

// Restart block: recomposes the small app bar with forced change flags
internal class WebViewComposeAppBarSmallNoTitleClosure2(private val isHelpEnabled: Boolean, private val changed: Int) : Function2<Composer, Int, Unit> {
    /**
     * The help flag is captured so a restart redraws the bar with the same isHelpEnabled value it
     * first had.
     */
    override operator fun invoke(composer: Composer, flags: Int) {
        appBarSmallNoTitle(isHelpEnabled, composer, updateChangedFlags(changed or 1))
    }
}

package app.talvelor.bike.logistics.ui.screens.webview

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

// Restart block: recomposes the rounded icon app bar with forced change flags
internal class WebViewComposeAppBarIconRoundedSmallNoTitleClosure2(private val changed: Int) : Function2<Composer, Int, Unit> {
    /**
     * The incoming flags are ignored; the captured changed value with bit 0 set forces the bar to
     * recompose instead of skipping.
     */
    override operator fun invoke(composer: Composer, flags: Int) {
        appBarIconRoundedSmallNoTitle(composer, updateChangedFlags(changed or 1))
    }
}

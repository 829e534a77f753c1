/*
 * Holds a URL and change flags so Compose can call it again with a Composer and re-run
 * WebViewScreen for that URL.
 */
package app.talvelor.bike.logistics.ui.screens.webview

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.internal.Lambda

internal class WebViewComposeWebViewScreenClosure3(private val url: String, private val changedFlags: Int) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Sets the lowest bit of the stored flags before passing them through updateChangedFlags.
        WebViewScreen(url, composer, updateChangedFlags(changedFlags or 1))
        return
    }
}

package app.talvelor.bike.logistics.ui.screens.webview

import android.webkit.WebView

// Back action: steps back in the WebView history when possible
internal class WebViewComposeWebViewScreenClosure(private val webView: WebView) : Function0<Unit> {
    override operator fun invoke() {
        // With no history there is nothing to go back to, so the tap does nothing and the screen
        // stays open.
        if (webView.canGoBack()) {
            webView.goBack()
        }
    }
}

/*
 * Supplies the Scaffold body, embedding a caller-supplied WebView through AndroidView and padding
 * it by the Scaffold insets. On creation it installs a client and starts loading the URL. After
 * each finished page it writes canGoBack into the shared backEnabled state, which the caller can
 * observe.
 */
package app.talvelor.bike.logistics.ui.screens.webview

import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

// Scaffold content: hosts the WebView, loads the URL and tracks back history
internal class WebViewComposeWebViewScreenClosure2(
    private val webView: WebView,
    private val url: String,
    private val backEnabled: MutableState<Boolean>,
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override operator fun invoke(paddingValues: PaddingValues) {
        // The factory runs only when the view is first created, so recomposition does not reload
        // the page.
        AndroidView(
            factory = {
                webView.apply {
                    webViewClient = object : WebViewClient() {
                        override fun onPageFinished(view: WebView, loadedUrl: String) {
                            super.onPageFinished(view, loadedUrl)
                            // Here webView and view are the same object, because this client is
                            // installed on webView.
                            backEnabled.value = webView.canGoBack()
                        }
                    }
                    // The qualifier is needed because a bare url inside apply would resolve to
                    // WebView's own url property.
                    loadUrl(this@WebViewComposeWebViewScreenClosure2.url)
                }
            },
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
        )
    }
}

/*
 * Holds an empty click callback that does nothing when invoked.
 */
package app.talvelor.bike.logistics.ui.screens.webview

// No-op click handler
internal object WebViewComposeAppBarIconRoundedSmallNoTitleClosure1x3x1x2 : Function0<Unit> {
    override operator fun invoke() {}
}

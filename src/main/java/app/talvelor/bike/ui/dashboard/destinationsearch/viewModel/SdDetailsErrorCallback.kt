package app.talvelor.bike.ui.dashboard.destinationsearch.viewModel

/**
 * Failure callback for the security deposit request; the UI gets no error signal.
 */
fun sdDetailsErrorCallback(e: Throwable) {
    // Errors are ignored
}

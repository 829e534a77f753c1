/*
 * Discards nudge-request failures, leaving the view model's state unchanged.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.viewModel

internal object FetchOozNudgesErrorCallback : Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
    }
}

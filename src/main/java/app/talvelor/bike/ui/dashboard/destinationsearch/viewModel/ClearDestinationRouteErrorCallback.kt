/*
 * On a failed clear-destination call, passes the throwable to the view model's postError and
 * writes a debug log line.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.viewModel

import timber.log.Timber

internal class ClearDestinationRouteErrorCallback(
    private val viewModel: JourneyWithDestinationSearchViewModel,
) : Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        viewModel.postError(it)
        Timber.d("ERROR")
    }
}

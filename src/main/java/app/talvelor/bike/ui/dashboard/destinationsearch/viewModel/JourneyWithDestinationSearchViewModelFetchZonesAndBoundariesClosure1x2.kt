/*
 * Failure handler for the zones-and-boundaries request that ignores the error and changes nothing.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.viewModel

internal object JourneyWithDestinationSearchViewModelFetchZonesAndBoundariesClosure1x2 : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
    }
}

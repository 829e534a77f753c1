/*
 * Passes a failed zone-photos request to the view model's postError.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.viewModel

internal class FetchPhotosErrorCallback(
    private val viewModel: JourneyWithDestinationSearchViewModel,
) : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        viewModel.postError(error)
    }
}

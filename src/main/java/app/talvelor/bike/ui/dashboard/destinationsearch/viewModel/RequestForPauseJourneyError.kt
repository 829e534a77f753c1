/*
 * Failure handler for the pause-journey call that only forwards the throwable to the view model's
 * postError.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.viewModel

internal class RequestForPauseJourneyError(
    private val viewModel: JourneyWithDestinationSearchViewModel,
) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        viewModel.postError(throwable)
    }
}

/*
 * Failure handler for the pause-extension call that only forwards the throwable to the view
 * model's postError.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.viewModel

internal class RequestForExtendPauseError(private val viewModel: JourneyWithDestinationSearchViewModel) :
    (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        viewModel.postError(throwable)
    }
}

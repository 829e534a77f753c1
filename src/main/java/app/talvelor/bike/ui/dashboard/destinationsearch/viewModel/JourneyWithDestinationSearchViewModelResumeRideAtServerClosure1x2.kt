/*
 * Failure handler for the resume call. It passes the throwable to postError and then posts false
 * to destinationLiveData, the same last step as the success path.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.viewModel

internal class JourneyWithDestinationSearchViewModelResumeRideAtServerClosure1x2(
    private val viewModel: JourneyWithDestinationSearchViewModel,
) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        viewModel.postError(throwable)
        viewModel.destinationLiveData.postValue(false)
    }
}

/*
 * When the zones-and-bikes request fails, clears zoneBikeDetailsJob and passes the throwable to
 * the view model's postError.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.viewModel

class ZoneBikeV2ErrorCallback(
    private val viewModel: JourneyWithDestinationSearchViewModel
) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        viewModel.zoneBikeDetailsJob = null
        viewModel.postError(throwable)
    }
}

/*
 * Posts a failed destination-confirmation throwable to the view model's errorLiveData, then prints
 * its stack trace.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.viewModel

class ConfirmDestinationAndZoneFailure(
    private val viewModel: DestinationSearchViewModelV2) :
    (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        viewModel.errorLiveData.postValue(throwable)
        throwable.printStackTrace()
    }
}

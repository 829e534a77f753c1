/*
 * Any failure, whatever its type, clears the loading flag and posts null to inactiveLiveData.
 */
package app.talvelor.bike.ui.ltr.viewModels

internal class BuyExtraKiloBillingErrorHandler(
    private val viewModel: LtrJourneyViewModel
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        viewModel.loadingLiveData.postValue(false)
        viewModel.inactiveLiveData.postValue(null)
    }
}

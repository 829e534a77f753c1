package app.talvelor.bike.ui.ltr.viewModels

/**
 * Error handler for token update request failure
 */
internal class UpdateTokenErrorHandler(
    private val viewModel: SwapStationViewModel
) : (Throwable) -> Unit {
    /**
     * Clears the loading flag first so a failed update does not leave the spinner showing.
     */
    override fun invoke(error: Throwable) {
        viewModel.loadingLiveData.postValue(false)
        viewModel.handleError(error)
    }
}

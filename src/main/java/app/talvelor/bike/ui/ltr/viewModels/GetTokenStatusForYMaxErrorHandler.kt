package app.talvelor.bike.ui.ltr.viewModels

/**
 * Error handler for get token status failure
 */
internal class GetTokenStatusForYMaxErrorHandler(
    private val viewModel: SwapStationViewModel
) : (Throwable) -> Unit {
    /**
     * Clears the loading flag before handing the error on, so a failed status check does not leave
     * the spinner showing.
     */
    override fun invoke(error: Throwable) {
        viewModel.loadingLiveData.postValue(false)
        viewModel.handleError(error)
    }
}

package app.talvelor.bike.ui.ltr.viewModels

/**
 * Error handler for reservation feedback submission failure
 */
internal class SubmitReservationFeedbackErrorHandler(
    private val viewModel: SwapStationViewModel
) : (Throwable) -> Unit {
    /**
     * Unlike the token handlers, this does not reset loadingLiveData.
     */
    override fun invoke(error: Throwable) {
        viewModel.handleError(error)
    }
}

package app.talvelor.bike.ui.wallet.viewmodels

/*
    Failure handler for the pre-SD refund check request.
    It clears the loading flag and posts the error to the ViewModel.
 */
internal class PreSdRefundCheckFailureHandler(
    private val model: YuluMoneyViewModel
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        // The flag is cleared on failure too, so loading never stays stuck.
        model.loadingLiveData.postValue(false)
        model.errorLiveData.postValue(error)
    }
}

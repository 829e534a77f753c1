/*
 * On a failed lease booking, clears both loading flags and ignores the error.
 */
package app.talvelor.bike.ui.ltr.viewModels

class BookLeaseFailure(val viewModel: LtrNewOnboardingViewModel) : (Throwable) -> Unit {
    override fun invoke(thr: Throwable) {
        viewModel.loading.postValue(false)
        viewModel.leaseStatusLoading.postValue(false)
    }
}

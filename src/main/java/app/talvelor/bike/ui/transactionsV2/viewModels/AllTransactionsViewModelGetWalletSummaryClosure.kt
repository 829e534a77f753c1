/*
 * Fills a RequestWrapper for the wallet summary call so that its results land in the public fields
 * of AllTransactionsViewModel, using the same branches for status 200, other statuses and failure
 * as that view model's own methods.
 */
package app.talvelor.bike.ui.transactionsV2.viewModels

import app.talvelor.bike.baseFactory.RequestWrapper
import app.talvelor.bike.models.walletNewModel.WalletBaseModel

/** Configures the wallet summary request and posts its result to the given view model. */
internal class AllTransactionsViewModelGetWalletSummaryClosure(
    private val viewModel: AllTransactionsViewModel
) : (RequestWrapper<WalletBaseModel>) -> Unit {

    override fun invoke(wrapper: RequestWrapper<WalletBaseModel>) {
        wrapper.single = viewModel.repo.getWalletSummary()
        wrapper.onSuccess = {
            if (it.status == 200) {
                if (it?.status == 200) {
                    viewModel.walletSummary.postValue(it)
                } else {
                    viewModel.loadingLiveData.postValue(false)
                }
            } else {
                viewModel.loadingLiveData.postValue(false)
            }
        }
        // A failed call posts false to loadingLiveData first and then posts the error.
        wrapper.onFail = {
            viewModel.loadingLiveData.postValue(false)
            viewModel.errorLiveData.postValue(it)
        }
    }
}

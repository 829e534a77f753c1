/*
 * Coroutine block that starts an SD refund with the given payload and feeds each result to
 * RequestSDRefundCollector.
 */
package app.talvelor.bike.ui.wallet.fragments

import app.talvelor.bike.ui.wallet.viewmodels.YuluMoneyViewModel
import kotlinx.coroutines.CoroutineScope

class YuluMoneyDetailsFragmentRequestSDRefundClosure1x2(
    private val fragment: YuluMoneyDetailsFragment,
    private val payload: HashMap<String, String>,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Throws ClassCastException unless the fragment's viewModel is a YuluMoneyViewModel.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        (fragment.viewModel as YuluMoneyViewModel).initiateSDRefund(payload).collect(RequestSDRefundCollector(fragment))
    }
}

/*
 * Collects the initiateSDRefund flow for a caller-built payload and passes each non-null emission
 * to handleInitiateSdRefund. Unlike the delayed location-based variant, it adds no wait and picks
 * no dispatcher. It runs in whatever coroutine invokes it.
 */
package app.talvelor.bike.ui.securityDeposit.fragments

import app.talvelor.bike.models.InitiateSDRefundResponse
import app.talvelor.bike.ui.wallet.viewmodels.YuluMoneyViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal class SDRefundDetailsFragmentRequestSDRefundClosure1x2(
    private val fragment: SDRefundDetailsFragment,
    private val payload: HashMap<String, String>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (fragment.getViewModel() as YuluMoneyViewModel).initiateSDRefund(payload).collect(
            object : FlowCollector<InitiateSDRefundResponse?> {
                override suspend fun emit(value: InitiateSDRefundResponse?) {
                    // Null emissions are skipped.
                    value?.let {
                        fragment.handleInitiateSdRefund(it)
                    }
                }
            },
        )
    }
}

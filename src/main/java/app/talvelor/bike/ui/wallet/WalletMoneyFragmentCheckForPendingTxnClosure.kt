/*
 * Shows or hides the pending-transaction banner on the wallet screen from the reply to a
 * pending-transaction check. Only a successful 200 reply is acted on: a pending payment shows the
 * container with either a singular or a counted message, and anything else hides it. Non-200
 * replies leave the banner as it was.
 */
package app.talvelor.bike.ui.wallet

import android.view.View
import app.talvelor.bike.R
import app.talvelor.bike.models.PendingTxnResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class WalletMoneyFragmentCheckForPendingTxnClosure(val fragment: WalletMoneyFragment) : Callback<PendingTxnResponse> {

    override fun onResponse(
        call: Call<PendingTxnResponse?>,
        response: Response<PendingTxnResponse?>
    ) {
        if (response.isSuccessful && response.code() == 200) {
            // The banner is shown only when both the null test and the isPaymentPending flag pass;
            // if either fails, the code falls through to hiding it.
            if (response.body()!!.pendingTxn != null && response.body()!!.pendingTxn.isPaymentPending) {
                fragment.binding.pendingTxnContainer.visibility = View.VISIBLE
                // An empty paymentObjectList matches neither branch, so the container is shown
                // with whatever text it already held.
                if (response.body()!!.pendingTxn.paymentObjectList.size == 1) {
                    fragment.binding.pendingTxnText.text =
                        fragment.getString(R.string.last_txn_pending)
                } else if (response.body()!!.pendingTxn.paymentObjectList.size > 1) {
                    fragment.binding.pendingTxnText.text =
                        String.format(
                            fragment.getString(R.string.last_txns_pending),
                            response.body()!!.pendingTxn.paymentObjectList.size
                        )
                }
            } else {
                fragment.binding.pendingTxnContainer.visibility = View.GONE
            }
        }
    }

    override fun onFailure(
        call: Call<PendingTxnResponse?>,
        t: Throwable
    ) {
    }
}

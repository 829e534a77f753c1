/*
 * Fills the wallet screen from the billing-account reply: the balance label, the fragment's stored
 * balance, and the top-up adapter's list and starting amounts. Progress is dismissed first on both
 * paths, and nothing more happens once the fragment is detached. Failures and non-200 codes both
 * lead to the error state plus an error handler. Any exception while binding is caught and
 * printed, so the callback never throws.
 */
package app.talvelor.bike.ui.wallet

import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.walletNewModel.BillingAccountResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Locale

class WalletMoneyFragmentGetBillingAccountDetailsClosure(val fragment: WalletMoneyFragment) : Callback<ObjectBaseResponseMeta<BillingAccountResponse>> {

    override fun onFailure(
        call: Call<ObjectBaseResponseMeta<BillingAccountResponse>>,
        t: Throwable
    ) {
        fragment.dismissProgress()
        try {
            if (!fragment.isAdded()) return
            fragment.handleError(t)
            fragment.showErrorState()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onResponse(
        call: Call<ObjectBaseResponseMeta<BillingAccountResponse>?>,
        response: Response<ObjectBaseResponseMeta<BillingAccountResponse>?>
    ) {
        fragment.dismissProgress()
        try {
            if (!fragment.isAdded()) return
            if (response.code() == 200) {
                response.body()!!.let { body ->
                    fragment.binding.walletBalanceText.text =
                        "₹ " + String.format(Locale.getDefault(), "%.2f", (body.data!!.balance))
                    fragment.walletBalance = body.data!!.balance
                    val invoiceDetailsList  = body.data?.invoiceDetails ?: emptyList()

                    if (invoiceDetailsList.isNotEmpty()) {
                        // Only the fourth and fifth components of each entry are read.
                        // custom_topup sets the current and initial top-up to the same value, so
                        // the minimum check on add starts out equal. total_amount_footer sets only
                        // the initial total.
                        invoiceDetailsList.forEach { (_, _, _, keyId, value) ->
                            when (keyId) {
                                "custom_topup" -> {
                                    fragment.adapter.topupAmount = value
                                    fragment.adapter.initialTopupAmount = value
                                }

                                "total_amount_footer" -> {
                                    fragment.adapter.initialTotalAmount = value
                                }
                            }
                        }
                        fragment.adapter.submitList(invoiceDetailsList)
                        fragment.binding.transactionsRecycler.adapter =
                            fragment.adapter
                    }
                }
            } else {
                fragment.showErrorState()
                fragment.handleServerError(response.code())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

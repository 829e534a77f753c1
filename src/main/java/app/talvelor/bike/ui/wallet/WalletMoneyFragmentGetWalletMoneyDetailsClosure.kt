/*
 * Handles the wallet-money denominations reply, where only the failure paths act: a transport
 * failure shows the empty state, and an unsuccessful HTTP code reaches handleServerError.
 */
package app.talvelor.bike.ui.wallet

import app.talvelor.bike.models.DenominationResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class WalletMoneyFragmentGetWalletMoneyDetailsClosure(val fragment: WalletMoneyFragment) : Callback<DenominationResponse> {

    override fun onFailure(
        call: Call<DenominationResponse?>,
        t: Throwable
    ) {
        fragment.dismissProgress()
        fragment.handleError(t)
        fragment.showEmptyState()
    }

    override fun onResponse(
        call: Call<DenominationResponse?>,
        response: Response<DenominationResponse?>
    ) {
        fragment.dismissProgress()
        try {
            // A successful body is not read here; on success only the progress dismissal happens.
            if (fragment.isAdded) {
                if (!response.isSuccessful) {
                    fragment.handleServerError(response.code())
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

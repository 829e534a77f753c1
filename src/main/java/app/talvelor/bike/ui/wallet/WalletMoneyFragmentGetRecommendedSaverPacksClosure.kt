/*
 * Shows recommended saver packs on the wallet screen when the request succeeds. Progress is
 * dismissed on every outcome before the attached check, so a detached fragment still loses its
 * spinner but gets no further UI work.
 */
package app.talvelor.bike.ui.wallet

import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.responseobjects.RecommendedSaverPackData
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class WalletMoneyFragmentGetRecommendedSaverPacksClosure(val fragment: WalletMoneyFragment) :
    Callback<ObjectBaseResponseMeta<RecommendedSaverPackData>> {

    /**
     * A transport failure goes to the generic error handler and then the error state. A non-200
     * code only reaches handleServerError and leaves the view unchanged.
     */
    override fun onFailure(call: Call<ObjectBaseResponseMeta<RecommendedSaverPackData>?>, t: Throwable) {
        fragment.dismissProgress()
        try {
            if (!fragment.isAdded) return
            fragment.handleError(t)
            fragment.showErrorState()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onResponse(
        call: Call<ObjectBaseResponseMeta<RecommendedSaverPackData>?>,
        response: Response<ObjectBaseResponseMeta<RecommendedSaverPackData>?>
    ) {
        fragment.dismissProgress()
        try {
            if (!fragment.isAdded) return
            if (response.code() == 200) {
                response.body()!!.data?.let {
                    fragment.showRecommendedSaverPacks(it)
                }
            } else {
                fragment.handleServerError(response.code())
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
}

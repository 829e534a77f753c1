/*
 * Holds refund-screen state that two request closures fill in: details go to transactionDetails,
 * and refund results go to initiateRefundResult.
 */
package app.talvelor.bike.ui.securityDeposit.viewmodels

import androidx.lifecycle.MutableLiveData
import app.talvelor.bike.base.BaseViewModel
import app.talvelor.bike.models.InitiateSDRefundResponse
import app.talvelor.bike.models.SDRefundTransactionDetailsResponse
import app.talvelor.bike.ui.securityDeposit.repo.SDRefundDetailRepo

class SDRefundDetailViewModel : BaseViewModel() {
    /**
     * Both request closures build their calls from this repo.
     */
    val repo = SDRefundDetailRepo()

    val transactionDetails: MutableLiveData<SDRefundTransactionDetailsResponse> = MutableLiveData()
    val initiateRefundResult: MutableLiveData<InitiateSDRefundResponse> = MutableLiveData()
    /**
     * The refund closure clears this when its request ends.
     */
    val initiateRefundLoading: MutableLiveData<Boolean> = MutableLiveData()
}

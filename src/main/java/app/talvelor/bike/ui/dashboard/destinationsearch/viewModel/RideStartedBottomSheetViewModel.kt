/*
 * Holds the coupon state for a ride in progress and sends the ride coupon requests through
 * callApi. Each of the two calls sets isLoading before its request and clears it on success or
 * failure. A status 200 reply's Promo goes to promoData, any other status's message goes to
 * errorMessage, and a failed call's Throwable goes to error. couponApplied is a plain field, not
 * LiveData, and is rewritten by whichever call last got a 200 reply.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.baseFactory.callApi
import app.talvelor.bike.models.NewCouponRequest
import app.talvelor.bike.models.offersModel.Promo
import app.talvelor.bike.retrofit.RestClient
import app.talvelor.bike.ui.dashboard.destinationsearch.repo.RideStartedBottomSheetRepo

class RideStartedBottomSheetViewModel() : ViewModel() {
    var couponApplied = false

    private val rideStartedBottomSheetRepo = RideStartedBottomSheetRepo()

    val promoData = MutableLiveData<Promo?>()
    val couponStatus = MutableLiveData<Boolean?>()
    val isLoading: MutableLiveData<Boolean?> =
        MutableLiveData<Boolean?>()
    val applyFailed: MutableLiveData<Boolean?> =
        MutableLiveData<Boolean?>()

    val error = MutableLiveData<Throwable?>()
    val errorMessage = MutableLiveData<String?>()

    fun applyCouponForRide(newCouponRequest : NewCouponRequest) {
        isLoading.postValue(true)
        callApi<ObjectBaseResponseMeta<Promo>> {
            single =
                RestClient.getInstance().api.applyCouponOnRide(newCouponRequest)
            this.onSuccess = {
                isLoading.postValue(false)
                if (it.status == 200) {
                    // This is true only when data is present and isAdded is true, so a 200 reply
                    // with null data leaves the ride marked as having no coupon.
                    couponApplied = it.data?.isAdded == true
                    // Copies the caller's showToast onto the returned Promo before posting, so
                    // observers can tell from promoData alone whether to show a toast for this
                    // result.
                    it.data?.showToast = newCouponRequest.showToast
                    promoData.postValue(it.data)
                } else {
                    this@RideStartedBottomSheetViewModel.errorMessage.postValue(it.message)
                    applyFailed.postValue(false)
                }
            }


            this.onFail = {
                isLoading.postValue(false)
                error.postValue(it)
            }
        }
    }

    fun checkIfAnyCouponApplied(newCouponRequest: NewCouponRequest) {
        isLoading.postValue(true)
        callApi<ObjectBaseResponseMeta<Promo>> {
            single = RestClient.getInstance().api.checkForActiveCoupon(newCouponRequest)
            this.onSuccess = { orderHistoryObj ->
                isLoading.postValue(false)
                if (orderHistoryObj.status == 200) {
                    orderHistoryObj.data?.showToast = newCouponRequest.showToast
                    // Unlike the apply call, this reads isCouponApplied rather than isAdded, and a
                    // non-200 reply here posts nothing to applyFailed.
                    couponApplied = orderHistoryObj.data?.isCouponApplied == true
                    promoData.postValue(orderHistoryObj.data)
                } else {
                    this@RideStartedBottomSheetViewModel.errorMessage.postValue(orderHistoryObj.message)
                }
            }

            this.onFail = {
                isLoading.postValue(false)
                error.postValue(it)
            }
        }
    }

}

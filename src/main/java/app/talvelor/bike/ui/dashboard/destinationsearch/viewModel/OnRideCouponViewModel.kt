/*
 * Handles applying and removing a coupon during a ride. applyCouponForRide reports only through
 * the LiveData fields: isLoading brackets the call, couponResult receives the data on status 200,
 * errorMessage and couponApplied receive the outcome on other statuses, and errorException
 * receives the error on failure. removeCoupon instead returns a cold Flow that emits the whole
 * response once and then completes.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.talvelor.bike.baseFactory.apiRequest
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.BaseResponse
import app.talvelor.bike.models.NewCouponRequest
import app.talvelor.bike.models.onRideCouponModel.OnRideCouponResponse
import app.talvelor.bike.retrofit.RestClient
import app.talvelor.bike.ui.dashboard.destinationsearch.repo.OnRideCouponRepo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.launch

class OnRideCouponViewModel : ViewModel() {
    private val repo = OnRideCouponRepo()
    val couponResult: MutableLiveData<OnRideCouponResponse> = MutableLiveData()
    val isLoading: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Within this class it is only ever posted false, and only when the status is not 200.
     */
    val couponApplied: MutableLiveData<Boolean> = MutableLiveData()
    val errorException: MutableLiveData<Throwable> = MutableLiveData()
    val errorMessage: MutableLiveData<String> = MutableLiveData()


    fun applyCouponForRide(req: NewCouponRequest) {
        isLoading.postValue(true)
        apiRequest<ObjectBaseResponseMeta<OnRideCouponResponse>> {
            single = RestClient.getInstance().api.getCouponOnRide(req)
            onSuccess = {
                isLoading.postValue(false)
                if (it.status == 200) {
                    couponResult.postValue(it.data)
                } else {
                    errorMessage.postValue(it.message)
                    couponApplied.postValue(false)
                }
            }
            onFail = {
                isLoading.postValue(false)
                errorException.postValue(it)
            }
        }

    }


    fun removeCoupon(req: NewCouponRequest): Flow<ObjectBaseResponseMeta<BaseResponse>> =
        callbackFlow {
            // The request is launched in viewModelScope rather than the flow's own scope.
            // Cancelling the collector therefore does not cancel the call; only clearing the
            // ViewModel does.
            viewModelScope.launch(Dispatchers.IO) {
                apiRequest<ObjectBaseResponseMeta<BaseResponse>> {
                    single = RestClient.getInstance().api.removeCoupon(req)
                    // Sending one value and then closing means the flow emits at most once. On
                    // failure it completes without emitting anything.
                    onSuccess = {
                        trySend(it)
                        close()
                    }
                    onFail = {
                        close()
                    }
                }
            }
            // awaitClose suspends until close() runs or the collector cancels. callbackFlow
            // requires it, and throws IllegalStateException if the block returns without it.
            awaitClose { }
        }

}

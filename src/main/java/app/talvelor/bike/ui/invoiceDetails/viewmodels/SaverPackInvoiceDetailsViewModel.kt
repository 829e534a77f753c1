/*
 * Runs the saver pack invoice screen's server calls in two styles. The `...Call` methods,
 * `getMyProfile` and the companion functions return cold `callbackFlow`s whose block runs once per
 * collector. `checkIfAnyCouponApplied` and `applyCouponForCheckOut` instead send their request
 * through `executeRequest` and report through this class's LiveData fields. `invoiceDetails` is
 * the shared state. It should be set before `applyCouponForCheckOut` runs, because its
 * `canAutoApply` flag decides whether a rejected or failed coupon falls back to auto-applying one.
 */
package app.talvelor.bike.ui.invoiceDetails.viewmodels

import androidx.lifecycle.MutableLiveData
import app.talvelor.bike.base.BaseViewModel
import app.talvelor.bike.baseFactory.executeRequest
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.AppliedCouponDetailsModel
import app.talvelor.bike.models.CouponOnCheckoutRequest
import app.talvelor.bike.models.Error
import app.talvelor.bike.models.NewCouponRequest
import app.talvelor.bike.models.PayFromWalletPayload
import app.talvelor.bike.models.PayableStatusRequest
import app.talvelor.bike.models.offersModel.Promo
import app.talvelor.bike.models.requestObjects.SaverPackInvoiceDetailsRequest
import app.talvelor.bike.models.responseobjects.InvoiceDetails
import app.talvelor.bike.retrofit.RestClient
import app.talvelor.bike.ui.invoiceDetails.repo.SaverPackInvoiceRepo
import app.talvelor.bike.ui.locationService.LocationHelper
import com.google.gson.Gson
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.Flow
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.HashMap

class SaverPackInvoiceDetailsViewModel(pageIdArg: Int) : BaseViewModel() {
    var autoApplyPending: Boolean = false
    /**
     * Holds the promo's `isAdded` from the last accepted coupon, and becomes false when the promo
     * data is null.
     */
    var couponAdded: Boolean = false
    /** Set once the rider took a coupon off, so the invoice does not apply one again by itself. */
    var autoApplyDisabled: Boolean = false
    /**
     * When this is null, `canAutoApply` reads as not true, so coupon failures never start the
     * auto-apply fallback.
     */
    var invoiceDetails: InvoiceDetails? = null
    val invoiceRepo = SaverPackInvoiceRepo()
    /**
     * Holds the `message` parsed from the error body of `applyCouponOnCheckoutCall`, and is null
     * when that body was missing or could not be parsed.
     */
    val checkoutCouponError = MutableLiveData<String?>()
    val promoData: MutableLiveData<Promo?> = MutableLiveData<Promo?>()
    /**
     * Tracks the coupon requests, while the checkout flows use `loadingLiveData` from
     * `BaseViewModel`.
     */
    val loading = MutableLiveData<Boolean>()
    val couponApplying = MutableLiveData<Boolean>()
    val couponException = MutableLiveData<Throwable>()
    val couponMessage = MutableLiveData<String>()

    /**
     * Each collection builds a new producer from the closure object, so collecting twice runs its
     * block twice.
     */
    suspend fun getMyProfile() = callbackFlow(SaverPackInvoiceDetailsViewModelGetMyProfileClosure2(this))

    fun checkForLimitingLtrCall(body: HashMap<String, String>) =
        callbackFlow(SaverPackInvoiceDetailsViewModelCheckForLimitingLtrCallClosure(this, body))

    fun canUserPayCall(body: PayableStatusRequest) =
        callbackFlow(SaverPackInvoiceDetailsViewModelCanUserPayCallClosure(this, body))

    fun payUsingWalletBalanceCall(body: PayFromWalletPayload) =
        callbackFlow(SaverPackInvoiceDetailsViewModelPayUsingWalletBalanceCallClosure(this, body))

    fun fetchUpdateRequiredCall(body: SaverPackInvoiceDetailsRequest) =
        callbackFlow(SaverPackInvoiceDetailsViewModelFetchUpdateRequiredCallClosure(this, body))

    /**
     * The flow has three outcomes: it emits the coupon details on a successful response with data,
     * emits null on an HTTP error, and completes without emitting on a network failure.
     */
    fun applyCouponOnCheckoutCall(couponOnCheckoutRequest: CouponOnCheckoutRequest?): Flow<AppliedCouponDetailsModel?> =
        callbackFlow {
            loadingLiveData.postValue(true)
            RestClient.getInstance().api.addCouponOnCheckout(couponOnCheckoutRequest)
                ?.enqueue(object : Callback<ObjectBaseResponseMeta<AppliedCouponDetailsModel?>?> {
                    override fun onFailure(
                        call: Call<ObjectBaseResponseMeta<AppliedCouponDetailsModel?>?>,
                        t: Throwable,
                    ) {
                        // A network failure sends no value and closes the channel; the error
                        // reaches the screen only through errorLiveData.
                        loadingLiveData.postValue(false)
                        errorLiveData.postValue(t)
                        close()
                    }

                    override fun onResponse(
                        call: Call<ObjectBaseResponseMeta<AppliedCouponDetailsModel?>?>,
                        response: Response<ObjectBaseResponseMeta<AppliedCouponDetailsModel?>?>,
                    ) {
                        loadingLiveData.postValue(false)
                        if (response.isSuccessful) {
                            // A successful response whose body or data is null emits nothing, so
                            // the collector only sees completion.
                            response.body()?.data?.let {
                                trySend(it)
                                logObject(it)
                            }
                            close()
                        } else {
                            // Gson returns null for a null or empty error body, so
                            // errorBody may be null below.
                            val errorBody = Gson().fromJson(
                                response.errorBody()?.string(),
                                Error::class.java
                            )
                            checkoutCouponError.postValue(errorBody?.message)
                            errorBody?.let { logObject(it) }
                            // The null tells the collector the call was rejected; the reason goes
                            // to `checkoutCouponError`.
                            trySend(null)
                            close()
                        }
                    }
                })
            // This keeps the producer suspended until one of the callbacks calls `close()`;
            // `callbackFlow` throws `IllegalStateException` if the block returns without it.
            awaitClose {}
        }

    fun checkIfAnyCouponApplied(newCouponRequest: NewCouponRequest, autoApplyReferralFlow: Boolean) {
        // Loading is posted before the request is handed to the closure, which receives this view
        // model so it can update the shared fields.
        loading.postValue(true)
        executeRequest(
            SaverPackInvoiceDetailsViewModelCheckIfAnyCouponAppliedClosure(
                newCouponRequest,
                this,
                autoApplyReferralFlow
            )
        )
    }


    // On failure, falls back to auto-applying a coupon when the invoice allows it
    fun applyCouponForCheckOut(
        newCouponRequest: NewCouponRequest,
        pageIdForCoupon: Int,
        autoApplyReferralFlow: Boolean,
    ) {
        loading.postValue(true)
        // The builder sets the call as `single` and supplies the success and failure handlers.
        executeRequest<ObjectBaseResponseMeta<Promo>> {
            single = RestClient.getInstance().api.applyCouponOnRide(newCouponRequest)
            onSuccess = {
                loading.postValue(false)
                if (it.status == 200) {
                    couponAdded = it.data?.isAdded ?: false
                    // The request's `showToast` is copied onto the promo so that observers of
                    // `promoData` know whether to show it.
                    it.data?.showToast = newCouponRequest.showToast
                    promoData.postValue(it.data)
                } else {
                    // The auto-apply retry takes its coordinates from `LocationHelper` and always
                    // sets `showToast`.
                    if (invoiceDetails?.canAutoApply == true) {
                        val newRequest = NewCouponRequest()
                        newRequest.latitude = LocationHelper.getInstance().latLng.latitude
                        newRequest.longitude = LocationHelper.getInstance().latLng.longitude
                        newRequest.pageId = pageIdForCoupon
                        // This is 0 when the invoice has no value for the field.
                        newRequest.serviceTypeId = invoiceDetails?.serviceTypeId ?: 0
                        newRequest.serviceTypeRequestId =
                            invoiceDetails?.serviceTypeRequestId ?: 0
                        newRequest.showToast = true
                        // This posts `loading` as true again, after it was posted false at the
                        // start of this handler.
                        checkIfAnyCouponApplied(newRequest, autoApplyReferralFlow)
                    }
                    // During the referral auto-apply flow, the server's rejection message is not
                    // shown.
                    if (!autoApplyReferralFlow) {
                        couponMessage.postValue(it.message)
                    }
                    couponApplying.postValue(false)
                }
            }
            // A transport failure gets the same auto-apply fallback, and the throwable goes to
            // `couponException`.
            onFail = {
                if (invoiceDetails?.canAutoApply == true) {
                    val newRequest = NewCouponRequest()
                    newRequest.latitude = LocationHelper.getInstance().latLng.latitude
                    newRequest.longitude = LocationHelper.getInstance().latLng.longitude
                    newRequest.pageId = pageIdForCoupon
                    newRequest.serviceTypeId = invoiceDetails?.serviceTypeId ?: 0
                    newRequest.serviceTypeRequestId = invoiceDetails?.serviceTypeRequestId ?: 0
                    newRequest.showToast = true
                    checkIfAnyCouponApplied(newRequest, autoApplyReferralFlow)
                }
                loading.postValue(false)
                couponException.postValue(it)
            }
        }
    }

    /**
     * These functions live in the companion object, so they use only their arguments and none of
     * the view model's state.
     */
    companion object {
        suspend fun wynnPaymentMethodSelection(paymentMethodId: Int) =
            callbackFlow(SaverPackInvoiceDetailsViewModelWynnPaymentMethodSelectionClosure2(paymentMethodId))

        suspend fun wynnSplitPaymentSelection(visibility: Int, paymentSplitKey: String) =
            callbackFlow(SaverPackInvoiceDetailsViewModelWynnSplitPaymentSelectionClosure2(visibility, paymentSplitKey))

    }
}

/*
 * Holds the LiveData for the offers screens and issues the coupon, ride-coupon and promo-pass
 * requests through apiRx. addCoupon configures its wrapper inline. The two list loads delegate to
 * RideCouponRequest and PromoPassRequest, which write back into this model's rideCoupons,
 * promoPass and loadingStatus. All results arrive through postValue, so they may be delivered from
 * any thread.
 */
package app.talvelor.bike.ui.promotionsV2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.talvelor.bike.baseFactory.apiRx
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.Coupon
import app.talvelor.bike.models.Error
import app.talvelor.bike.models.NewCouponRequest
import app.talvelor.bike.models.offersModel.OffersModel
import app.talvelor.bike.models.requestObjects.LatLngRequest
import app.talvelor.bike.retrofit.RestClient
import com.google.gson.Gson
import retrofit2.HttpException

class OffersViewModel : ViewModel() {

    val rideCoupons = MutableLiveData<OffersModel>()
    val promoPass = MutableLiveData<OffersModel>()

    val couponAdded = MutableLiveData<Coupon>()
    /**
     * Receives both the data of a 400 reply and a Coupon built from an HTTP 400 error body.
     */
    val couponError = MutableLiveData<Coupon>()
    /**
     * This class and its request objects only ever post false here.
     */
    val loadingStatus = MutableLiveData<Boolean>()

    fun addCoupon(requestObject: NewCouponRequest) = apiRx<ObjectBaseResponseMeta<Coupon>> {
        RestClient.getInstance()
        single = RestClient.api.addCoupon(requestObject)
        onSuccess = {
            when (it.status) {
                200 -> {
                    couponAdded.postValue(it.data)
                }

                400 -> {
                    couponError.postValue(it.data)
                }

                else -> {
                    // On the success path, only statuses other than 200 and 400 clear
                    // loadingStatus.
                    loadingStatus.postValue(false)
                }
            }
        }

        onFail = {
            loadingStatus.postValue(false)
            try {
                // For an HTTP 400, the error body is parsed as Error and its message is wrapped in
                // a new Coupon with a fixed toast colour. Other failures only clear loading.
                if (it is HttpException && it.code() == 400) {
                    val errorUtils = Coupon()
                    if (it.response() != null &&
                        it.response()?.errorBody() != null
                    ) {
                        val error = Gson().fromJson(it.response()?.errorBody()?.string(), Error::class.java)
                        errorUtils.toastBgColor = "#ce4545"
                        errorUtils.toastMsg = error.message
                        couponError.postValue(errorUtils)
                    }
                }
            } catch (e: Exception) {
            }
        }
    }

    /** Loads the ride coupons where the rider is into rideCoupons. */
    fun onGetRideCoupon(latLngRequest: LatLngRequest) = apiRx(RideCouponRequest(latLngRequest, this))

    /** Loads the promo passes where the rider is into promoPass. */
    fun onGetPromoPass(latLngRequest: LatLngRequest) = apiRx(PromoPassRequest(latLngRequest, this))
}

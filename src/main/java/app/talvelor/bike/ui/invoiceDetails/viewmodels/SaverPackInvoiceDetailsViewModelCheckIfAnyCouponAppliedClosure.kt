/*
 * Configures a request wrapper that asks the API whether a coupon is active for the given request.
 * Both callbacks clear the loading flag. On success the view model's coupon state and promo
 * LiveData are updated. Failures post the exception to couponException.
 */
package app.talvelor.bike.ui.invoiceDetails.viewmodels

import app.talvelor.bike.baseFactory.RequestWrapper
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.NewCouponRequest
import app.talvelor.bike.models.offersModel.Promo
import app.talvelor.bike.retrofit.RestClient

internal class SaverPackInvoiceDetailsViewModelCheckIfAnyCouponAppliedClosure(private val newCouponRequest: NewCouponRequest, private val model: SaverPackInvoiceDetailsViewModel, private val autoApplyReferralFlow: Boolean) : (RequestWrapper<ObjectBaseResponseMeta<Promo>>) -> Unit {
    override fun invoke(wrapper: RequestWrapper<ObjectBaseResponseMeta<Promo>>) {
        wrapper.single = RestClient.getInstance().api.checkForActiveCoupon(newCouponRequest)
        wrapper.onSuccess = { meta ->
            model.loading.postValue(false)
            if (meta.status == 200) {
                meta.data?.showToast = newCouponRequest.showToast
                // A null data or a null isCouponApplied leaves couponAdded false.
                model.couponAdded = meta.data?.isCouponApplied == true
                model.autoApplyPending = true
                model.promoData.postValue(meta.data)
            } else if (autoApplyReferralFlow.not()) {
                model.couponMessage.postValue(meta.message)
            }
        }
        wrapper.onFail = { e ->
            model.loading.postValue(false)
            model.couponException.postValue(e)
        }
    }
}

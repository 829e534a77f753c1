/*
 * Supplies the promo-pass load for OffersViewModel.onGetPromoPass. invoke points the wrapper's
 * single at getPromoPass for the given location and attaches callbacks. A 200 reply posts its data
 * to promoPass. Any other status, and any failure, only posts false to loadingStatus.
 */
package app.talvelor.bike.ui.promotionsV2

import app.talvelor.bike.baseFactory.RequestWrapper
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.offersModel.OffersModel
import app.talvelor.bike.models.requestObjects.LatLngRequest
import app.talvelor.bike.retrofit.RestClient

class PromoPassRequest(private val latLngRequest: LatLngRequest, private val viewModel: OffersViewModel) :
    (RequestWrapper<ObjectBaseResponseMeta<OffersModel>>) ->Unit {

    override fun invoke(request: RequestWrapper<ObjectBaseResponseMeta<OffersModel>>) {

        RestClient.getInstance()
        request.single = RestClient.api.getPromoPass(latLngRequest)
        request.onSuccess = {
            when (it.status) {
                200 -> {
                    viewModel.promoPass.postValue(it.data)
                }

                else -> {
                    viewModel.loadingStatus.postValue(false)
                }
            }
        }

        // The failure value is neither inspected nor reported.
        request.onFail = {
            viewModel.loadingStatus.postValue(false)
        }
    }
}

/*
 * Handles the book-return reply. On status 200 with an assessment request id, it stores the id as
 * reservationId, clears the loader and posts the id to assessmentRequestLiveData. Data without
 * that id goes on to confirmLeaseEnd with the stored location and billing type. No data only
 * clears the loader. Any other status clears the loader and posts the status with the message, if
 * there is one.
 */
package app.talvelor.bike.ui.ltr.viewModels

import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.ltrjouneyModel.swap.SwapGrantResponse

import com.google.android.gms.maps.model.LatLng

import java.io.IOException

class BookReturnGrantHandler(
    private val model: LtrJourneyViewModel,
    private val latLng: LatLng,
    private val billingTypeId: Int?
) : (ObjectBaseResponseMeta<SwapGrantResponse>) -> Unit {
    override fun invoke(response: ObjectBaseResponseMeta<SwapGrantResponse>) {
        if (response.status == 200) {
            response.data?.let {
                // apply returns the model, which is never null, so the elvis branch runs only when
                // the order details or their assessment request id are missing.
                it.orderDetails?.assessmentRequestId?.let { id ->
                    model.apply {
                        reservationId = id
                        journeyLoaderLiveData.postValue(false)
                        assessmentRequestLiveData.postValue(id)
                    }
                } ?: model.confirmLeaseEnd(
                    it.orderDetails?.assessmentRequestId,
                    latLng,
                    billingTypeId
                )
            } ?: model.journeyLoaderLiveData.postValue(false)
        } else {
            model.journeyLoaderLiveData.postValue(false)
            try {
                response.message?.let { errorMessage ->
                    model.apiErrorLiveData.postValue(Pair(response.status, errorMessage))
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }


    }
}

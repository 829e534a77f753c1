/*
 * Handles the end-lease reply. On status 200 it clears the journey loader, publishes the full meta
 * and asks for the lease status at the captured location; otherwise it clears the loader and
 * reports the status with its message.
 */
package app.talvelor.bike.ui.ltr.viewModels

import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.BaseResponse
import app.talvelor.bike.models.requestObjects.LatLngRequest
import com.google.android.gms.maps.model.LatLng
import java.io.IOException

internal class ConfirmLeaseEndSuccessHandler(
    private val viewModel: LtrJourneyViewModel, private val latLng: LatLng
) : (ObjectBaseResponseMeta<BaseResponse>) -> Unit {
    override fun invoke(meta: ObjectBaseResponseMeta<BaseResponse>) {
        if (meta.status == 200) {
            viewModel.journeyLoaderLiveData.postValue(false)
            viewModel.endLeaseLiveData.postValue(meta)
            viewModel.getLeaseStatus(LatLngRequest().apply {
                latitude = latLng.latitude
                longitude = latLng.longitude
            })
        } else {
            viewModel.journeyLoaderLiveData.postValue(false)
            try {
                // A null message posts nothing; for example, status 400 with some message text
                // posts the pair (400, text).
                meta.message?.apply {
                    viewModel.apiErrorLiveData.postValue(meta.status to this)
                }
            } catch (e: IOException) {e.printStackTrace()}
        }
    }
}

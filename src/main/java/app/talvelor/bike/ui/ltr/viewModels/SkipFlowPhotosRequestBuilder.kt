/*
 * Fills a wrapper for the photo upload endpoint. The stored request is sent, and both outcomes
 * reach the same onResult: any response gives Result.success(true), and any error gives a generic
 * Result.failure.
 */
package app.talvelor.bike.ui.ltr.viewModels

import app.talvelor.bike.baseFactory.RequestWrapper
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.BaseResponse
import app.talvelor.bike.models.ltrPhotoUpload.BikePhotoUploadRequest
import app.talvelor.bike.retrofit.RestClient

internal class SkipFlowPhotosRequestBuilder(
    private val bikePhotoUploadRequest: BikePhotoUploadRequest,
    private val onResult: (Result<Boolean>) -> Unit
) : (RequestWrapper<ObjectBaseResponseMeta<BaseResponse>>) -> Unit {
    override fun invoke(wrapper: RequestWrapper<ObjectBaseResponseMeta<BaseResponse>>) {
        // The request object is passed unchanged, so its skipImages and empty images list reach
        // the endpoint as built.
        wrapper.single = RestClient.getInstance().api.uploadBikePhotos(bikePhotoUploadRequest)
        wrapper.onSuccess = SkipFlowPhotosSuccessHandler(onResult)
        wrapper.onFail = SkipFlowPhotosErrorHandler(onResult)
    }
}

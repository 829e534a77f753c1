/*
 * Sets up a RequestWrapper for the bike photo views call. It sets the API single from the stored
 * request and gives the success and failure handlers the same onResult callback. Both outcomes
 * therefore reach the caller as a Result.
 */
package app.talvelor.bike.ui.ltr.viewModels

import app.talvelor.bike.baseFactory.RequestWrapper
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.ltrPhotoUpload.BikePhotoViewsRequest
import app.talvelor.bike.models.ltrPhotoUpload.BikePhotoViewsResponse
import app.talvelor.bike.retrofit.RestClient

import kotlin.Result
import kotlin.Unit

internal class PhotoInfoRequest(
    private val bikePhotoViewsRequest: BikePhotoViewsRequest,
    private val onResult: (Result<BikePhotoViewsResponse>) -> Unit
) : Function1<RequestWrapper<ObjectBaseResponseMeta<BikePhotoViewsResponse>>, Unit> {
    override fun invoke(requestWrapper: RequestWrapper<ObjectBaseResponseMeta<BikePhotoViewsResponse>>) {
        // The single is built from bikePhotoViewsRequest at the moment the wrapper builder is
        // invoked.
        requestWrapper.single = RestClient.getInstance().api.getBikePhotoViews(bikePhotoViewsRequest)
        requestWrapper.onSuccess = PhotoInfoSuccessHandler(onResult)
        requestWrapper.onFail = PhotoInfoFailureHandler(onResult)
    }
}

/*
 * Builds a photo upload request with no images and skipImages set to true, then hands it to
 * executeApiCall through SkipFlowPhotosRequestBuilder so the same onResult gets the outcome.
 */
package app.talvelor.bike.ui.ltr.viewModels

import app.talvelor.bike.baseFactory.executeApiCall
import app.talvelor.bike.models.ltrPhotoUpload.BikePhotoUploadRequest
import kotlinx.coroutines.CoroutineScope

internal class LtrJourneyViewModelSendEmptyPhotosForSkipFlowClosure(
    private val requestId: Long,
    private val reservationId: Int?,
    private val onResult: (Result<Boolean>) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null reservationId becomes an empty string, while a value such as 42 is sent as "42".
        val bikePhotoUploadRequest = BikePhotoUploadRequest(
            requestId = requestId,
            reservationId = reservationId?.toString() ?: "",
            images = emptyList(),
            skipImages = true
        )
        executeApiCall(
            SkipFlowPhotosRequestBuilder(
                bikePhotoUploadRequest = bikePhotoUploadRequest,
                onResult = onResult
            )
        )
    }
}

/*
 * Runs the bike photo views request inside a coroutine by handing runRequest a PhotoInfoRequest
 * builder. The outcome reaches the caller only through onResult as a Result.
 */
package app.talvelor.bike.ui.ltr.viewModels

import app.talvelor.bike.baseFactory.runRequest
import app.talvelor.bike.models.ltrPhotoUpload.BikePhotoViewsRequest
import app.talvelor.bike.models.ltrPhotoUpload.BikePhotoViewsResponse

import kotlin.Result
import kotlin.Unit

import kotlinx.coroutines.CoroutineScope

internal class LtrJourneyViewModelFetchPhotoInfoListClosure(
    private val bikePhotoViewsRequest: BikePhotoViewsRequest,
    private val onResult: (Result<BikePhotoViewsResponse>) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // runRequest is called from this suspend invoke, so invoke returns only after runRequest
        // does.
        runRequest(
            PhotoInfoRequest(bikePhotoViewsRequest, onResult)
        )
    }
}

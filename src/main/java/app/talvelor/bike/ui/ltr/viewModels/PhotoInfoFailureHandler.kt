/*
 * Turns any request failure into a failed Result with a fixed generic message, so onResult
 * receives the same text whatever the Throwable was.
 */
package app.talvelor.bike.ui.ltr.viewModels

import app.talvelor.bike.models.ltrPhotoUpload.BikePhotoViewsResponse

import kotlin.Exception
import kotlin.Result
import kotlin.Throwable
import kotlin.Unit

internal class PhotoInfoFailureHandler(
    private val onResult: (Result<BikePhotoViewsResponse>) -> Unit
) : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        onResult(Result.failure(Exception("Something went wrong")))
    }
}

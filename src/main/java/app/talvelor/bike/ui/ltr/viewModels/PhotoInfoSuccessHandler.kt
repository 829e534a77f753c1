/*
 * Converts a photo views response into a Result for onResult, checking the status first and the
 * data second.
 */
package app.talvelor.bike.ui.ltr.viewModels

import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.ltrPhotoUpload.BikePhotoViewsResponse

import kotlin.Exception
import kotlin.Result
import kotlin.Unit

internal class PhotoInfoSuccessHandler(
    private val onResult: (Result<BikePhotoViewsResponse>) -> Unit
) : Function1<ObjectBaseResponseMeta<BikePhotoViewsResponse>, Unit> {
    override fun invoke(response: ObjectBaseResponseMeta<BikePhotoViewsResponse>) {
        // Only status 200 counts as success. For example, a 404 whose message is "Not found"
        // yields a failure carrying "Not found".
        if (response.status == 200) {
            if (response.data != null) {
                // The null check on the line above guarantees data here, so the !! does not throw
                // on this path.
                onResult(Result.success(response.data!!))
            } else {
                // A 200 response without data is still reported as a failure, with a retry
                // message.
                onResult(
                    Result.failure(
                        Exception("Something went wrong while processing request, Please try again")
                    )
                )
            }
        } else {
            // For a non-200 status, the server message is used when present; a null message falls
            // back to a generic failure text.
            response.message?.let {
                onResult(Result.failure(Exception(it)))
            } ?: onResult(
                Result.failure(
                    Exception("Something went wrong, Please try again")
                )
            )
        }
    }
}

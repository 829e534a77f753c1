/*
 * Reports a failed status call to onResult as a success carrying null, so the caller sees a
 * failure and an empty body the same way.
 */
package app.talvelor.bike.ui.wynn.viewmodels

import app.talvelor.bike.models.BikeHealthResponse
import kotlin.Result

class SendStatusResultErrorCallback(
    private val onResult: (Result<BikeHealthResponse?>) -> Unit
) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        onResult(Result.success(null))
    }
}

/*
 * Passes the status response body to onResult wrapped as a success, whatever the status field
 * holds; a null body stays null.
 */
package app.talvelor.bike.ui.wynn.viewmodels

import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.BikeHealthResponse
import kotlin.Result

class SendStatusResultSuccessCallback(
    private val onResult: (Result<BikeHealthResponse?>) -> Unit
) : (ObjectBaseResponseMeta<BikeHealthResponse?>) -> Unit {

    override fun invoke(data: ObjectBaseResponseMeta<BikeHealthResponse?>) {
        onResult(Result.success(data.data))
    }
}

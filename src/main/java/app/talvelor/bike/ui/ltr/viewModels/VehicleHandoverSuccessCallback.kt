/*
 * Success handler that copies the envelope's status and message onto its data before reporting
 * that data as Result.success; a response without data is reported as a generic failure.
 */
package app.talvelor.bike.ui.ltr.viewModels

import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.ui.onboarding.models.OtpTriggeredResponse

internal class VehicleHandoverSuccessCallback(private val onResult: (Result<OtpTriggeredResponse>) -> Unit) : Function1<ObjectBaseResponseMeta<OtpTriggeredResponse>, Unit> {
    override fun invoke(response: ObjectBaseResponseMeta<OtpTriggeredResponse>) {
        response.data?.let {
            it.status = response.status
            it.message = response.message
            onResult(Result.success(it))
        } ?: onResult(Result.failure(Exception("Something went wrong!")))
    }
}

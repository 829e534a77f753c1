/*
 * Configures a RequestWrapper for the complete-vehicle-handover endpoint and routes its outcome
 * into ProfileViewModel's LiveData. The class is a function over the wrapper: the caller passes in
 * a wrapper, and invoke sets its single and its success and failure callbacks without sending
 * anything itself. Every outcome first posts false to loadingLiveData.
 */
package app.talvelor.bike.ui.profileV2.viewmodels

import app.talvelor.bike.baseFactory.RequestWrapper
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.retrofit.RestClient
import com.google.gson.JsonObject

class CompleteVehicleHandoverCall(
    private val completeVehicleHandoverRequest: HashMap<String, String>,
    private val viewModel: ProfileViewModel
) : (RequestWrapper<ObjectBaseResponseMeta<JsonObject>>) -> Unit {

    override fun invoke(request: RequestWrapper<ObjectBaseResponseMeta<JsonObject>>) {
        RestClient.getInstance()
        request.single =
            RestClient.api.completeVehicleHandover(completeVehicleHandoverRequest)
        request.onSuccess = {
            viewModel.loadingLiveData.postValue(false)
            when (it.status) {
                200 -> {
                    viewModel.otpRequestResult.postValue(it.data)
                }

                // A 410 reply goes to otpVerificationResult. A null message falls back to a fixed
                // text, so observers always receive a string.
                410 -> {
                    val result = it.message

                    if (result != null) {
                        viewModel.otpVerificationResult.postValue(result)
                    } else {
                        viewModel.otpVerificationResult.postValue("Something went wrong")
                    }
                }

                else -> {
                    // Any other status, such as 500, forwards its message, which may be null, to
                    // resultLiveData.
                    viewModel.resultLiveData.postValue(it.message)
                }
            }
        }

        // On failure, statusLiveData is also set to true and the failure value is passed to
        // postError.
        request.onFail = {
            viewModel.loadingLiveData.postValue(false)
            viewModel.statusLiveData.postValue(true)
            viewModel.postError(it)
        }
    }
}

/*
 * Asks the API for a vehicle handover and reports the outcome through the onResult callback as a
 * Result. The parameters come from the view model's canAttachResponse, and the server reply
 * decides success or failure. HTTP errors are read for a server message before falling back to a
 * generic one.
 */
package app.talvelor.bike.ui.profileV2.viewmodels

import app.talvelor.bike.baseFactory.executeRequest
import app.talvelor.bike.models.ErrorModel
import app.talvelor.bike.retrofit.RestClient
import app.talvelor.bike.ui.onboarding.models.OtpTriggeredResponse
import com.google.gson.Gson
import retrofit2.HttpException

class InitiateVehicleHandoverCoroutine(
    private val viewModel: ProfileViewModel,
    private val onResult: (Result<OtpTriggeredResponse>) -> Unit
) {
    suspend operator fun invoke() {
        val paramsMap = HashMap<String, String>()
        // Missing corp details send corp_id "0" rather than dropping the key, and a missing bike
        // name sends an empty string.
        paramsMap["corp_id"] = viewModel.canAttachResponse?.corp_details?.corp_id?.toString() ?: "0"
        paramsMap["bike_name"] = viewModel.canAttachResponse?.bikeBleDetailsResponse?.bike_name ?: ""
        executeRequest {
            single = RestClient.getInstance().api.initiateVehicleHandover(paramsMap)
            // Success needs both non-null data and status 200. A reply with data but status 400
            // fails with the server's message, and null data fails with the generic message
            // whatever the status.
            onSuccess = {
                it.data?.let { data ->
                    if (it.status == 200)
                        onResult(Result.success(data))
                    else
                        onResult(Result.failure(Exception(it.message)))
                } ?: onResult(Result.failure(Exception("Something went wrong!")))
            }
            onFail = { throwable ->
                if (throwable is HttpException) {
                    // Loading is cleared here for HTTP errors and, below, for other failure
                    // types; on success the caller must clear it.
                    viewModel.loadingLiveData.postValue(false)
                    try {
                        // With an exception outside the inner parse, onResult is never called.
                        val responseBody = throwable.response()?.errorBody()
                        // A missing error body gives the generic failure.
                        responseBody?.let {
                            try {
                                val errorResModel =
                                    Gson().fromJson(
                                        it.string(),
                                        ErrorModel::class.java
                                    ) as ErrorModel
                                // A parsed body whose message is null also falls back to the
                                // generic text.
                                errorResModel.message?.let {
                                    onResult(Result.failure(Exception(it)))
                                } ?: onResult(Result.failure(Exception("Something went wrong!")))
                            } catch (e: Exception) {
                                // Unparseable JSON is logged and reported as the generic failure,
                                // so the callback still runs.
                                e.printStackTrace()
                                onResult(Result.failure(Exception("Something went wrong!")))
                            }
                        } ?: onResult(Result.failure(Exception("Something went wrong!")))
                    } catch (ex: Exception) {
                    }
                } else {
                    // Any other throwable gets only the generic message, and its own text is not
                    // passed on.
                    viewModel.loadingLiveData.postValue(false)
                    onResult(Result.failure(Exception("Something went wrong!")))
                }
            }
        }
    }
}

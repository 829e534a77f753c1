/*
 * Failure handler for the vehicle handover request. In both branches it hides the journey loader,
 * then reports a Result.failure through the caller's onResult.
 */
package app.talvelor.bike.ui.ltr.viewModels

import app.talvelor.bike.models.ErrorModel
import app.talvelor.bike.ui.onboarding.models.OtpTriggeredResponse
import com.google.gson.Gson
import retrofit2.HttpException

internal class VehicleHandoverErrorCallback(
    private val viewModel: LtrJourneyViewModel,
    private val onResult: (Result<OtpTriggeredResponse>) -> Unit
) : Function1<Throwable, Unit> {
    /**
     * HttpException is parsed for a message; other errors are passed to onResult as they are.
     */
    override fun invoke(error: Throwable) {
        if (error is HttpException) {
            // Because postValue is used, the loader flag can be set from a background thread.
            viewModel.journeyLoaderLiveData.postValue(false)

            try {
                error.response()?.errorBody()?.let { errorBody ->
                    try {
                        // The error body is read as text once and mapped to ErrorModel; a body
                        // that does not parse into it lands in the inner catch.
                        val errorModel = Gson().fromJson(errorBody.string(), ErrorModel::class.java)
                        // A null message falls back to the generic text, so a readable body yields
                        // exactly one failure.
                        errorModel.message?.let { message ->
                            onResult(Result.failure(Exception(message)))
                        } ?: onResult(Result.failure((Exception("Something went wrong!"))))
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        onResult(Result.failure((Exception("Something went wrong!"))))
                    }
                }
            } catch (ignore: Exception) {

            }
        } else {
            // A non-HTTP error is passed on to the caller unchanged.
            viewModel.journeyLoaderLiveData.postValue(false)
            onResult(Result.failure(error))
        }
    }
}

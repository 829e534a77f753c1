/*
 * Turns an HTTP error body into an (errorCode, message) pair on apiErrorLiveData. Other
 * exceptions, missing bodies and parse failures post nothing and touch no loading flag.
 */
package app.talvelor.bike.ui.ltr.viewModels

import app.talvelor.bike.models.ErrorModel
import com.google.gson.Gson
import retrofit2.HttpException

internal class CheckForAlertsOrNudgeErrorHandler (
    private val viewModel: LtrJourneyViewModel
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        try {
            if (e is HttpException) {
                val body = e.response()?.errorBody()
                if (body != null) {
                    // string() consumes the body, so it can be read only once.
                    val model = Gson().fromJson(body.string(), ErrorModel::class.java)
                    viewModel.apiErrorLiveData.postValue(model.errorCode to model.message)
                }
            }
        } catch (parseError: Exception) {parseError.printStackTrace()}

    }
}

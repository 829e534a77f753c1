/*
 * Handles a failed swap request. It first posts a failure token to tokenStatusLiveData. Then, for
 * HTTP errors that have a body, it parses the body as an ErrorModel and posts its code and message
 * to apiErrorLiveData.
 */
package app.talvelor.bike.ui.ltr.viewModels

import app.talvelor.bike.models.ErrorModel
import app.talvelor.bike.ui.dashboard.destinationsearch.fragments.SharedUtils
import com.google.gson.Gson
import retrofit2.HttpException

internal class RequestForSwapErrorHandler(
    private val viewModel: LtrJourneyViewModel
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        SharedUtils.postPairToLiveData(
            "RTL-HS_SWAP-VEHICLE-FAILED_API",
            null,
            viewModel.tokenStatusLiveData
        )
        // Any exception while reading or parsing, such as malformed JSON, is swallowed, so the
        // token update may be the only signal.
        try {
            if (error is HttpException) {
                val body = error.response()?.errorBody()
                if (body != null) {
                    val gson = Gson()
                    val model = gson.fromJson(body.string(), ErrorModel::class.java)
                    viewModel.apiErrorLiveData.postValue(Pair(model.errorCode, model.message))
                }
            }
        } catch (e: Exception) {
            // An unreadable error body is ignored
        }
    }
}

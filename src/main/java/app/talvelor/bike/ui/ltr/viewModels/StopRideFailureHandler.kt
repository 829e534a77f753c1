/*
 * Handles a failed end-ride call. It first posts a stop-failed key to the view model's
 * tokenStatusLiveData. Then, for an HTTP error that carries an error body, it parses that body
 * with Gson into an ErrorModel and posts the model's code and message to apiErrorLiveData. Any
 * other kind of throwable posts nothing beyond the status key.
 */
package app.talvelor.bike.ui.ltr.viewModels

import app.talvelor.bike.models.ErrorModel
import app.talvelor.bike.ui.dashboard.destinationsearch.fragments.SharedUtils
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import retrofit2.HttpException
import timber.log.Timber

internal class StopRideFailureHandler(private val viewModel: LtrJourneyViewModel) :
    (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        SharedUtils.postPairToLiveData("LEASE-JOURNEY-STOP-FAILED", null, viewModel.tokenStatusLiveData)
        Timber.e("Monitoring 16  LTR stop")
        when (e) {
            is HttpException -> {
                try {
                    e.response()?.let { response ->
                        response.errorBody()?.let {
                            // The error body is read again through e.response() instead of the
                            // body already bound to it.
                            // Gson gives null for an empty body, which posts no API error.
                            val errorModel: ErrorModel? = Gson().fromJson(e.response()?.errorBody()?.string(), ErrorModel::class.java)
                            if (errorModel != null) {
                                viewModel.apiErrorLiveData.postValue(errorModel.errorCode to errorModel.message)
                            }
                        }
                    }
                } catch (json: JsonSyntaxException) {
                    viewModel.apiErrorLiveData.postValue(400 to "Something went wrong while ending the ride")
                }
            }
        }
    }
}

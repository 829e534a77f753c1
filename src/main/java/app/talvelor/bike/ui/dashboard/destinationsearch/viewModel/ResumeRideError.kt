/*
 * Failure handler for the resume-journey call. It always clears the loading flag, and for HTTP
 * errors it parses the error body with Gson as an ErrorModel and posts its message to
 * resultLiveData.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.viewModel

import app.talvelor.bike.models.ErrorModel

import com.google.gson.Gson

import retrofit2.HttpException

@Suppress("TooGenericExceptionCaught", "SwallowedException")
internal class ResumeRideError(
    private val viewModel: JourneyWithDestinationSearchViewModel,
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        viewModel.loadingLiveData.postValue(false)
        // Any throwable that is not an HttpException, for example an IOException, leaves nothing
        // posted beyond the cleared loading flag.
        if (throwable is HttpException) {
            try {
                // A missing response or error body returns early with no message posted.
                // Exceptions from reading or parsing the body are caught and dropped.
                val errorObj = throwable.response() ?: return
                val body = errorObj.errorBody()?.string() ?: return
                val resObj = Gson().fromJson(body, ErrorModel::class.java)
                try {
                    // Gson yields null for a body with no JSON content, and that case takes the
                    // fallback message.
                    if (resObj != null) {
                        viewModel.resultLiveData.postValue(resObj.message)
                    } else {
                        viewModel.resultLiveData.postValue( "Something went wrong")
                    }
                } catch (e: Exception) {
                }
            }
            catch (_: Exception) {
            }
        }
    }
}

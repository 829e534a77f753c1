package app.talvelor.bike.ui.ltr.viewModels

import app.talvelor.bike.models.ErrorModel

import com.google.gson.Gson

import retrofit2.HttpException

/**
 * Clears the loader on every failure. An error is posted only for an HttpException that has a
 * response and a readable error body.
 */
class BookReturnErrorHandler(private val model: LtrJourneyViewModel) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        model.journeyLoaderLiveData.postValue(false)
        if (error is HttpException) {
            val response = error.response()
            response?.let {
                response.errorBody()?.let { body ->
                    // Gson gives null for an empty body, and a non-JSON body is taken as none;
                    // neither posts an error.
                    val body: ErrorModel? = try {
                        Gson().fromJson(body.string(), ErrorModel::class.java)
                    } catch (e: Exception) {
                        null
                    }
                    if (body != null) {
                        model.apiErrorLiveData.postValue(
                            Pair(
                                body.errorCode,
                                body.message
                            )
                        )
                    }
                }
            }
        }
    }
}

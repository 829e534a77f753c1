/*
 * Handles a failed limit check. It first reports success with null to onResult, so no rules are
 * shown. Then, for an HTTP error that has a body, it parses that body as ErrorModel with Gson and
 * posts the code and message to apiErrorLiveData.
 */
package app.talvelor.bike.ui.ltr.viewModels

import app.talvelor.bike.models.ErrorModel
import app.talvelor.bike.models.TrafficRulesDetailResponse
import com.google.gson.Gson
import retrofit2.HttpException

class TrafficRulesLimitCheckError(private val onResult: (response: Result<TrafficRulesDetailResponse?>) -> Unit,
                                  private val model: LtrJourneyViewModel) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        // The caller is answered before any parsing, so a bad error body cannot stop the result.
        onResult.invoke(Result.success(null))
        if (it is HttpException) {
            try {
                val response = it.response()
                val errorBody = response?.errorBody()
                if (errorBody != null) {
                    // string() consumes the body, so it can be read only once here. Parse errors
                    // are printed and swallowed.
                    val errorModel = Gson().fromJson(errorBody.string(), ErrorModel::class.java) as ErrorModel
                    model.apiErrorLiveData.postValue(Pair(errorModel.errorCode, errorModel.message))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}

/*
 * Runs a suspending request that loads the LTR landing page info for a location and writes the
 * result into the view model. The request is built inside the block given to executeRequest.
 * single holds the call, onSuccess maps the reply to landingPageInfo, and onFail turns HTTP error
 * bodies into errorMessage.
 */
package app.talvelor.bike.ui.ltr.viewModels

import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.baseFactory.executeRequest
import app.talvelor.bike.lease.models.LtrLandingPageInfoModel
import app.talvelor.bike.models.ErrorModel
import app.talvelor.bike.models.requestObjects.LatLngRequest
import app.talvelor.bike.retrofit.RestClient
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import retrofit2.HttpException

internal class LtrLandingPageViewModelFetchLandingPageDataClosure(
    private val latLngRequest: LatLngRequest,
    private val model: LtrLandingPageViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        executeRequest<ObjectBaseResponseMeta<LtrLandingPageInfoModel>> {
            single = RestClient.getInstance().api.fetchLtrLandingPage(latLngRequest)
            onSuccess = {
                if (it.status == 200) {
                    // Only a 200 status forwards the data. Any other status posts null, which
                    // still notifies observers of landingPageInfo.
                    model.landingPageInfo.postValue(it.data)
                } else {
                    model.landingPageInfo.postValue(null)
                }
            }
            onFail = { throwable ->
                if (throwable is HttpException) {
                    // The body is read once with string(). OkHttp response bodies cannot be read a
                    // second time.
                    val errorBody = throwable.response()?.errorBody()
                    if (errorBody != null) {
                        // This parse has no try/catch here, unlike the nudge call, so a body that
                        // cannot be parsed throws out of this callback.
                        // Gson gives null for an empty body, which posts nothing.
                        val error = Gson().fromJson(errorBody.string(), ErrorModel::class.java) as ErrorModel?
                        if (error != null) {
                            model.errorMessage.postValue(error.errorCode to error.message)
                        }
                    }
                }
            }
        }
    }
}

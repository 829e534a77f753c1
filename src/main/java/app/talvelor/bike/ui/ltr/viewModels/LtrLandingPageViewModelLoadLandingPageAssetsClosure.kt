/*
 * Runs a suspending request for the landing page asset list at a location and posts the list or an
 * error into the view model. The block passed to executeRequest sets the flag on the request, sets
 * the call on single, and then attaches the callbacks that decide what landingPageAssets and
 * errorMessage receive.
 */
package app.talvelor.bike.ui.ltr.viewModels

import app.talvelor.bike.baseFactory.baseResponse.ArrayBaseResponseMeta
import app.talvelor.bike.baseFactory.executeRequest
import app.talvelor.bike.lease.models.LtrLandingPageAssetModel
import app.talvelor.bike.models.ErrorModel
import app.talvelor.bike.models.requestObjects.LatLngRequest
import app.talvelor.bike.retrofit.RestClient
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import retrofit2.HttpException

internal class LtrLandingPageViewModelLoadLandingPageAssetsClosure(
    private val latLngRequest: LatLngRequest,
    private val model: LtrLandingPageViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        executeRequest<ArrayBaseResponseMeta<LtrLandingPageAssetModel>> {
            // This changes the caller's own LatLngRequest object, so the showWynn flag stays set
            // on it after this call. It must be set before the next line builds the call from it.
            latLngRequest.showWynn = true
            single = RestClient.getInstance().api.loadLandingPageAssets(latLngRequest)
            onSuccess = {
                if (it.status == 200) {
                    model.landingPageAssets.postValue(it.data)
                } else {
                    // Any status other than 200 posts null rather than leaving the old list in
                    // place.
                    model.landingPageAssets.postValue(null)
                }
            }
            onFail = { throwable ->
                if (throwable is HttpException) {
                    val errorBody = throwable.response()?.errorBody()
                    if (errorBody != null) {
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

/*
 * Configures a request wrapper that asks the server to notify the user when LTR becomes available
 * at a location. invoke sets the call on single and then attaches callbacks that publish to the
 * view model. A successful reply fills both notifyMeResult and notifyMeEvent, and HTTP error
 * bodies are parsed into errorMessage.
 */
package app.talvelor.bike.ui.ltr.viewModels

import app.talvelor.bike.baseFactory.RequestWrapper
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.lease.models.LtrNotifyMeModel
import app.talvelor.bike.models.ErrorModel
import app.talvelor.bike.models.requestObjects.LatLngRequest
import app.talvelor.bike.retrofit.RestClient
import com.google.gson.Gson
import retrofit2.HttpException

internal class LtrLandingPageViewModelNotifyAboutLtrWhenAvailableClosure(
    private val latLngRequest: LatLngRequest,
    private val model: LtrLandingPageViewModel,
) : Function1<RequestWrapper<ObjectBaseResponseMeta<LtrNotifyMeModel>>, Unit> {
    override fun invoke(wrapper: RequestWrapper<ObjectBaseResponseMeta<LtrNotifyMeModel>>) {
        wrapper.apply {
            single = RestClient.getInstance().api.notifyMeIfNotLTRNotAvailable(latLngRequest)
            onSuccess = {
                if (it.status == 200) {
                    // On a 200 reply, both fields receive the same data object, and each field is
                    // posted once.
                    model.notifyMeResult.postValue(it.data)
                    model.notifyMeEvent.postValue(it.data)
                } else {
                    // notifyMeEvent is not touched here, so only a 200 reply ever raises it.
                    model.notifyMeResult.postValue(null)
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

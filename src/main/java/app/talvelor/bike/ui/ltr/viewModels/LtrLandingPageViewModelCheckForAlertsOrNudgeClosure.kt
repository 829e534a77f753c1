/*
 * Sets up a request wrapper to check the server for an alert or nudge for the given payload and
 * action, then publishes the outcome on the view model. invoke first sets the call on single and
 * then attaches the success and failure callbacks. On a 200 reply, the action string is both
 * written onto the response and paired with it in nudgeAlert. Only HTTP failures whose body can be
 * read and parsed reach errorMessage.
 */
package app.talvelor.bike.ui.ltr.viewModels

import app.talvelor.bike.baseFactory.RequestWrapper
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.lease.models.LtrNudgeAlertResponse
import app.talvelor.bike.models.ErrorModel
import app.talvelor.bike.retrofit.RestClient
import app.talvelor.bike.ui.dashboard.destinationsearch.fragments.SharedUtils
import com.google.gson.Gson
import retrofit2.HttpException
import java.util.HashMap

internal class LtrLandingPageViewModelCheckForAlertsOrNudgeClosure(
    private val requestPayload: HashMap<String, String>,
    private val action: String,
    private val model: LtrLandingPageViewModel,
) : Function1<RequestWrapper<ObjectBaseResponseMeta<LtrNudgeAlertResponse?>>, Unit> {
    override fun invoke(wrapper: RequestWrapper<ObjectBaseResponseMeta<LtrNudgeAlertResponse?>>) {
        wrapper.apply {
            single = RestClient.getInstance().api.checkForAlertsOrNudge(requestPayload)
            onSuccess = {
                if (it.status == 200) {
                    it.data?.let {
                        // Writes the action onto the response object itself as well as into the
                        // pair, so both sides of the posted pair carry the same action.
                        it.action = action
                        model.nudgeAlert.postValue(action to it)
                    } ?: SharedUtils.postPairToLiveData(action, null, model.nudgeAlert)
                }
            }
            onFail = { throwable ->
                if (throwable is HttpException) {
                    try {
                        val errorBody = throwable.response()?.errorBody()
                        if (errorBody != null) {
                            // Any failure to read or parse the body falls into the catch below,
                            // and nothing is posted.
                            val error = Gson().fromJson(errorBody.string(), ErrorModel::class.java) as ErrorModel
                            model.errorMessage.postValue(error.errorCode to error.message)
                        }
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
            }
        }
    }
}

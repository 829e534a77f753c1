/*
 * Sends a PranVayu return request to the REST API and publishes the outcome as LiveData. The
 * loading flag is raised before the call and lowered in both callbacks. A reply with status 200
 * posts true to returnSuccess and anything else posts false. The server's message is posted in
 * either case when present, and a thrown error goes only to errorLiveData.
 */
package app.talvelor.bike.ui.dashboard.pranvayu.viewmodels

import androidx.lifecycle.MutableLiveData
import app.talvelor.bike.base.BaseViewModel
import app.talvelor.bike.baseFactory.apiRequest
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.requestObjects.PranVayuCancelResponse
import app.talvelor.bike.retrofit.RestClient
import app.talvelor.bike.ui.dashboard.pranvayu.repo.PranVayuRepo
import timber.log.Timber

class PranVayuReturnViewModel(@Suppress("UNUSED_PARAMETER") flags: Int) : BaseViewModel() {
    val repo = PranVayuRepo()
    val returnSuccess = MutableLiveData<Boolean>()

    /** The server's message of a non-200 reply (and of some 200 replies), for a toast. */
    val errorMessageLiveData = MutableLiveData<String>()

    fun returnPranVayuRequest(returnPranVayuRequest: HashMap<String, Int>){
        loadingLiveData.postValue(true)
        apiRequest {
            single = RestClient.getInstance().api.returnPranVayu(returnPranVayuRequest)

            // The status is read from the reply body. A delivered reply with status 500, for
            // example, still takes the false branch.
            onSuccess = { response: ObjectBaseResponseMeta<PranVayuCancelResponse> ->
                loadingLiveData.postValue(false)
                if(response.status == 200){
                    response.message?.let { errorMessageLiveData.postValue(it) }
                    returnSuccess.postValue(true)
                }else{
                    returnSuccess.postValue(false)
                    response.message?.let { errorMessageLiveData.postValue(it) }
                }
                logObject(response)
            }
            // On failure returnSuccess is left unchanged, so observers must also watch
            // errorLiveData to learn that the request ended.
            onFail = { error: Throwable? -> loadingLiveData.postValue(false); errorLiveData.postValue(error); Timber.d(error)}
        }
    }
}

/*
 * Fetches the PranVayu status from the REST API and publishes its data through LiveData. The
 * inherited loading flag is set before the call and cleared in both callbacks, while failures go
 * to the inherited error LiveData.
 */
package app.talvelor.bike.ui.dashboard.pranvayu.viewmodels

import androidx.lifecycle.MutableLiveData
import app.talvelor.bike.base.BaseViewModel
import app.talvelor.bike.baseFactory.callApi
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.responseobjects.PranVayuStatusData
import app.talvelor.bike.retrofit.RestClient
import app.talvelor.bike.ui.dashboard.pranvayu.repo.PranVayuRepo
import timber.log.Timber

class PranVayuViewModel(@Suppress("UNUSED_PARAMETER") flags: Int) : BaseViewModel() {

    private val repo = PranVayuRepo()
    /**
     * Updated only on success with the response's data field, so a failed call leaves the previous
     * value in place.
     */
    val status = MutableLiveData<PranVayuStatusData>()

    fun getPranVayuStatus() {
        loadingLiveData.postValue(true)
        callApi<ObjectBaseResponseMeta<PranVayuStatusData>> {
            single = RestClient.getInstance().api.getPranVayuStatus()
            onSuccess = { meta->
                loadingLiveData.postValue(false)
                status.postValue(meta.data)
                logObject(meta)
            }
            // Clears the loading flag as well, so the indicator does not stay on after an error.
            onFail = {
                loadingLiveData.postValue(false)
                errorLiveData.postValue(it)
                Timber.d(it)
            }
        }
    }
}

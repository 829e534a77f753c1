/*
 * Sends a zone request through apiRequest and turns the reply into LiveData updates. The loading
 * flag inherited from BaseViewModel is switched on before the call and off on every outcome. A
 * status of 200 delivers the payload to yuluZoneResult. Any other status sends the server message
 * to resultLiveData, and a transport failure goes to errorLiveData.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.viewModel

import androidx.lifecycle.MutableLiveData
import app.talvelor.bike.base.BaseViewModel
import app.talvelor.bike.baseFactory.apiRequest
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.requestZone.RequestYuluZone
import app.talvelor.bike.models.requestZone.ResponseForYuluZoneRequestModel
import app.talvelor.bike.retrofit.RestClient
import app.talvelor.bike.ui.dashboard.destinationsearch.repo.NoZoneNearByRepo

class NoZoneNearByViewModel : BaseViewModel() {

    private val repo = NoZoneNearByRepo()
    val yuluZoneResult: MutableLiveData<ResponseForYuluZoneRequestModel> = MutableLiveData()
    fun requestYuluZone(requestYuluZone: RequestYuluZone) {
        // postValue is used throughout, so these updates are valid from whichever thread
        // apiRequest runs its callbacks on.
        loadingLiveData.postValue(true)
        apiRequest<ObjectBaseResponseMeta<ResponseForYuluZoneRequestModel>> {
            single = RestClient.getInstance().api.requestYuluZone(requestYuluZone)
            // Loading is cleared before the status check, so the indicator stops for both the 200
            // and the non-200 branch.
            onSuccess = {
                loadingLiveData.postValue(false)
                if (it.status == 200) {
                    yuluZoneResult.postValue(it.data)
                } else {
                    resultLiveData.postValue(it.message)
                }
            }
            onFail = {
                errorLiveData.postValue(it)
                loadingLiveData.postValue(false)
            }
        }
    }
}

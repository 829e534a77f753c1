/*
 * Fetches the user's KYC details for a location on a background coroutine and publishes them
 * through LiveData. getUserKycDetails turns on the shared loading flag, waits two seconds, then
 * sends the request through callApi. A 200 status caches and posts the data. Any other status, or
 * a failure, posts null and clears loading.
 */
package app.talvelor.bike.ui.ltr.viewModels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.talvelor.bike.base.BaseViewModel
import app.talvelor.bike.baseFactory.callApi
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.ErrorModel
import app.talvelor.bike.models.responseobjects.UserKycDetailsResponse
import app.talvelor.bike.retrofit.RestClient
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import retrofit2.HttpException

class UserKycViewModel : BaseViewModel() {
    /**
     * Keeps the last successful result and is not cleared on a non-200 status or a failure, so it
     * can differ from the LiveData's latest value.
     */
    var userKycDetails: UserKycDetailsResponse? = null
    val userKycDetailsLiveData: MutableLiveData<UserKycDetailsResponse?> = MutableLiveData()
    // errorLiveData (BaseViewModel's, Any?) carries Pair(errorCode, message); loadingLiveData is BaseViewModel's.

    fun getUserKycDetails(latitude: Double, longitude: Double) {
        // The work runs on the IO dispatcher, so every LiveData update below uses postValue rather
        // than setValue.
        viewModelScope.launch(Dispatchers.IO) {
            loadingLiveData.postValue(true)
            delay(2000)
            callApi<ObjectBaseResponseMeta<UserKycDetailsResponse>> {
                single = RestClient.getInstance().api.getUserKycDetails(1, latitude, longitude)
                onSuccess = { userKycDetailsResponse ->
                    if (userKycDetailsResponse.status == 200) {
                        userKycDetails = userKycDetailsResponse.data
                        userKycDetailsLiveData.postValue(userKycDetails)
                        loadingLiveData.postValue(false)
                    } else {
                        // A non-200 status posts null like a failure does, but posts no error
                        // message.
                        userKycDetailsLiveData.postValue(null)
                        loadingLiveData.postValue(false)
                    }
                }
                onFail = { error ->
                    userKycDetailsLiveData.postValue(null)
                    loadingLiveData.postValue(false)
                    if (error is HttpException) {
                        error.response()?.errorBody()?.let {
                            try {
                                val errorModel = Gson().fromJson(it.string(), ErrorModel::class.java)
                                errorLiveData.postValue(Pair(errorModel.errorCode, errorModel.message))
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
            }
        }
    }
}

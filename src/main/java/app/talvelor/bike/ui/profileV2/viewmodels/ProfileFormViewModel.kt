/*
 * Each request method returns a cold callbackFlow: when collected, it launches one API call on the
 * IO dispatcher in viewModelScope, sends the response data (or null on failure), then closes.
 * Loading and error state reach the UI through the base class's LiveData.
 */
package app.talvelor.bike.ui.profileV2.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.talvelor.bike.base.BaseViewModel
import app.talvelor.bike.baseFactory.executeRequest
import app.talvelor.bike.models.profile.ProfileResponseModel
import app.talvelor.bike.retrofit.RestClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch
import timber.log.Timber

class ProfileFormViewModel : BaseViewModel() {

    val profileLiveData = MutableLiveData<ProfileResponseModel?>()


    suspend fun getMyProfile() = callbackFlow(ProfileFormViewModelGetMyProfileClosure2(this))

    /**
     * loadingLiveData goes true before the request, and both callbacks reset it to false, so the
     * indicator stops either way.
     */
    suspend fun editUserProfile(dataToBeEdited: HashMap<String, Any>) = callbackFlow {
        loadingLiveData.postValue(true)
        viewModelScope.launch(Dispatchers.IO) {
            executeRequest {
                single = RestClient.getInstance().api.editUserProfile(dataToBeEdited)
                onSuccess = {
                    loadingLiveData.postValue(false)
                    trySend(it.data)
                    BaseViewModel.logObject(it)
                    close()
                }
                // Sending null on failure lets a collector receive one value even when the request
                // fails.
                onFail = {
                    loadingLiveData.postValue(false)
                    errorLiveData.postValue(it)
                    Timber.d(it)
                    trySend(null)
                    close()
                }
            }
        }
        // awaitClose keeps the flow open until a callback calls close(); callbackFlow throws
        // without it.
        awaitClose {}
    }

    /**
     * Unlike editUserProfile, this never touches loadingLiveData.
     */
    suspend fun getCompanyGenderDetails() = callbackFlow {
        viewModelScope.launch(Dispatchers.IO) {
            executeRequest {
                single = RestClient.getInstance().api.getCompaniesAndGenderData()
                onSuccess = {
                    trySend(it.data)
                    BaseViewModel.logObject(it)
                    close()
                }
                onFail = {
                    errorLiveData.postValue(it)
                    Timber.d(it)
                    trySend(null)
                    close()
                }
            }
        }
        awaitClose {}
    }
}

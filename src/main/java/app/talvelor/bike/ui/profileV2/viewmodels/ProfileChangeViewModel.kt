/*
 * Wraps the profile API calls as cold flows that do nothing until collected. editUserProfile and
 * getCompanyGenderDetails launch their request on the IO dispatcher in viewModelScope, send the
 * response data (or null on failure), then close the flow. Failures are also posted to
 * errorLiveData.
 */
package app.talvelor.bike.ui.profileV2.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.talvelor.bike.base.BaseViewModel
import app.talvelor.bike.baseFactory.apiRx
import app.talvelor.bike.models.profile.EmailVerificationRequest
import app.talvelor.bike.retrofit.RestClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch
import timber.log.Timber

class ProfileChangeViewModel : BaseViewModel() {
    val profileLiveData = MutableLiveData<Any>()

    suspend fun getCompanyGenderDetails() = callbackFlow {
        // The request runs in viewModelScope, not the flow's producer scope, so it lives as long
        // as the view model rather than the collector.
        viewModelScope.launch(Dispatchers.IO) {
            apiRx {
                single = RestClient.getInstance().api.getCompaniesAndGenderData()

                onSuccess = {
                    trySend(it.data)
                    logObject(it)
                    close()
                }

                // Collectors see null here, so a null emission signals failure.
                onFail = {
                    errorLiveData.postValue(it)
                    Timber.d(it)
                    trySend(null)
                    close()
                }
            }
        }

        // Suspends until a callback calls close(); callbackFlow throws if its block returns
        // without awaitClose.
        awaitClose {

        }
    }

    suspend fun editUserProfile(dataToBeEdited: HashMap<String, Any>) = callbackFlow {
        // Posted when collection starts; both callbacks reset it to false.
        loadingLiveData.postValue(true)
        viewModelScope.launch(Dispatchers.IO) {
            apiRx {
                single = RestClient.getInstance().api.editUserProfile(dataToBeEdited)

                onSuccess = {
                    loadingLiveData.postValue(false)
                    trySend(it.data)
                    logObject(it)
                    close()
                }

                onFail = {
                    loadingLiveData.postValue(false)
                    errorLiveData.postValue(it)
                    Timber.d(it)
                    trySend(null)
                    close()
                }
            }
        }

        awaitClose {

        }
    }

    /**
     * The builder block comes from a closure object that holds this view model and the request
     * map.
     */
    suspend fun getEmailVerificationPopup(data: HashMap<String, String>) =
        callbackFlow(ProfileChangeViewModelGetEmailVerificationPopupClosure2(this, data))

    suspend fun getMyProfile() =
        callbackFlow(ProfileChangeViewModelGetMyProfileClosure2(this))

    suspend fun sendVerificationLink(request: EmailVerificationRequest) =
        callbackFlow(ProfileChangeViewModelSendVerificationLinkClosure2(this, request))
}

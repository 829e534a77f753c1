/*
 * Sends edited profile fields to the API and returns the outcome as a flow. Each collection of
 * that flow sends one request and emits one value: the returned profile on success, or null on
 * failure. The flow then completes.
 */
package app.talvelor.bike.ui.profileV2.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.talvelor.bike.baseFactory.apiCall
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.profile.ProfileResponseModel
import app.talvelor.bike.retrofit.RestClient
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.launch

class AddCompanyViewModel : ViewModel() {

    fun editUserProfile(dataToBeEdited: HashMap<String, Any?>) = callbackFlow<ProfileResponseModel?> {
        // The request runs in viewModelScope, not the flow's own scope, so it lasts as long as the
        // ViewModel rather than the collector.
        viewModelScope.launch {
            apiCall<ObjectBaseResponseMeta<ProfileResponseModel>> {
                single = RestClient.getInstance().api.editUserProfile(dataToBeEdited)
                onSuccess = {
                    trySend(it.data)
                    close()
                }
                onFail = {
                    trySend(null)
                    close()
                }
            }
        }

        // Keep the flow open until the request callbacks close it
        awaitClose { }
    }
}

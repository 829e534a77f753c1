/*
 * Loads dashboard data from the API for the bottom navigation screen and hands the results to
 * observers. Lease status and menu details go into LiveData fields through postValue, so the
 * callbacks can set them off the main thread. The Wynn status is returned as a one-shot Flow
 * instead. Each method builds a request and passes it to makeApiRequest, then reacts through its
 * onSuccess and onFail callbacks.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.viewModel

import kotlinx.coroutines.channels.awaitClose
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.base.BaseViewModel
import app.talvelor.bike.baseFactory.makeApiRequest
import app.talvelor.bike.lease.models.LeaseStatusResponse
import app.talvelor.bike.models.bottomNavMenuModel.BottomNavMenuModel
import app.talvelor.bike.models.requestObjects.BtNavRedirectRequest
import app.talvelor.bike.models.requestObjects.LatLngRequest
import app.talvelor.bike.models.responseobjects.WynnStatusResponse
import app.talvelor.bike.retrofit.RestClient
import app.talvelor.bike.ui.locationService.LocationHelper
import app.talvelor.bike.util.LocalStorage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch

class BottomNavMenuViewModel : BaseViewModel() {

    /**
     * Set to null when the menu response status is not 200, so observers must handle a cleared
     * menu.
     */
    val bottomMenu = MutableLiveData<BottomNavMenuModel?>()

    /**
     * Changes only on a 200 response with non-null data; any other result keeps the previous
     * value.
     */
    val leaseStatus = MutableLiveData<LeaseStatusResponse>()

    /**
     * Takes coordinates from the caller, unlike getWynnStatus, which reads the current location
     * itself.
     */
    fun fetchLeaseDetails(latitude: Double, longitude: Double) {
        viewModelScope.launch {
            val latLngRequest = LatLngRequest().also {
                it.latitude = latitude
                it.longitude = longitude
            }
            makeApiRequest<ObjectBaseResponseMeta<LeaseStatusResponse>> {
                single = RestClient.getInstance().api.getLeaseStatusNew(latLngRequest)
                onSuccess = {
                    if (it.status == 200) {
                        LocalStorage(YuluConsumerApplication.getInstance())
                        it.data?.let { data -> leaseStatus.postValue(data) }
                    }
                }
            }
        }
    }

    // Emits the status once (null on failure) and then closes the flow.
    fun getWynnStatus(): Flow<WynnStatusResponse?> {
        return callbackFlow<WynnStatusResponse?> {
            val latlngRequest = LatLngRequest().also {
                // This body runs when the flow is collected, so the location is read at collection
                // time, not when getWynnStatus is called.
                it.latitude = LocationHelper.getInstance().latLng.latitude
                it.longitude = LocationHelper.getInstance().latLng.longitude
            }
            makeApiRequest<ObjectBaseResponseMeta<WynnStatusResponse>> {
                single = RestClient.getInstance().api.getWynnStatus(latlngRequest)
                onSuccess =
                    {
                        if (it.status == 200) {
                            // trySend is used because the callback is not a suspend block, and its
                            // result is ignored.
                            trySend(it.data).isSuccess
                        } else {
                            trySend(null).isSuccess
                        }
                        close()
                    }
                // Sends null after posting the error so collectors still receive one value before
                // the flow closes.
                onFail =
                    {
                        postError(it)
                        trySend(null).isSuccess
                        close()
                    }
            }
            // Keeps the flow open until onSuccess or onFail calls close(); without it the builder
            // returns before the request completes.
            awaitClose { }
        }
    }

    fun onGetBottomMenuNavDetails(redirectPage: String) {
        makeApiRequest<ObjectBaseResponseMeta<BottomNavMenuModel>> {
            single = RestClient.getInstance().api.fetchMenuDetails(BtNavRedirectRequest(redirectPage, false, true))
            onSuccess = {
                if (it.status == 200) {
                    bottomMenu.postValue(it.data)
                } else {
                    bottomMenu.postValue(null)
                }
            }
            // Failures post to errorLiveData and leave bottomMenu unchanged, whereas a non-200
            // status clears it to null.
            onFail = {
                errorLiveData.postValue(it)
            }
        }
    }
}

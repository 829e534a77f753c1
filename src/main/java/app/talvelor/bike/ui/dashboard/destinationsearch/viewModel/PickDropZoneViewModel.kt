/*
 * Fetches nearby destination zones, confirms a chosen zone and loads walking directions to a zone,
 * publishing each result through LiveData for the screen to observe. Zone fetch and confirmation
 * go through PickDestinationZoneRepo and executeRequest callbacks, setting loading to true before
 * the request and back to false in both callbacks. Directions come from GmapsApisRepo inside a
 * coroutine and are stored in an in-memory cache that lasts as long as the ViewModel. Failures of
 * the zone calls reach observers through postError, while direction failures are only logged.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import app.talvelor.bike.R
import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.base.BaseViewModel
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.baseFactory.executeRequest
import app.talvelor.bike.models.ConfirmDestinationZoneResponse
import app.talvelor.bike.models.gmapsresponse.GmapsDirectionsApiResponse
import app.talvelor.bike.models.requestObjects.ConfirmDestinationZoneRequest
import app.talvelor.bike.models.requestObjects.DestinationZonesApiRequest
import app.talvelor.bike.models.yuluZone.DestinationZonesResponse
import app.talvelor.bike.ui.dashboard.destinationsearch.repo.GmapsApisRepo
import app.talvelor.bike.ui.dashboard.destinationsearch.repo.PickDestinationZoneRepo

import com.google.android.gms.maps.model.LatLng

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

class PickDropZoneViewModel : BaseViewModel() {

    /**
     * Shared by the zone fetch and the zone confirmation requests.
     */
    private val pickDestinationZoneRepo = PickDestinationZoneRepo()

    val destinationZones = MutableLiveData<DestinationZonesResponse>()
    val confirmDestinationZoneResponse = MutableLiveData<ConfirmDestinationZoneResponse>()
    val loading = MutableLiveData<Boolean>()
    val pendingZoneData = MutableLiveData<Any>()

    private val gmapsApisRepo = GmapsApisRepo()
    /**
     * Keyed by destination latitude plus longitude, so 12.97 and 77.59 give the key 90.56. The
     * same map instance is posted each time, so observers get every cached route rather than only
     * the newest one.
     */
    private val directionsCache = hashMapOf<Double, GmapsDirectionsApiResponse>()
    val directionsLiveData = MutableLiveData<HashMap<Double, GmapsDirectionsApiResponse>>()

    /**
     * Builds the request from the repo's single and hands it to executeRequest, and only a status
     * 200 response with non-null data reaches destinationZones.
     */
    fun fetchNearByDestinationZones(zoneRequestObject: DestinationZonesApiRequest) {
        loading.postValue(true)
        executeRequest<ObjectBaseResponseMeta<DestinationZonesResponse>> {
            single = pickDestinationZoneRepo.fetchNearByDestinationZones(zoneRequestObject)
            onSuccess = {
                loading.postValue(false)
                val modifiedData = it.data
                if (it.status == 200 && modifiedData != null) {
                    // mark every returned zone with the yz flag
                    // Every zone in the response is tagged with set_yz(1) before posting, so
                    // observers never see untagged zones from this call.
                    modifiedData.destination_zones.forEach {
                        it.is_yz = 1
                    }
                    destinationZones.postValue(modifiedData)
                }
            }
            onFail = {
                loading.postValue(false)
                postError(it)
            }
        }
    }

    /**
     * On success, the response is posted only when the status is 200 and data is non-null.
     * Otherwise loading is cleared and observers receive nothing new.
     */
    fun confirmDestinationOffZone(model: ConfirmDestinationZoneRequest) {
        loading.postValue(true)
        executeRequest<ObjectBaseResponseMeta<ConfirmDestinationZoneResponse>> {
            single = pickDestinationZoneRepo.confirmDestinationZone(model)
            onSuccess = {
                loading.postValue(false)
                if (it.status == 200) {
                    if (it.data != null) {
                        confirmDestinationZoneResponse.postValue(it.data)
                    }
                }
            }
            // As in the other failure path, loading is reset here before the error is posted.
            onFail = {
                loading.postValue(false)
                postError(it)
            }
        }
    }

    fun getDirectionsForZone(
        source: LatLng,
        destination: LatLng
    ) {

        // A cache hit skips the network call and reposts the whole cache at once.
        if (directionsCache.containsKey(destination.latitude + destination.longitude)) {
            directionsLiveData.postValue(directionsCache)
            return
        }

        // Runs the directions request off the main thread and reads the API key from a string
        // resource on every call.
        viewModelScope.launch(Dispatchers.IO) {
            val apiKey =
                YuluConsumerApplication.getInstance().getString(R.string.secureMapApiKey)
            val result = gmapsApisRepo.getWalkingDirections(
                apiKey,
                source,
                destination,
                mode = "walking"
            )
            // A successful result with a null body posts nothing. A failure is only logged and
            // never goes through postError.
            withContext(Dispatchers.Main) {
                if (result.isSuccess) {
                    val response = result.getOrNull()
                    if (response != null) {
                        loading.postValue(false)
                        directionsCache[destination.latitude + destination.longitude] = response
                        directionsLiveData.postValue(directionsCache)
                    }
                    // Successful responses are logged at error level too.
                    Timber.e("Google directions response: ${result.getOrNull()}")
                } else {
                    Timber.e("Google directions response: ${result.exceptionOrNull()}")
                }
            }
        }
    }
}

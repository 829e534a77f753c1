/*
 * Keeps the destination-search screen's state in LiveData fields and fills them from map requests:
 * directions between two points, an address lookup by place ID, and autocomplete predictions for
 * typed text. The coroutine-based calls run in viewModelScope and switch to the main thread before
 * they publish. The autocomplete request goes through Retrofit's enqueue instead, and a separate
 * callback class writes its result into predictions and isLoading on this instance. The directions
 * and autocomplete paths raise isLoading before their request and lower it on every outcome.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.talvelor.bike.R
import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.baseFactory.callApi
import app.talvelor.bike.models.gmapsresponse.AutoSuggestAddressAndLocation
import app.talvelor.bike.models.gmapsresponse.GmapsDirectionsApiResponse
import app.talvelor.bike.retrofit.RestClient
import app.talvelor.bike.ui.locationService.LocationHelper
import app.talvelor.bike.ui.dashboard.destinationsearch.repo.GmapsApisRepo
import app.talvelor.bike.ui.dashboard.destinationsearch.repo.JourneyAndDestinationSearchRepo
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class DestinationSearchViewModel : ViewModel() {
    val journeyRepo = JourneyAndDestinationSearchRepo()
    /**
     * Holds the latest autocomplete predictions; null is posted when the request fails or returns
     * no body.
     */
    val predictions = MutableLiveData<List<Any?>?>()
    val directionsResponse = MutableLiveData<GmapsDirectionsApiResponse?>()
    val isLoading: MutableLiveData<Boolean> = MutableLiveData();
    val recentSearches = arrayListOf<Any>()
    val addressResult = MutableLiveData<ArrayList<Any>?>()
    val directionsRepo = GmapsApisRepo()
    val placesRepo = GmapsApisRepo()

    fun fetchEtaZoneToZoneETA(
        source: LatLng,
        destination: LatLng
    ) {
        isLoading.postValue(true)
        // The directions request runs on the IO dispatcher, and the block then switches to Main to
        // publish the result.
        viewModelScope.launch(Dispatchers.IO) {
            val secureMapKey = YuluConsumerApplication.getInstance().getString(R.string.secureMapApiKey)

            val result = directionsRepo.getWalkingDirections(secureMapKey, source, destination, "biking")

            withContext(Dispatchers.Main) {
                // A success with a null body only clears loading, so directionsResponse keeps its
                // previous value; a failure is only logged and also leaves it unchanged.
                if (result.isSuccess) {
                    result.getOrNull()?.let {
                        isLoading.postValue(false)
                        directionsResponse.postValue(it)
                    }

                    Timber.e("Google directions response: ${result.getOrNull()}")
                    isLoading.postValue(false)
                } else {
                    isLoading.postValue(false)
                    Timber.e("Google directions response: ${result.exceptionOrNull()}")
                }
            }
        }
    }

    // Looks up the address for a place ID and reports it on the main thread
    fun getAddressFromPlaceId(
        placeId: String,
        onResult: (AutoSuggestAddressAndLocation?) -> Unit
    ) {
        viewModelScope.launch {
            val secureMapKey = YuluConsumerApplication.getInstance().getString(R.string.secureMapApiKey)

            val result = placesRepo.reverseGeoCodePlaceId(secureMapKey, placeId)
            withContext(Dispatchers.Main) {
                // A failure and a success without a value both reach onResult as null, so the
                // caller cannot tell them apart.
                if (result.isSuccess) {
                    onResult(result.getOrNull())
                } else {
                    onResult(null)
                }
            }
        }
    }

    /** The places that match what the rider typed, near the rider (predictions). */
    fun getSearchResults(query: String) {
        isLoading.postValue(true)
        // The rider's current position is sent as "latitude,longitude"; for example, 12.97 and
        // 77.59 become "12.97,77.59".
        val here = LocationHelper.getInstance().getLatLng()
        RestClient.getInstance().googleMapsApis.getPlacesAutoComplete(
            YuluConsumerApplication.getInstance().getString(R.string.secureMapApiKey),
            query, "${here.latitude},${here.longitude}", 50000
        ).enqueue(DestinationSearchViewModelGetSearchResultsClosure(this))
    }

    fun getUserRecentSearch() {
        // Loading is raised before callApi runs the closure, which is built around this instance.
        isLoading.postValue(true);
        callApi(DestinationSearchViewModelGetUserRecentSearchClosure(this))
    }
}

/*
 * Drives the home screen's data. It loads map assets for a position into a state flow and exposes
 * one-shot flows that ask the repository for a bike's BLE details or an open journey. The UI state
 * starts as Loading, returns to Loading on each fetch, then becomes Success or Error.
 * hasOpenJourney reads lastLocation, so callers must set it first or they get a single null.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.viewModel

import android.location.Location
import androidx.lifecycle.viewModelScope
import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.appConstants.ResponseCodes
import app.talvelor.bike.base.BaseViewModel
import app.talvelor.bike.lease.models.BikeBleDetailsRequest
import app.talvelor.bike.lease.models.BikeBleDetailsResponse
import app.talvelor.bike.models.keepAndHasJourney.HasOpenAndKeepResponse
import app.talvelor.bike.models.requestObjects.BikePayLoadRequest
import app.talvelor.bike.models.requestObjects.HasOpenJourneyRequest
import app.talvelor.bike.ui.dashboard.destinationsearch.repo.HomePageRepo
import app.talvelor.bike.ui.dashboard.screenUiStates.HomePageUiState
import com.google.android.gms.maps.model.LatLng
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.launch

class HomePageViewModel @Inject constructor(
	val repo: HomePageRepo,
) : BaseViewModel() {
	val mutableUiState: MutableStateFlow<HomePageUiState> =
		MutableStateFlow(HomePageUiState.Loading)
	val uiState: StateFlow<HomePageUiState> = mutableUiState.asStateFlow()

	fun fetchHomePageAssets(lng: LatLng) {
		// The one position fills both the current and the target coordinate fields.
		val request = BikePayLoadRequest().apply {
			currentlatitude = lng.latitude
			currentlongitude = lng.longitude
			latitude = lng.latitude
			longitude = lng.longitude
			showWynn = true
		}
		viewModelScope.launch {
			mutableUiState.value = HomePageUiState.Loading
			repo.fetchHomePageAssets(request)
				.onSuccess {
					mutableUiState.value = HomePageUiState.Success(it)
					// The successful result is also kept on the application instance, so code
					// outside this state flow can read it.
					YuluConsumerApplication.getInstance().homePageAssets = it

				}
				.onFailure {
					it.message
					// The Error state is built without any details from the failure.
					mutableUiState.value = HomePageUiState.Error()
				}
		}
	}
	fun getBikeDetails(request: BikeBleDetailsRequest): Flow<BikeBleDetailsResponse?> =
		channelFlow {
			repo.getBleBikeDetails(request).onSuccess {
				// A response without a bleId is handled like a failure. Collectors get one null in
				// either case, and then the flow completes.
				if (it.bleId != null) {
					trySend(it)
					close()
				} else {
					trySend(null)
					close()
				}
			}.onFailure {
				trySend(null)
				close()
			}
		}

	var lastLocation: Location? = null

	fun hasOpenJourney()= callbackFlow<HasOpenAndKeepResponse?> {
		if (lastLocation == null) {
			trySend(null)
			close()
			return@callbackFlow
		}
		val request = HasOpenJourneyRequest()
		request.appVersion = ResponseCodes.platformVersion
		request.latitude = lastLocation!!.latitude.toString()
		request.longitude = lastLocation!!.longitude.toString()
		// The call runs in viewModelScope on IO rather than in the flow's own scope, so it is
		// bound to the view model's lifetime, not to the collector's.
		viewModelScope.launch(Dispatchers.IO) {
			repo.checkForJourney(request).onSuccess {
				trySend(it)
				close()
			}.onFailure {
				trySend(null)
				close()
			}
		}
		// Keeps the callbackFlow open until one of the close() calls above ends it.
		awaitClose { }
	}
}

/*
 * Holds state shared by the logistics screens in a Hilt view model: order and lease data, the
 * device location as a StateFlow, map markers and route points as Compose lists, and flags for
 * permissions and loading. On creation it collects the location flow on the IO dispatcher and
 * sends each non-null fix to the repository, guarded by a flag so that a new upload starts only
 * when none is marked running. Other reads come from SavedStateHandle keys and LocalStorage
 * preferences. FCM token and profile updates run in viewModelScope, and only when connectivity
 * reports connected.
 */
package app.talvelor.bike.logistics.ui.screens

import android.location.Location
import android.net.Uri
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.core.content.edit
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.talvelor.bike.di.ConnectivityObserver
import app.talvelor.bike.lease.models.LeaseStatusResponse
import app.talvelor.bike.logistics.di.LogisticsPermissionChecker
import app.talvelor.bike.logistics.domain.repository.OndcRepository
import app.talvelor.bike.models.ondc.home.UpdateFcmTokenRequest
import app.talvelor.bike.models.ondc.home.UpdateUserLocation
import app.talvelor.bike.models.ondc.home.UpdateUserProfileRequest
import app.talvelor.bike.models.ondc.order.OrderDetailsResponse
import app.talvelor.bike.util.LocalStorage
import com.google.android.gms.maps.model.LatLng
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import app.talvelor.bike.models.ondc.order.CreateOndcApiResponse
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@HiltViewModel
class LogisticsSharedViewModel @Inject constructor(
    val savedStateHandle: SavedStateHandle,
    internal val ondcRepository: OndcRepository,
    val localStorage: LocalStorage,
    val permissionChecker: LogisticsPermissionChecker,
    val connectivityObserver: ConnectivityObserver
) : ViewModel() {

    // Shared state
    var orderDetails: OrderDetailsResponse? = null
    var leaseStatus: LeaseStatusResponse? = null
    var lastUpdateTime: Long = 0L
    /**
     * Set before each upload starts and cleared by processLocationUpdate's completion callback;
     * while it is true, the init collector starts no new upload.
     */
    var locationUpdateRunning = false
    var pendingOrderDetails: OrderDetailsResponse? = null

    // Location & UI state
    private val _location = MutableStateFlow<Location?>(null)
    /**
     * Read-only view of the same flow that init collects, so any non-null value written through
     * mutableLocation can trigger an upload.
     */
    val location: StateFlow<Location?> = _location.asStateFlow()

    /** The same location, writable, for the activity's network-state observer. */
    val mutableLocation: MutableStateFlow<Location?> get() = _location
    /**
     * Compose snapshot lists, so composables that read them recompose when entries change.
     */
    val mapMarkers = mutableStateListOf<LatLng>()
    val routePoints = mutableStateListOf<LatLng>()

    val isLoading = mutableStateOf(false)

    // Flags/State
    private val _readyState = MutableStateFlow(true)
    /**
     * isCheckingPermissions is this same MutableStateFlow, so writing through it changes what
     * readyState emits.
     */
    val readyState: StateFlow<Boolean> = _readyState.asStateFlow()

    /**
     * Set at the end of init, right after the collector is launched; launch returns at once, so
     * true does not mean a location has been processed.
     */
    @JvmField
    var initialized = false


    var isUpdatingOrderStatus = false

    val loadingState = MutableStateFlow(false)

    /** The permission screen's check in progress: the flag that readyState shows (its loader, until the first check ends). */
    val isCheckingPermissions = _readyState

    val permissionBottomSheet = MutableStateFlow(false)

    /** The permission checker, under the name the privacy policy check uses. */
    val permissionHelper: LogisticsPermissionChecker
        get() = permissionChecker

    // Order being offered, cleared when the home page starts
    var fare: String? = null
    var estimate: String? = null
    var ondcCreatedOrder: CreateOndcApiResponse? = null

    val animationStarted = MutableStateFlow(false)

    init {
        // Collects for the view model's lifetime; collectLatest cancels the block for an older
        // location when a newer one arrives.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                location.collectLatest { loc ->
                    loc?.let {
                        // Only one location upload at a time; the flag is cleared when it finishes
                        if (!locationUpdateRunning) {
                            locationUpdateRunning = true
                            // The callback runs in processLocationUpdate's finally, so the flag is
                            // cleared after success, failure, an offline early return or
                            // cancellation.
                            processLocationUpdate(loc) { locationUpdateRunning = false }
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        initialized = true
    }

    /**
     * Checks connectivity, builds an UpdateUserLocation from the fix and waits for the repository
     * call; exceptions are printed, and onComplete always runs last.
     */
    private suspend fun processLocationUpdate(location: Location, onComplete: () -> Unit) {
        try {
            // Returning here still runs the finally block, so an offline fix releases the guard
            // flag.
            if (!connectivityObserver.isConnected()) return
            val payload = UpdateUserLocation(
                latitude = location.latitude,
                longitude = location.longitude,
                accuracy = location.accuracy,
                source = "app_location"
            )
            // Both result branches are empty, so a failed upload is not retried; the next location
            // emission starts a fresh attempt.
            ondcRepository.updateUserLatLong(payload)
                .onSuccess { }
                .onFailure { }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            onComplete()
        }
    }

    // SavedStateHandle access utils
    val capturedImageUri: Uri? get() = savedStateHandle["captured_image_uri"]
    /**
     * Falls back to three zeros when the key is absent, so callers never get null.
     */
    val finalProgress: Triple<Float, Float, Float> get() = savedStateHandle.get<Triple<Float, Float, Float>>("final_progress") ?: Triple(0f, 0f, 0f)
    /**
     * Read from regPrefs, while the privacy flag below is stored in devicePrefs.
     */
    fun isLocationScreenVisited(): Boolean = localStorage.regPrefs.getBoolean("LOGISTICS_LOCATION_SCREEN_VISITED", false)
    /**
     * A missing key reads as null and compares false, so an unset state counts as offline.
     */
    fun isUserOnline(): Boolean = savedStateHandle.get<Boolean>("is_user_online") == true
    fun isPrivacyPolicyAccepted(): Boolean = localStorage.devicePrefs.getBoolean("LOGISTICS_PRIVACY_POLICY_ACCEPTED", false)
    /**
     * Connectivity is checked once before launching; the token is saved to regPrefs under
     * LOGISTICS_USER_FCM only after the repository reports success.
     */
    fun updateUserFcm(payload: UpdateFcmTokenRequest) {
        if (!connectivityObserver.isConnected()) return
        viewModelScope.launch {
            try {
                ondcRepository.updateFcmToken(payload).onSuccess {
                    localStorage.regPrefs.edit {
                        putString("LOGISTICS_USER_FCM", payload.fcmToken)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Does nothing when offline; otherwise it launches the profile update as a closure object that
     * receives this view model and the payload.
     */
    fun updateUserProfile(payload: UpdateUserProfileRequest) {
        if (!connectivityObserver.isConnected()) {
            return
        }
        viewModelScope.launch(block = LogisticsSharedViewModelUpdateUserProfileClosure(this, payload))
    }

    fun setPermissionBottomSheet(show: Boolean) {
        permissionBottomSheet.value = show
    }

    companion object
}

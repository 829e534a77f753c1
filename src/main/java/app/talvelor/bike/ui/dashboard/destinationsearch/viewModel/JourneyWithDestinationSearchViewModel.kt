/*
 * Holds the ride-screen state for a journey with a destination search. Each public method packs
 * its arguments into a request object and dispatches a closure class, either through
 * executeRequest or by launching it on a coroutine, and passes it this view model. The can-pause
 * closure in this package writes sharedRideDetails and loadingLiveData. Methods that show a
 * spinner post true to loadingLiveData before dispatching. Three kinds of scope are used:
 * viewModelScope, a private IO scope bound to viewModelJob, and fresh IO scopes whose jobs are
 * kept in quickRideStatusJob and zoneBikeDetailsJob.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.viewModel

import android.text.TextUtils

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.base.BaseViewModel
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.baseFactory.executeRequest
import app.talvelor.bike.models.ResumeJourneyResponse
import app.talvelor.bike.models.GetStatusPacketRequest
import app.talvelor.bike.models.LastUserLocation
import app.talvelor.bike.models.ServerCommandRequest
import app.talvelor.bike.models.CanUserPauseResponse
import app.talvelor.bike.models.bikeDetails.BikeBleDetailsResponseSharedRide
import app.talvelor.bike.models.requestObjects.BikePayLoadRequest
import app.talvelor.bike.models.requestObjects.CanUserPauseRequest
import app.talvelor.bike.models.requestObjects.ExtendPauseRequest
import app.talvelor.bike.models.requestObjects.FetchZonesRequest
import app.talvelor.bike.models.requestObjects.HasOpenJourneyRequest
import app.talvelor.bike.models.requestObjects.LatLngRequest
import app.talvelor.bike.models.requestObjects.PauseJourneyRequest
import app.talvelor.bike.models.requestObjects.ResumeJourneyRequest
import app.talvelor.bike.models.requestPayloadModel.PauseDetailsPayload
import app.talvelor.bike.models.sdModels.SdModelFRequest
import app.talvelor.bike.ui.dashboard.destinationsearch.repo.GmapsApisRepo
import app.talvelor.bike.ui.dashboard.destinationsearch.repo.JourneyAndDestinationSearchRepo
import app.talvelor.bike.util.KotlinUtility
import app.talvelor.bike.util.LocalStorage
import app.talvelor.bike.yuluSyncBle.YuluSyncAsync

import com.google.android.gms.maps.model.LatLng

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

import timber.log.Timber

class JourneyWithDestinationSearchViewModel : BaseViewModel() {

    internal val journeyRepo = JourneyAndDestinationSearchRepo()

    /**
     * Every result holder is typed Any?, so observers must check or cast what they receive; this
     * class never posts to these fields itself, leaving that to the closures it dispatches.
     */
    val zoneLiveData = MutableLiveData<Any?>()
    val bikeLiveData = MutableLiveData<Any?>()
    val pauseLiveData = MutableLiveData<Any?>()
    val extendPauseLiveData = MutableLiveData<Any?>()
    val resumeLiveData = MutableLiveData<Any?>()
    val stripMessageLiveData = MutableLiveData<Any?>()
    val nudgesLiveData = MutableLiveData<Any?>()
    val photosLiveData = MutableLiveData<Any?>()
    val preRideLiveData = MutableLiveData<Any?>()
    val statusPacketLiveData = MutableLiveData<Any?>()
    val directionsLiveData = MutableLiveData<Any?>()
    val sdModelLiveData = MutableLiveData<Any?>()
    val boundaryLiveData = MutableLiveData<Any?>()
    val destinationLiveDataExtra = MutableLiveData<Any?>()
    val canPauseLiveData = MutableLiveData<Any?>()
    val preRideCheckPacketLiveData = MutableLiveData<Any?>()
    val zoneSearchLiveData = MutableLiveData<Any?>()
    val pauseStateLiveData = MutableLiveData<Any?>()

    /**
     * Private, but getZoneDetailsLiveData hands out this same mutable object.
     */
    private val zoneDetailsLiveData = MutableLiveData<Any?>()
    @JvmField
    val destinationLiveData = MutableLiveData<Any?>()
    @JvmField
    val sdDetailsLiveData = MutableLiveData<Any?>()
    val routeLiveData = MutableLiveData<Any?>()
    private val walkingRouteLiveData = MutableLiveData<Any?>()
    private val bikeRouteLiveData = MutableLiveData<Any?>()

    /**
     * Read once when the view model is constructed, so a later remote-config update does not
     * change the value for this instance.
     */
    private val rssiUpperLimit = YuluConsumerApplication.getInstance().remoteConfig.getLong(
        "RSSI_UPPER_LIMIT"
    )
    private val rssiLowerLimit = YuluConsumerApplication.getInstance().remoteConfig.getLong(
        "RSSI_LOWER_LIMIT"
    )
    /**
     * The remote-config value is multiplied by 1000, so a configured 5 becomes 5000.
     */
    internal val bleConnectionTime =
        YuluConsumerApplication.getInstance().remoteConfig.getLong("BLE_CONNECTION_TIME") * 1000
    private val pollingTimeForLockState = YuluConsumerApplication.getInstance().remoteConfig.getLong(
        "POLLING_TIME_FOR_LOCK_STATE"
    )

    /**
     * A non-null value blocks getZoneAndBikeDetailsForLocationV2 from starting another request;
     * being public, it can be reset from outside.
     */
    var zoneBikeDetailsJob: Job? = null
    private val viewModelJob = Job()
    /**
     * Coroutines launched here run on the IO dispatcher as children of viewModelJob, so cancelling
     * that job stops all of them at once.
     */
    private val viewModelCoroutineScope = CoroutineScope(Dispatchers.IO + viewModelJob)

    var rideCheckPending = false
    private var quickRideStatusJob: Job? = null
    var locationTrackingActive = false
    /** When the ride's location was last sent to the server (0: not yet). */
    var lastLocationTime = 0L
    var lastUserLocation: LastUserLocation? = null

    val requestCache = HashMap<Any?, Any?>()
    val responseLiveData = MutableLiveData<Any?>()
    val gmapsApisRepo = GmapsApisRepo()
    val mapsResponseLiveData = MutableLiveData<Any?>()
    private val _stateLiveData = MutableLiveData<Any?>()
    private val _eventLiveData = MutableLiveData<Any?>()
    /**
     * Exposes the private backing field itself, not a read-only view, so callers can post to it.
     */
    val eventLiveData: MutableLiveData<Any?> = _eventLiveData


    /**
     * Filled on a status-200 shared-ride response in the can-pause flow and set to null on any
     * other status; processPauseRideSharedWithLibrary does nothing while it is null.
     */
    internal var sharedRideDetails: BikeBleDetailsResponseSharedRide? = null
    fun isRideCheckPending(): Boolean {
        return rideCheckPending
    }

    /**
     * The request takes deviceId before bookingId, the reverse of this method's parameters; it
     * runs on IO inside viewModelScope, so clearing the view model cancels it.
     */
    fun preChecksOnGetStatusPacket(bookingId: String, deviceId: String) {
        val request = GetStatusPacketRequest(deviceId, bookingId)
        viewModelScope.launch(
            Dispatchers.IO,
            block = JourneyWithDestinationSearchViewModelPreChecksOnGetStatusPacketClosure(request, this)
        )

    }

    /**
     * Returns before launching anything when no shared-ride details are stored; the two log lines
     * show whether that early return was taken.
     */
    fun processPauseRideSharedWithLibrary(pauseJourneyRequest: PauseJourneyRequest, yuluSyncBle: YuluSyncAsync?, isSharedRide: Boolean) {
        Timber.e("processPauseRide 01")
        val rideDetails = sharedRideDetails ?: return
        Timber.e("processPauseRide 02")
        viewModelCoroutineScope.launch(
            block = JourneyWithDestinationSearchViewModelProcessPauseRideSharedWithLibraryClosure1x1(
                isSharedRide, yuluSyncBle, this, rideDetails, pauseJourneyRequest
            )
        )
    }

    fun quickRideStatus(hasOpenJourneyRequest: HasOpenJourneyRequest) {
        // The new scope is not tied to the view model's lifecycle, and each call overwrites the
        // field, so only the most recent job stays referenced.
        quickRideStatusJob = CoroutineScope(Dispatchers.IO).launch(
            block = JourneyWithDestinationSearchViewModelQuickRideStatusClosure(hasOpenJourneyRequest, this)
        )
    }

    fun requestForExtendPause(extendPauseRequest: ExtendPauseRequest) {
        loadingLiveData.postValue(true)
        executeRequest(JourneyWithDestinationSearchViewModelRequestForExtendPauseClosure(this, extendPauseRequest))
    }

    fun requestForPauseJourney(pauseJourneyRequest: PauseJourneyRequest) {
        loadingLiveData.postValue(true)
        executeRequest(JourneyWithDestinationSearchViewModelRequestForPauseJourneyClosure(this, pauseJourneyRequest))
    }

    fun resumeRideApiWithCallback(resumeRequest: ResumeJourneyRequest, callback: (Result<ResumeJourneyResponse>) -> Unit) {
        viewModelScope.launch(
            block = JourneyWithDestinationSearchViewModelResumeRideApiWithCallbackClosure(this, resumeRequest, callback)
        )
    }

    fun resumeRideAtServer(resumeRequest: ResumeJourneyRequest) {
        loadingLiveData.postValue(true)
        executeRequest(JourneyWithDestinationSearchViewModelResumeRideAtServerClosure(this, resumeRequest))
    }

    /**
     * Null arguments become empty strings; the constructor takes bookingId, note, then
     * requestType, which is not the order of the parameters.
     */
    fun sendCommand(bookingId: String?, requestType: String?, note: String?) {
        val serverCommandRequest = ServerCommandRequest(
            bookingId ?: "", note ?: "", requestType ?: ""
        )

        executeRequest(JourneyWithDestinationSearchViewModelSendCommandClosure(this, serverCommandRequest))
    }


    @ExperimentalCoroutinesApi
    fun canUserPauseRideMiracle(request: CanUserPauseRequest, yuluSyncAsync: YuluSyncAsync?): Flow<CanUserPauseResponse?> {
        return callbackFlow(
            JourneyWithDestinationSearchViewModelCanUserPauseRideMiracleClosure2(this, request, yuluSyncAsync)
        )
    }

    fun checkForBottomStripMessages(request: LatLngRequest) {
        executeRequest(JourneyWithDestinationSearchViewModelCheckForBottomStripMessagesClosure(this, request))
    }

    fun checkPreRide(request: BikePayLoadRequest) {
        loadingLiveData.postValue(true)
        executeRequest(JourneyWithDestinationSearchViewModelCheckPreRideClosure(this, request))
    }

    fun clearDestinationRoute(journeyId: Long) {
        executeRequest(JourneyWithDestinationSearchViewModelClearDestinationRouteClosure(this, journeyId))
    }

    fun fetchOozNudges(latLng: LatLng?) {
        // TextUtils.isEmpty treats a null token like an empty one, so no nudges are requested
        // without a stored token.
        if (TextUtils.isEmpty(LocalStorage.getInstance(YuluConsumerApplication.getInstance())
                .token)
        ) {
            return
        }
        // Without a location there is nothing to ask about.
        executeRequest(JourneyWithDestinationSearchViewModelFetchOozNudgesClosure(this, latLng ?: return))
    }

    fun fetchPhotosOfZoneById(zoneId: Long) {
        loadingLiveData.postValue(true)
        executeRequest(JourneyWithDestinationSearchViewModelFetchPhotosOfZoneByIdClosure(this, zoneId))
    }

    fun fetchZonesAndBoundaries(latLng: LatLng) {
        executeRequest(JourneyWithDestinationSearchViewModelFetchZonesAndBoundariesClosure(this, latLng))
    }

    /**
     * One server read of the current journey's bike state: emits true while the bike is unlocked
     * (the same check the pre-ride screen polls), then completes.
     */
    fun checkVehicleState(): kotlinx.coroutines.flow.Flow<Boolean> =
        kotlinx.coroutines.flow.callbackFlow(app.talvelor.bike.ui.dashboard.preride.PreRideAcceptViewModelCheckVehicleStateClosure())

    fun fetchZonesForLocation(request: FetchZonesRequest, fetchZones: Boolean, fetchBikes: Boolean) {
        Timber.e("oozuser -> " + KotlinUtility.isDialogShown + " " + KotlinUtility.isNetworkAvailable)
        // The request is skipped only when a dialog is shown and the network is available
        // together; with no network it is still sent, for example.
        if (!KotlinUtility.isDialogShown || !KotlinUtility.isNetworkAvailable) {
            executeRequest(
                JourneyWithDestinationSearchViewModelFetchZonesForLocationClosure(this, request, fetchBikes, fetchZones)
            )
        }
    }

    fun getDestinationLiveData(): MutableLiveData<Any?> {
        return destinationLiveData
    }

    fun getDirectionsWithId(origin: LatLng, destination: LatLng, isWalking: Boolean, id: String) {
        // Any false isWalking asks for a biking route; the chosen mode string goes to the closure
        // together with the id.
        val travelMode = if (isWalking) "walking" else "biking"
        viewModelScope.launch(
            Dispatchers.IO,
            block = JourneyWithDestinationSearchViewModelGetDirectionsWithIDClosure(
                id, this, destination, origin, travelMode
            )
        )
    }

    fun getPauseDetails(payloadModel: PauseDetailsPayload?) {
        // A null payload asks nothing and leaves the loading state as it was.
        if (payloadModel == null) return
        loadingLiveData.postValue(true)
        executeRequest(JourneyWithDestinationSearchViewModelGetPauseDetailsClosure(this, payloadModel))
    }

    fun getSdDetailsLiveData(): MutableLiveData<Any?> {
        return sdDetailsLiveData
    }

    fun getRouteDestinationZoneToDestination(
        currentLocation: LatLng,
        dropOffLocation: LatLng
    ) {
        // Always asks for a walking route from currentLocation to dropOffLocation, on IO inside
        // viewModelScope.
        viewModelScope.launch(
            Dispatchers.IO,
            block = JourneyWithDestinationSearchViewModelGetRouteDestinationZoneToDestinationClosure(
                this,
                currentLocation,
                dropOffLocation,
                "walking"
            )
        )
    }

    fun getSDDetails(latLng: LatLng) {
        // The third argument is fixed to true for every call.
        val sdModelFRequest = SdModelFRequest(latLng.latitude, latLng.longitude, true)
        executeRequest(JourneyWithDestinationSearchViewModelGetSDDetailsClosure(this, sdModelFRequest))
    }

    fun getZoneAndBikeDetailsForLocationV2(
        request: BikePayLoadRequest,
        v1: Boolean
    ) {
        // Only one zone/bike details request runs at a time
        if (zoneBikeDetailsJob != null)
            return
        // The job is stored before it can finish, so a second call made while it runs returns at
        // the guard; this method never sets the field back to null.
        zoneBikeDetailsJob = CoroutineScope(Dispatchers.IO).launch(
            block = JourneyWithDestinationSearchViewModelGetZoneAndBikeDetailsForLocationV2Closure(this, request, v1)
        )
    }

    fun getZoneDetailsLiveData(): MutableLiveData<Any?> {
        return zoneDetailsLiveData
    }
}

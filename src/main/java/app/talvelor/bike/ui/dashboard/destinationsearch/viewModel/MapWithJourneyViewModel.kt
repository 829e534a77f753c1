/*
 * Holds the home screen's state. It sends requests for the app config, the security-deposit
 * details, a promo code, the getWynnStatus reply and the push token, and exposes each result
 * through its own LiveData or StateFlow. fetchAllConfigData saves the config and passes its data
 * to updateLocalAndPostData. That method, on the IO dispatcher, writes preferences and then posts
 * forceUpdateUrl, userLicenseConfig, preRideResources, configLoaded, appReady and
 * appResourceConfig in that order. The localStorage field must be assigned before a config reply
 * arrives, since both steps read it.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.base.BaseViewModel
import app.talvelor.bike.baseFactory.apiRx
import app.talvelor.bike.customView.tooltip.CommonUtils
import app.talvelor.bike.models.BaseResponse
import app.talvelor.bike.models.LocationUpdateResponse
import app.talvelor.bike.models.ResourceDetail
import app.talvelor.bike.models.TrafficAnimationResponse
import app.talvelor.bike.models.appConfig.AppConfigRequest
import app.talvelor.bike.models.appConfig.AppConfigResponse
import app.talvelor.bike.models.appConfig.AppResourceConfig
import app.talvelor.bike.models.appConfig.UserLicenseConfig
import app.talvelor.bike.models.requestObjects.LatLngRequest
import app.talvelor.bike.models.requestObjects.UberPromoCode
import app.talvelor.bike.models.responseobjects.WynnStatusResponse
import app.talvelor.bike.models.requestObjects.FCMPushTokenToBackendRequest
import app.talvelor.bike.retrofit.RestClient
import app.talvelor.bike.ui.dashboard.destinationsearch.repo.MapWithJourneyRepo
import app.talvelor.bike.ui.locationService.LocationHelper
import app.talvelor.bike.util.LocalStorage
import app.talvelor.design.bottomNavigation.BottomNavItem
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import javax.inject.Inject

class MapWithJourneyViewModel @Inject constructor() : BaseViewModel() {
    val repo = MapWithJourneyRepo()

    /**
     * Read when a config reply succeeds and in the show_ltr_started_key loop; as a lateinit,
     * reading it before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var localStorage: LocalStorage

    val forceUpdateUrl = MutableLiveData<String>()
    val configLoaded = MutableLiveData<Boolean>()
    val appReady = MutableLiveData<Boolean>()
    val userLicenseConfig = MutableLiveData<UserLicenseConfig>()
    val preRideResources = MutableLiveData<ArrayList<ResourceDetail>>()
    val appResourceConfig = MutableLiveData<AppResourceConfig>()
    /**
     * Starts on Home; a StateFlow holds only the latest tab and does not re-emit when set to an
     * equal value.
     */
    private val _bottomNavItem = MutableStateFlow<BottomNavItem>(BottomNavItem.Home)
    val bottomNavItemFlow = _bottomNavItem.asStateFlow()

    val endRideCheckResponse = MutableLiveData<LocationUpdateResponse>()
    val wynnStatus = MutableLiveData<WynnStatusResponse>()

    val uberPromoResponse = MutableLiveData<BaseResponse>()

    /** The security-deposit (saver pack) breakdown asked for from the home card; null on failure. */
    val securityDepositDetails = MutableLiveData<app.talvelor.bike.models.securityDeposit.SecurityDepositDetailsResponse?>()

    /**
     * The request is built from LocationHelper's current position, with true as the third
     * argument. A reply whose status is not 200 posts null, and so does a failure, which also goes
     * to postError, so observers see null in both cases.
     */
    fun requestSecurityDepositDetails() {
        val latLng = LocationHelper.getInstance().latLng
        val request = app.talvelor.bike.models.sdModels.SdModelFRequest(latLng.latitude, latLng.longitude, true)
        apiRx<app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta<app.talvelor.bike.models.securityDeposit.SecurityDepositDetailsResponse>> {
            single = RestClient.api.getSDDetails(request)
            onSuccess = {
                securityDepositDetails.postValue(if (it.status == 200) it.data else null)
            }
            onFail = {
                securityDepositDetails.postValue(null)
                postError(it)
            }
        }
    }

    /**
     * Every successful reply is posted whatever its status; no onFail is given here.
     */
    fun applyUberPromo(uberPromoCode: UberPromoCode) {
        apiRx {
            single =
                RestClient.api.applyUberPromoNew(uberPromoCode)
            onSuccess = {
                uberPromoResponse.postValue(it)
            }
        }
    }

    /**
     * On success it clears loadingLiveData and saves it.data, which may be null, and goes on to
     * updateLocalAndPostData only with non-null data. A failure is only logged, so configLoaded
     * and appReady are not posted then.
     */
    fun fetchAllConfigData(token: String) {
        val appConfigRequest = AppConfigRequest(
            LocationHelper.getInstance().latLng.latitude,
            LocationHelper.getInstance().latLng.longitude, token
        )
        apiRx {
            single = RestClient.api.fetchAppConfigurations(appConfigRequest)
            onSuccess = {loadingLiveData.postValue(false)
                localStorage.saveAppConfig(it.data)
                it.data?.let { data -> updateLocalAndPostData(data) }
            }
            onFail = { logObject(it.message) }
        }
    }

    fun fetchWynnStatus(){
        val latLngRequest = LatLngRequest()
        val longitude =
            CommonUtils.latLngFor(latLngRequest, LocationHelper.getInstance().latLng.latitude).longitude
        latLngRequest.longitude = longitude

        apiRx {
            single = RestClient.api.getWynnStatus(latLngRequest)
            // Only a status-200 reply reaches wynnStatus; other replies leave its earlier value,
            // and failures go to postError.
            onSuccess = {
                if (it.status == 200) {
                    wynnStatus.postValue(it.data)
                }
            }
            onFail = {
                postError(it)
            }
        }
    }


    /**
     * Registers the push token (and the device's id) with the back end; devicePushStatus tells the
     * outcome (MapWithJourneyViewModelPushTokenToBackEndClosure).
     */
    fun pushTokenToBackEnd(fcmToken: String, uniqueId: String?) {
        // deviceId is set only when uniqueId is non-null; otherwise the request keeps its default.
        val request = FCMPushTokenToBackendRequest().apply {
            this.fcmToken = fcmToken
            uniqueId?.let { deviceId = it }
        }
        // enqueue runs the call asynchronously, and the callback reports the result by posting
        // true or false to devicePushStatus.
        RestClient.api.pushFCMTokenBackend(request).enqueue(MapWithJourneyViewModelPushTokenToBackEndClosure(this))
    }

    /** An unsigned licence found at unlock; the activity shows the licence flow for it. */
    val rideCheckPending = MutableLiveData<app.talvelor.bike.models.appConfig.UserLicenseConfig?>()

    fun setBottomNavItem(bottomNavItem: BottomNavItem) {
        _bottomNavItem.value = bottomNavItem
    }

    /** The selected bottom-bar tab, under the names the bottom bar and the activity use. */
    val selectedNavItemState: StateFlow<BottomNavItem>
        get() = bottomNavItemFlow

    /**
     * Both aliases write the same StateFlow that setBottomNavItem writes.
     */
    fun selectNavItem(bottomNavItem: BottomNavItem) = setBottomNavItem(bottomNavItem)

    fun setSelectedNavItem(bottomNavItem: BottomNavItem) = setBottomNavItem(bottomNavItem)


    fun updateLocalAndPostData(data: AppConfigResponse) {
        viewModelScope.launch(Dispatchers.IO) {


            // Stores the pre-ride resources as JSON in the device prefs under
            // TRAFFIC_ANIMATION_RESPONSE; this block uses a LocalStorage instance taken from the
            // application, not the field.
            data.preRideResource?.let {
                val trafficAnimation = TrafficAnimationResponse(it)
                val localStorage: LocalStorage =
                    LocalStorage.getInstance(YuluConsumerApplication.getInstance())
                CommonUtils.putStringPref(
                    localStorage.devicePrefs,
                    "TRAFFIC_ANIMATION_RESPONSE",
                    Gson().toJson(trafficAnimation)
                )

            }

            // A null or empty URL posts nothing, so forceUpdateUrl changes only when an update
            // link is given.
            data.forceUpdate?.let { forceUpdate ->
                if (forceUpdate.url?.isNotEmpty() == true)
                    forceUpdateUrl.postValue(forceUpdate.url)
            }
            data.userLicenseStatus?.let {
                userLicenseConfig.postValue(it)
            }
            // When the server sends no pre-ride resources, two default JSON resources are posted
            // instead, differing only in the third argument (5 or 6) and the label ("shared" or
            // "ltr"). Either branch posts a list.
            if (data.preRideResource != null)
                preRideResources.postValue(data.preRideResource)
            else {
                val tempList = ArrayList<ResourceDetail>()
                tempList.add(
                    ResourceDetail(
                        "json",
                        8,
                        5,
                        "https://assets8.lottiefiles.com/packages/lf20_2l7zzxeu.json",
                        "shared"
                    )
                )
                tempList.add(
                    ResourceDetail(
                        "json",
                        8,
                        6,
                        "https://assets8.lottiefiles.com/packages/lf20_2l7zzxeu.json",
                        "ltr"
                    )
                )
                preRideResources.postValue(tempList)
            }

            // Finds the first entry whose attribute is show_ltr_started_key and stores the
            // opposite in FLEXI_SHOW_DATA: a false value stores true, and any other value,
            // including null, stores false. break stops at that first match, and with no match the
            // pref is left as it was.
            data.getAllConfig?.let { getAllConfig->
                val size = getAllConfig.size - 1
                for (i in 0..size) {
                    val getAllConfig = getAllConfig[i]
                    if (getAllConfig.attribute == "show_ltr_started_key") {
                        if (getAllConfig.value == false) {
                            CommonUtils.putBooleanPref(
                                localStorage.devicePrefs,
                                "FLEXI_SHOW_DATA",
                                true
                            )
                        } else {
                            CommonUtils.putBooleanPref(
                                localStorage.devicePrefs, "FLEXI_SHOW_DATA", false
                            )
                        }
                        break
                    }
                }
            }
            // These are posted only after the preference writes above have been issued.
            configLoaded.postValue(true)
            appReady.postValue(true)
            data.appResourceConfig?.let {
                appResourceConfig.postValue(it)
            }

        }
    }

    /**
     * Set by MapWithJourneyViewModelPushTokenToBackEndClosure: true for a successful HTTP reply,
     * false for an error reply or a network failure.
     */
    val devicePushStatus = MutableLiveData<Boolean>()

    /**
     * This is the same LiveData object under a second name, so a post through either name reaches
     * observers of both.
     */
    val deviceTokenStatus = devicePushStatus
}

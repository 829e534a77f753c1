/*
 * Fetches the app configuration and the home page assets, caches both in shared preferences, and
 * delivers them to the caller: the config through the result callback, the assets through the
 * homePageAssets LiveData. Each fetch is built with executeRequest by setting a single request
 * plus onSuccess and onFail handlers. A config response may also start a design token fetch. That
 * fetch uses localStorage, so localStorage must be assigned before any config success runs.
 */
package app.talvelor.bike.ui.onboarding.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.base.BaseViewModel
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.baseFactory.executeRequest
import app.talvelor.bike.customView.tooltip.CommonUtils
import app.talvelor.bike.models.TrafficAnimationResponse
import app.talvelor.bike.models.appConfig.AppConfigRequest
import app.talvelor.bike.models.appConfig.AppConfigResponse
import app.talvelor.bike.models.homePageAssets.HomePageAssetsResponse
import app.talvelor.bike.models.requestObjects.BikePayLoadRequest
import app.talvelor.bike.retrofit.RestClient
import app.talvelor.bike.ui.locationService.LocationHelper
import app.talvelor.bike.util.LocalStorage
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

class HomePageOnboardingViewModel : BaseViewModel() {

    var platformTag: String? = null
        set(value) {
            // Assigning null stores "android_null", so after any assignment the property is
            // non-null.
            field = "android_$value"
        }

    /**
     * Read in the config success handler when switchDesignTokenToDefaultAndroid is false; if it is
     * not yet assigned, that read throws UninitializedPropertyAccessException.
     */
    lateinit var localStorage: LocalStorage

    val homePageAssets: MutableLiveData<HomePageAssetsResponse?> = MutableLiveData()

    /**
     * The location is read once, when the request is built, so later location changes do not
     * affect this call.
     */
    fun fetchAppConfigData(deviceId: String, action: (result: Result<AppConfigResponse>) -> Unit) {

        val appConfigRequest = AppConfigRequest(
            LocationHelper.getInstance().latLng.latitude,
            LocationHelper.getInstance().latLng.longitude,
            deviceId
        )

        executeRequest {
            single = RestClient.getInstance().api.fetchAppConfigurations(appConfigRequest)

            onSuccess = { baseResponse: ObjectBaseResponseMeta<AppConfigResponse> ->
                loadingLiveData.postValue(false)

                if (baseResponse.data?.switchDesignTokenToDefaultAndroid == false) {
                    // A design token fetch starts only when the server's version differs from the
                    // stored one, so an unchanged version costs no request.
                    if (baseResponse.data?.designTokenVersion != localStorage.getTokenVersion()) {
                        getDesignConfigDetails(baseResponse.data?.designTokenVersion ?: "")
                    }
                }

                baseResponse.data?.preRideResource?.let {
                    val storage = LocalStorage.getInstance(YuluConsumerApplication.getInstance())
                    storage.regPrefs.edit()
                        .putString("TRAFFIC_ANIMATION_RESPONSE", Gson().toJson(TrafficAnimationResponse(it)))
                        .apply()
                }
                val appConfig = baseResponse.data
                if (appConfig != null) {
                    // The config is saved before the callback runs, so code started by the
                    // callback can already read it from storage.
                    LocalStorage.getInstance(YuluConsumerApplication.getInstance()).saveAppConfig(appConfig)
                    action.invoke(Result.success(appConfig))
                } else {
                    // A success with no data reaches the caller as a failure, so the caller
                    // handles a single error path.
                    action.invoke(Result.failure(IllegalStateException("App config response has no data")))
                }
            }

            // The error is logged and the same throwable is passed to the caller unchanged.
            onFail = {
                BaseViewModel.logObject(it.message ?: it.toString())
                action.invoke(Result.failure(it))
            }
        }
    }

    private fun getDesignConfigDetails(designTokenVersion: String) {
        viewModelScope.launch(block = HomePageOnboardingViewModelGetDesignConfigDetailsClosure(this, designTokenVersion))
    }

    /**
     * Starts the home page assets request within a 6 second timeout.
     * A failed request or a non-200 status posts null to [homePageAssets].
     */
    suspend fun fetchHomePageDataWithTimeout(bikePayLoadRequest: BikePayLoadRequest) {
        withTimeout(6000L) {
            // The request runs on the IO dispatcher inside viewModelScope, so it is cancelled when
            // the view model is cleared.
            viewModelScope.launch(Dispatchers.IO) {
                executeRequest {
                    single = RestClient.getInstance().api.fetchHomePageAssets(bikePayLoadRequest)
                    onSuccess = { baseResponse: ObjectBaseResponseMeta<HomePageAssetsResponse> ->
                        if (baseResponse.status == 200) {
                            baseResponse.data?.let {
                                YuluConsumerApplication.getInstance().deviceId = it.redirect_url
                                val editor = LocalStorage.getInstance(
                                    YuluConsumerApplication.getInstance().applicationContext
                                ).regPrefs.edit()
                                val gson = Gson()
                                // The assets are stored as JSON under this key. postValue lets the
                                // handler run off the main thread.
                                editor.putString("HOME_PAGE_ASSETS_RESPONSE", gson.toJson(it))
                                editor.apply()
                                homePageAssets.postValue(it)
                            } ?: run {
                                homePageAssets.postValue(null)
                            }
                        } else {
                            homePageAssets.postValue(null)
                        }
                    }
                    onFail = {
                        homePageAssets.postValue(null)
                    }
                }
            }
        }
    }
}

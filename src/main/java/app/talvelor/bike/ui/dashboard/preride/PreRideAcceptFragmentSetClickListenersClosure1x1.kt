/*
 * Suspending block run on the start-ride click. It logs a start-ride analytics bundle built from
 * the view model's bike data and the last stored user location. It then tracks an accept event
 * whose name depends on the BLE lock type. Finally it launches the traffic-rules acceptance send
 * in the view model's scope.
 */
package app.talvelor.bike.ui.dashboard.preride

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.talvelor.bike.ui.locationService.LocationHelper
import app.talvelor.bike.util.KotlinUtility
import app.talvelor.bike.util.LocalStorage
import app.talvelor.bike.yuluSyncBle.lockmanagement.LockType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class PreRideAcceptFragmentSetClickListenersClosure1x1(
    private val fragment: PreRideAcceptFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (fragment.viewModelInstance() as PreRideAcceptViewModel).unlockRequest?.bike_category
        (fragment.viewModelInstance() as PreRideAcceptViewModel).unlockRequest?.bike_name
        (fragment.viewModelInstance() as PreRideAcceptViewModel).unlockRequest?.journeyId
        (fragment.viewModelInstance() as PreRideAcceptViewModel).unlockRequest?.lock_type
        (fragment.viewModelInstance() as PreRideAcceptViewModel).unlockRequest?.ble_id
        (fragment.viewModelInstance() as PreRideAcceptViewModel).unlockRequest?.imei

        val bundle = Bundle()
        val bikeData = (fragment.viewModelInstance() as PreRideAcceptViewModel).bikeData
        val bikeCat = bikeData?.requestUnlockModel?.bike_category
        // Kotlin's toString on a null value gives "null", so this key and zone_type are always
        // set, even without bike data.
        bundle.putString("bike_category", bikeCat.toString())
        bundle.putString(
            "latitude",
            LocalStorage.getInstance(fragment.appContext).lastUserLocation.latitude.toString()
        )
        bundle.putString(
            "longitude",
            LocalStorage.getInstance(fragment.appContext).lastUserLocation.longitude.toString()
        )
        val szoneType = bikeData?.requestUnlockModel?.zone_type
        bundle.putString("zone_type", szoneType.toString())
        val szjourneyId = bikeData?.requestUnlockModel?.journeyId
        // Unlike the fields above, journeyId is stored as is, so it may be null.
        bundle.putString("journey_id", szjourneyId)
        fragment.logEvent(bundle, "START_RIDE_CTA_CLICK")

        // One params object is built here and shared by both lock-type branches below.
        val eventParams = KotlinUtility.createJsonObject(
            PreRideAcceptFragmentAcceptButtonClickEventAndStatusUpdateEventParamsClosure(fragment)
        )
        // A null yuluSyncBle or any other lock type falls to the else branch, which tracks
        // nothing.
        when (fragment.yuluSyncBle?.getLockType()) {
            // Mechanical locks (Move bikes) and Yulu Connect (e-bikes: Miracle) as BleActionCollector
            // groups them; the tree's LockType has no PVS/MIRACLE/PRO_MAX entries.
            LockType.OMNI_LOCK, LockType.JIMI_LOCK, LockType.FENG_LOCK -> {
                fragment.trackEvent("PR-TC_MOVE-ACCEPT_CTA-BTN", eventParams)
            }

            LockType.YULU_CONNECT_1X, LockType.YULU_CONNECT_2X_ABOVE -> {
                fragment.trackEvent("PR-TC_MIRACLE-ACCEPT_CTA-BTN", eventParams)
            }

            else -> Unit
        }

// TRAFFIC RULES:: Code for sending info for traffic rules modal acceptance
        val vm = fragment.viewModelInstance() as PreRideAcceptViewModel
        val locationHelper = LocationHelper.getInstance()
        // The launch is not awaited and runs in the view model's scope, so it is not tied to the
        // fragment's lifecycle.
        vm.viewModelScope.launch(
            block = PreRideAcceptViewModelSendTrafficRulesAcceptClickClosure(locationHelper, 2)
        )
    }
}

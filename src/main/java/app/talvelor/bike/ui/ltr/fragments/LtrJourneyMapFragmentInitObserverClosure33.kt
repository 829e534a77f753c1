package app.talvelor.bike.ui.ltr.fragments

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.analytics.AnalyticsHelper
import app.talvelor.bike.lease.models.LeaseStatusResponse
import app.talvelor.bike.ui.locationService.LocationDistanceTracker
import app.talvelor.bike.util.LocalStorage
import app.talvelor.bike.yuluSyncBle.callbackBle.SyncLogReceiver
import kotlinx.coroutines.launch
import timber.log.Timber

internal class LtrJourneyMapFragmentInitObserverClosure33(private val f: LtrJourneyMapFragment) :
        (LeaseStatusResponse?) -> Unit {
    override fun invoke(leaseStatus: LeaseStatusResponse?) {
        YuluConsumerApplication.getInstance()
        f.currentLease?.reservationDetailsModel?.orderId
        if (f.securePrefs != null && leaseStatus != null) {
            f.securePrefs?.saveLeaseStatus(leaseStatus)
        }
        f.logMessage(
                SyncLogReceiver.LogLevel.OTHER,
                "Lease Status Received RS-${leaseStatus?.reservationStatus} VH-${leaseStatus?.reservationDetailsModel?.bikeName}"
        )
        // The order id comes from the lease held before this update, because currentLease is only
        // replaced further down.
        val orderId = f.currentLease?.reservationDetailsModel?.orderId
        if (orderId != null) {
            LocalStorage.getInstance(f.requireContext())
                    .setRegPrefsReservationId(orderId)
        }

        // Bike group and map helper are read here without further use
        f.currentLease?.run {
            if (this.bikeGroup != 0) bikeGroup
            else reservationDetailsModel?.bikeGroup
        }
        f.mapHelper!!

        // From here on currentLease is the new status, and it may be null when the update carried
        // none.
        f.currentLease = leaseStatus

        // Billing type 3 alone gets zone fetching and a distance tracker; each such update builds
        // a fresh tracker and starts its timer.
        if (leaseStatus?.reservationDetailsModel?.billingTypeId == 3){
            f.locationHelper?.let {
                f.viewModel.fetchZonesAndBoundaries(
                    it.latLng
                )
            }

            // Each time the rider has moved far enough, the zones around the new position are
            // fetched again.
            f.locationDistanceTracker?.stopTimer()
            f.locationDistanceTracker = LocationDistanceTracker { location, _ ->
                location?.let {
                    f.viewModel.fetchZonesAndBoundaries(
                        com.google.android.gms.maps.model.LatLng(it.latitude, it.longitude)
                    )
                }
            }
            // The tracker is fed the last known location at once instead of waiting for the next
            // location update.
            f.lastLocation?.let { f.locationDistanceTracker?.onLocationUpdate(it) }
            f.locationDistanceTracker?.startTimer()
        }
        if (f.currentLease?.reservationStatus == "RESERVED"
                || f.currentLease?.reservationStatus == "LIVE") {
            AnalyticsHelper.logUserProfile()
        }

        f.currentLease?.reservationDetailsModel?.lockType?.let {
            YuluConsumerApplication.getInstance()
                    .setBikeName(f.currentLease?.reservationDetailsModel?.bikeName ?: "")
            f.syncAsync.configure(
                    lockType = it,
                    iV = f.currentLease?.reservationDetailsModel?.ble_id ?: "",
                    key = f.currentLease?.reservationDetailsModel?.imei ?: ""
            )
        }

        // The same checks are repeated inside, and only then is the flag on currentLease cleared
        // before launch, so a second update with the flag already false starts no second BLE
        // process.
        if (f.isLeaseActive(f.viewModel) && leaseStatus?.shouldStartBLEProcess == true && YuluConsumerApplication.getInstance().remoteConfig.getBoolean(
                        "ENABLE_BLE_CONNECT_ON_LTR_MAP_OPEN")
        ) {
            Timber.d("User Status : ${f.isBleProcessRequired(f.viewModel)} BLE Process val : ${f.currentLease?.shouldStartBLEProcess}")
            if (f.isBleProcessRequired(f.viewModel) && f.currentLease?.shouldStartBLEProcess == true && YuluConsumerApplication.getInstance().remoteConfig.getBoolean(
                            "ENABLE_BLE_CONNECT_ON_LTR_MAP_OPEN")
            ) {
                f.currentLease?.shouldStartBLEProcess = false
                f.lifecycleScope.launch(block = LtrJourneyMapFragmentStartBLEProcessOnLaunchClosure(f))
            }
        }
        if (leaseStatus?.reservationStatus == "LIVE" && f.landPageShown) {
            f.logScreenView("ltr_land_page")
        }
        // An expired reservation hands the whole status to EndSubscriptionFragment under
        // "LEASE_DETAILS", posted to the view model rather than navigated to directly.
        if (leaseStatus?.expiredReservationModel != null) {
            val pendingItemBundle = Bundle().apply {
                putParcelable(
                        "LEASE_DETAILS",
                        leaseStatus
                )
            }
            f.viewModel.handoverLiveData.postValue(
                    Triple(
                            true,
                            EndSubscriptionFragment::class.java.name,
                            pendingItemBundle
                    )
            )
        }
    }

}

/*
 * Handles each lease status update on the journey map. It stores and logs the status, saves an
 * order id, and makes the status the fragment's current lease. It then sets up zone tracking for
 * billing type 3, configures the lock sync, and may start the BLE process once. An expired
 * reservation hands control to the end-subscription screen. Order matters: the order id below is
 * read before the current lease is replaced.
 */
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

internal class LtrJourneyMapFragmentInitObserverClosure33(private val fragment: LtrJourneyMapFragment) :
        (LeaseStatusResponse?) -> Unit {
    override fun invoke(leaseStatus: LeaseStatusResponse?) {
        YuluConsumerApplication.getInstance()
        fragment.currentLease?.reservationDetailsModel?.orderId
        if (fragment.securePrefs != null && leaseStatus != null) {
            fragment.securePrefs?.saveLeaseStatus(leaseStatus)
        }
        fragment.logMessage(
                SyncLogReceiver.LogLevel.OTHER,
                "Lease Status Received RS-${leaseStatus?.reservationStatus} VH-${leaseStatus?.reservationDetailsModel?.bikeName}"
        )
        // This still reads the lease held before this update, not leaseStatus. On the first update
        // it is null, and nothing is written to local storage.
        val orderId = fragment.currentLease?.reservationDetailsModel?.orderId
        if (orderId != null) {
            LocalStorage.getInstance(fragment.requireContext())
                    .setRegPrefsReservationId(orderId)
        }

        // Bike group and map helper are read here without further use
        fragment.currentLease?.run {
            if (this.bikeGroup != 0) bikeGroup
            else reservationDetailsModel?.bikeGroup
        }
        fragment.mapHelper!!

        // From here on, every check on currentLease sees the new status. A null update clears the
        // lease, which skips the lock configuration and the inner BLE check.
        fragment.currentLease = leaseStatus

        // Billing type 3 alone gets zone fetching and a distance tracker; each such update builds
        // a fresh tracker and starts its timer.
        if (leaseStatus?.reservationDetailsModel?.billingTypeId == 3){
            fragment.locationHelper?.let {
                fragment.viewModel.fetchZonesAndBoundaries(
                    it.latLng
                )
            }

            // Each time the rider has moved far enough, the zones around the new position are
            // fetched again.
            fragment.locationDistanceTracker?.stopTimer()
            fragment.locationDistanceTracker = LocationDistanceTracker { location, _ ->
                location?.let {
                    fragment.viewModel.fetchZonesAndBoundaries(
                        com.google.android.gms.maps.model.LatLng(it.latitude, it.longitude)
                    )
                }
            }
            // The new tracker gets the last known location, if any, as its starting point before
            // its timer begins.
            fragment.lastLocation?.let { fragment.locationDistanceTracker?.onLocationUpdate(it) }
            fragment.locationDistanceTracker?.startTimer()
        }
        if (fragment.currentLease?.reservationStatus == "RESERVED"
                || fragment.currentLease?.reservationStatus == "LIVE") {
            AnalyticsHelper.logUserProfile()
        }

        // Sync is configured only when the lease has a lock type. The BLE id is passed as iV and
        // the IMEI as key, each falling back to an empty string.
        fragment.currentLease?.reservationDetailsModel?.lockType?.let {
            YuluConsumerApplication.getInstance()
                    .setBikeName(fragment.currentLease?.reservationDetailsModel?.bikeName ?: "")
            fragment.syncAsync.configure(
                    lockType = it,
                    iV = fragment.currentLease?.reservationDetailsModel?.ble_id ?: "",
                    key = fragment.currentLease?.reservationDetailsModel?.imei ?: ""
            )
        }

        // The outer check tests the incoming status; the inner check tests currentLease. After the
        // assignment above these are the same object, so the inner flag check repeats the outer
        // one.
        if (fragment.isLeaseActive(fragment.viewModel) && leaseStatus?.shouldStartBLEProcess == true && YuluConsumerApplication.getInstance().remoteConfig.getBoolean(
                        "ENABLE_BLE_CONNECT_ON_LTR_MAP_OPEN")
        ) {
            Timber.d("User Status : ${fragment.isBleProcessRequired(fragment.viewModel)} BLE Process val : ${fragment.currentLease?.shouldStartBLEProcess}")
            if (fragment.isBleProcessRequired(fragment.viewModel) && fragment.currentLease?.shouldStartBLEProcess == true && YuluConsumerApplication.getInstance().remoteConfig.getBoolean(
                            "ENABLE_BLE_CONNECT_ON_LTR_MAP_OPEN")
            ) {
                // Clearing the flag on the shared object marks this status as handled, so
                // re-checking the same object cannot launch the BLE process twice.
                fragment.currentLease?.shouldStartBLEProcess = false
                fragment.lifecycleScope.launch(block = LtrJourneyMapFragmentStartBLEProcessOnLaunchClosure(fragment))
            }
        }
        if (leaseStatus?.reservationStatus == "LIVE" && fragment.landPageShown) {
            fragment.logScreenView("ltr_land_page")
        }
        // A status carrying an expired reservation is bundled whole under "LEASE_DETAILS" and
        // posted as a handover to EndSubscriptionFragment. postValue delivers it asynchronously on
        // the main thread.
        if (leaseStatus?.expiredReservationModel != null) {
            val pendingItemBundle = Bundle().apply {
                putParcelable(
                        "LEASE_DETAILS",
                        leaseStatus
                )
            }
            fragment.viewModel.handoverLiveData.postValue(
                    Triple(
                            true,
                            EndSubscriptionFragment::class.java.name,
                            pendingItemBundle
                    )
            )
        }
    }

}

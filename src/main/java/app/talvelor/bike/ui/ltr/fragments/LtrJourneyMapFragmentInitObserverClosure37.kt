/*
 * Handles a new journey state. It shows the footer, dismisses the bottom sheet unless
 * keepBottomSheet is true, stores the state and refreshes the hosting activity. When a lease
 * exists, it switches location updates according to lease activity and journey status, and runs
 * any pending reload once. Map data is always fetched last, using the state's swap flag.
 */
package app.talvelor.bike.ui.ltr.fragments

import android.view.View
import app.talvelor.bike.models.ltrjouneyModel.LtrJourneyState
import app.talvelor.bike.ui.ltr.LtrBaseActivity
import app.talvelor.bike.ui.ltr.viewModels.LtrJourneyViewModel
import app.talvelor.bike.yuluSyncBle.callbackBle.SyncLogReceiver

internal class LtrJourneyMapFragmentInitObserverClosure37(private val fragment: LtrJourneyMapFragment) :
        (LtrJourneyState?) -> Unit {
    override fun invoke(journeyState: LtrJourneyState?) {
        fragment.logMessage(
                SyncLogReceiver.LogLevel.OTHER,
                "Has open journey received status - ${journeyState?.openJourneyStatus}"
        )
        fragment.binding!!.footerLayout.visibility = View.VISIBLE
        // A null keepBottomSheet counts as not true, so the sheet is dismissed.
        if (fragment.keepBottomSheet != true) fragment.bottomSheetFragment?.dismiss()

        fragment.journeyState = journeyState
        (fragment.requireActivity() as LtrBaseActivity).refreshActivityState()

        fragment.currentLease?.let {
            // Updates stop only when the lease is inactive and the journey is not ON_JOURNEY. If
            // either condition fails, high-accuracy updates start and the map is refreshed.
            if (fragment.isLeaseActive(fragment.viewModel).not() && (fragment.getJourneyStatus() != LtrJourneyViewModel.JourneyStatus.ON_JOURNEY)) {
                if (fragment.getUserStatus() == LtrJourneyViewModel.UserStatus.COMPLETED_PACK) fragment.locationHelper?.stopLocationUpdates(null)
                else fragment.locationHelper?.stopLocationUpdates(null)
            } else {
                fragment.locationHelper?.startHighAccuracyUpdates()
                fragment.refreshMapState()
            }
            if (fragment.pendingMapRefresh) {
                // The flag is cleared before reloading, so each pending request triggers one
                // reload. It is only consumed while a lease exists.
                fragment.pendingMapRefresh = false
                fragment.reloadJourney()
            }
        }

        fragment.fetchMapData(journeyState!!.fetchMapDataForSwap)
    }
}

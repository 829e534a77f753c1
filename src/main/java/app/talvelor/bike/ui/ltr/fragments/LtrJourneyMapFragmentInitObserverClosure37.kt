package app.talvelor.bike.ui.ltr.fragments

import android.view.View
import app.talvelor.bike.models.ltrjouneyModel.LtrJourneyState
import app.talvelor.bike.ui.ltr.LtrBaseActivity
import app.talvelor.bike.ui.ltr.viewModels.LtrJourneyViewModel
import app.talvelor.bike.yuluSyncBle.callbackBle.SyncLogReceiver

internal class LtrJourneyMapFragmentInitObserverClosure37(private val f: LtrJourneyMapFragment) :
        (LtrJourneyState?) -> Unit {
    override fun invoke(journeyState: LtrJourneyState?) {
        f.logMessage(
                SyncLogReceiver.LogLevel.OTHER,
                "Has open journey received status - ${journeyState?.openJourneyStatus}"
        )
        // binding is asserted non-null, so this must only run while the view exists.
        f.binding!!.footerLayout.visibility = View.VISIBLE
        if (f.keepBottomSheet != true) f.bottomSheetFragment?.dismiss()

        // The journey state is stored before the activity refresh, which may read it.
        f.journeyState = journeyState
        (f.requireActivity() as LtrBaseActivity).refreshActivityState()

        f.currentLease?.let {
            // Both branches stop location updates whatever the user status is; high accuracy
            // updates and the map refresh run only for an active lease or an ongoing journey.
            if (f.isLeaseActive(f.viewModel).not() && (f.getJourneyStatus() != LtrJourneyViewModel.JourneyStatus.ON_JOURNEY)) {
                if (f.getUserStatus() == LtrJourneyViewModel.UserStatus.COMPLETED_PACK) f.locationHelper?.stopLocationUpdates()
                else f.locationHelper?.stopLocationUpdates()
            } else {
                f.locationHelper?.startHighAccuracyUpdates()
                f.refreshMapState()
            }
            // A refresh deferred earlier runs once here, and only when a lease is known.
            if (f.pendingMapRefresh) {
                f.pendingMapRefresh = false
                f.reloadJourney()
            }
        }

        // A null journey state makes this throw.
        f.fetchMapData(journeyState!!.fetchMapDataForSwap)
    }
}

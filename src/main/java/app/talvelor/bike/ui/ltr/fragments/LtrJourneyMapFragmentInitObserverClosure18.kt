/*
 * Logs each value this observer receives at HIGH level, then branches on it. "locate_vehicle"
 * opens ActionsActivity with the fragment's lease details, and any other value, null included,
 * goes to the fragment's swap handling. Either way, a follow-up block is then launched on the main
 * dispatcher in the fragment's lifecycle scope.
 */
package app.talvelor.bike.ui.ltr.fragments

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import app.talvelor.bike.ui.dashboard.ActionsActivity
import app.talvelor.bike.ui.ltr.viewModels.LtrJourneyViewModel
import app.talvelor.bike.yuluSyncBle.callbackBle.SyncLogReceiver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class LtrJourneyMapFragmentInitObserverClosure18(
    private val fragment: LtrJourneyMapFragment
) : Function1<String?, Unit> {

    override fun invoke(serial: String?) {
        fragment.logSyncEvent(SyncLogReceiver.LogLevel.HIGH, "Enable Swap received $serial")

        if (serial == "locate_vehicle") {
            // Locating the vehicle is only offered while a journey is running
            if (fragment.journeyViewModel().journeyStatus == LtrJourneyViewModel.JourneyStatus.ON_JOURNEY) {
                val intent = Intent(fragment.requireActivity(), ActionsActivity::class.java)
                intent.putExtra("LEASE_DETAILS", fragment.leaseDetails)
                fragment.startActivity(intent)
            }
        } else {
            // The flag is cleared before handleEnableSwap runs, so the handler always starts with
            // swapFlag false.
            fragment.swapFlag = false // Reset flag
            fragment.handleEnableSwap(serial)
        }

        // This runs after both branches, including the locate_vehicle case when no journey is
        // active.
        fragment.lifecycleScope.launch(
            Dispatchers.Main,
            block = LtrJourneyMapFragmentInitObserverClosure18x1(fragment)
        )
    }
}

/*
 * Ignores the observed value and launches a refresh of the journey screen on the main dispatcher.
 * It selects Home navigation when the host is LtrBaseActivity and updates lease status when lease
 * details exist.
 */
package app.talvelor.bike.ui.ltr.fragments

import androidx.lifecycle.lifecycleScope
import app.talvelor.bike.ui.ltr.LtrBaseActivity
import app.talvelor.design.bottomNavigation.BottomNavItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class LtrJourneyMapFragmentInitObserverClosure19(
    private val fragment: LtrJourneyMapFragment
) : Function1<String?, Unit> {

    override fun invoke(s: String?) {
        fragment.lifecycleScope.launch(Dispatchers.Main) {
            // Code for activity navigation
            if (fragment.requireActivity() is LtrBaseActivity) {
                fragment.journeyViewModel().setBottomNavItem(BottomNavItem.Home)
            }

            val lease = fragment.leaseDetails
            if (lease != null) {
                fragment.journeyViewModel().updateLeaseStatus(lease)
            }

            // refreshJourney runs last, after any lease status update.
            fragment.refreshJourney()
        }
    }
}

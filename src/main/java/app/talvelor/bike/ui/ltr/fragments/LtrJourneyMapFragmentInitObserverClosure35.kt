/*
 * Handles an error pair whose second element is the message; the first element is not read. It
 * logs the message, hides the loader and shows the error. It also empties the nearby-bikes list,
 * unless the user currently holds a reservation.
 */
package app.talvelor.bike.ui.ltr.fragments

import app.talvelor.bike.ui.ltr.viewModels.LtrJourneyViewModel
import app.talvelor.bike.yuluSyncBle.callbackBle.SyncLogReceiver

internal class LtrJourneyMapFragmentInitObserverClosure35(private val fragment: LtrJourneyMapFragment) : (Pair<Int, String>) -> Unit {
    override fun invoke(t: Pair<Int, String>) {
        fragment.logMessage(SyncLogReceiver.LogLevel.OTHER, "Error received ${t.second}")
        fragment.showLoading(false)
        val nearByFragment =
                fragment.childFragmentManager.findFragmentByTag(NearByBikesFragment::class.java.name)
        // The nearby list is found by its class-name tag. It is kept intact while the user status
        // is RESERVED.
        if (nearByFragment != null && fragment.getUserStatus() != LtrJourneyViewModel.UserStatus.RESERVED) {
            (nearByFragment as NearByBikesFragment).clearBikes()
        }
        fragment.showErrorMessage(t.second)
    }
}

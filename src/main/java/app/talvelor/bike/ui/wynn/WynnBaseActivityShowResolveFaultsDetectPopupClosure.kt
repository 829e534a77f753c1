/*
 * Runs after the resolve-faults popup closes. It looks up the home page and on-ride fragments by
 * their class-name tags and asks whichever is attached whether the terminal needs a reset. If so,
 * it sets the flag on bleHelper before forcing a reconnect.
 */
package app.talvelor.bike.ui.wynn

import app.talvelor.bike.ui.wynn.fragments.OnRideWynnFragment
import app.talvelor.bike.ui.wynn.fragments.WynnHomePageFragment

internal class WynnBaseActivityShowResolveFaultsDetectPopupClosure(private val activity: WynnBaseActivity): () -> Unit {
    override fun invoke() {
        activity.resolveFaultsPopup?.dismiss()
        val homeSupportFragment =
            activity.supportFragmentManager.findFragmentByTag(WynnHomePageFragment::class.java.name)
        if(homeSupportFragment != null) {
            // The cast holds only while this tag is used solely for WynnHomePageFragment.
            if((homeSupportFragment as WynnHomePageFragment).isResetRequired()) {
                activity.bleHelper?.terminalResetRequested = true
            }
            activity.bleHelper?.reconnect(true)
        }
        // This check is separate from the one above, so reconnect runs twice if both fragments are
        // attached.
        val onRideSupportFragment = activity.supportFragmentManager.findFragmentByTag(OnRideWynnFragment::class.java.name)
        if (onRideSupportFragment != null) {
            if((onRideSupportFragment as OnRideWynnFragment).shouldResetTerminal()) {
                activity.bleHelper?.terminalResetRequested = true
            }
            activity.bleHelper?.reconnect(true)
        }
    }
}

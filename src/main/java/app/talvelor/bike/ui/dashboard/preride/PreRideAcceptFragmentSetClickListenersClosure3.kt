/*
 * Click handler that closes the BLE sync, if present, with a no-op callback, then logs the
 * warnings event even without a sync object.
 */
package app.talvelor.bike.ui.dashboard.preride

import android.view.View

internal class PreRideAcceptFragmentSetClickListenersClosure3(
    private val owner: PreRideAcceptFragment
) : (View) -> Unit {

    override fun invoke(view: View) {
        owner.yuluSyncBle?.closeSync(745, WarningsCloseCallback(owner))

        owner.trackEvent("PR-TC_RIDE-WARNINGS_TXT")
    }
}

/*
 * Runs only when the home page fragment is found by its tag. It dismisses the critical fault
 * popup, sets forceUpdate first if that fragment needs a reset, and then forces a BLE status
 * refresh.
 */
package app.talvelor.bike.ui.wynn

import app.talvelor.bike.ui.wynn.fragments.WynnHomePageFragment

internal class WynnBaseActivityShowCriticalFaultAlertPopupClosure2(
    private val activity: WynnBaseActivity,
) : () -> Unit {

    override fun invoke() {
        this.activity.supportFragmentManager.findFragmentByTag(WynnHomePageFragment::class.java.name)?.let {
            val homePageFragment = it as WynnHomePageFragment
            this.activity.criticalFaultAlertPopup?.dismiss()
            if (homePageFragment.isResetRequired()) {
                this.activity.bleHelper?.forceUpdate = true
            }
            this.activity.bleHelper?.refreshStatus(true)
        }
    }
}

/*
 * Click handler for the seat-open button: it logs an event, marks the fragment as loading, starts
 * a BLE scan and requests status. The loading flag is what lets the vehicle info observer go on to
 * send the status packet and fault check.
 */
package app.talvelor.bike.ui.wynn.fragments

import app.talvelor.bike.YuluConsumerApplication
import android.view.View

class WynnHomePageFragmentSetClickListenersClosure(private val fragment: WynnHomePageFragment) : (View) -> Unit {

    override fun invoke(view: View) {
        YuluConsumerApplication.getInstance().logEvent("WYNN-HS_OPEN-SEAT_CTA-BTN")
        fragment.isLoading = true

        fragment.bleHelper?.startBleScan()

        fragment.bleHelper?.requestStatus(true)
    }
}

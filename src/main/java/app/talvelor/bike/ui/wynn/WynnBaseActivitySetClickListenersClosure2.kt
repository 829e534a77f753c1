/*
 * Handles a click by closing the BLE sync and then leaving this screen. With a network it opens
 * the map journey screen without a transition animation and finishes; offline it only finishes.
 */
package app.talvelor.bike.ui.wynn

import android.content.Intent
import android.view.View
import app.talvelor.bike.ui.dashboard.MapWithJourneyActivity
import app.talvelor.bike.util.Util

internal class WynnBaseActivitySetClickListenersClosure2(
    private val activity: WynnBaseActivity,
) : (View) -> Unit {
    override fun invoke(it: View) {
        // The empty callback means no later step here waits for the close to complete.
        this.activity.bleHelper?.yuluSyncBle?.closeSync {}
        if (Util.isNetworkAvailable(this.activity)) {
            Intent(this.activity, MapWithJourneyActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                .also {
                    this.activity.startActivity(it)
                    this.activity.finish()
                }
        } else {
            this.activity.finish()
        }
    }
}

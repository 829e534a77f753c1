/*
 * Scan button listener: it checks the sync instance, vibrates briefly, then branches on the first
 * element of the activity's target device pair. When that flag is true it only writes a log line
 * on the IO dispatcher; otherwise it opens the QR scanner screen in ActionsActivity through the
 * activity's scan launcher.
 */
package app.talvelor.bike.yuluSyncBle.demo

import android.content.Intent
import android.view.View

import androidx.lifecycle.lifecycleScope

import app.talvelor.bike.appConstants.FragmentConstants
import app.talvelor.bike.ui.dashboard.ActionsActivity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class BleScanConnectActivityOnCreateClosure5(private val activity: BleScanConnectActivity) : (View?) -> Unit {
    override fun invoke(view: View?) {
        activity.syncBle?.checkInit("Scan Clicked Callback: Everything looks good")

        activity.hapticManager.vibrate(50)

        val isValid = activity.targetDevice.first
        if (isValid) {
            activity.lifecycleScope.launch(Dispatchers.IO) {
                activity.logData("Bike Scanner Started:  Mac Address: F3:56:17:F5:F3:3A")
            }
        } else {
            // Opens the QR scanner screen that only asks for the bike details
            val handler = activity.qrCodeHandler
            val openFrag = FragmentConstants.QR_SCANNER_FRAGMENT
            val intent = Intent(handler.context, ActionsActivity::class.java)
            // The extras select the QR fragment and limit it to returning bike details, with
            // manual input left enabled.
            intent.putExtra("OPEN_FRAG", openFrag)
            intent.putExtra("NOT_SHOW_CAUTION_BELOW_TEXT", true)
            intent.putExtra("DISABLE_MANUAL_INPUT", false)
            intent.putExtra("ONLY_BIKE_DETAILS", true)
            handler.scanLauncher.launch(intent, null)
        }
    }
}

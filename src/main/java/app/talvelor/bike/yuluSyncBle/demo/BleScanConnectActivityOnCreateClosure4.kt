/*
 * Click listener that asks the sync instance to connect and logs a wait notice only when
 * handleCommand returns true.
 */
package app.talvelor.bike.yuluSyncBle.demo

import android.view.View

import app.talvelor.bike.yuluSyncBle.commands.Command

internal class BleScanConnectActivityOnCreateClosure4(private val activity: BleScanConnectActivity) : (View?) -> Unit {
    override fun invoke(view: View?) {
        activity.syncBle?.let {
            if (it.handleCommand(Command.CONNECT)) {
                activity.logData("----Command and Connection in progress please wait...")
            }
        }
    }
}

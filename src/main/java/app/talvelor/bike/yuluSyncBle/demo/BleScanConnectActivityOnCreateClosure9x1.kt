/*
 * No-argument callback that only logs a marker line after a disconnect click.
 */
package app.talvelor.bike.yuluSyncBle.demo

internal class BleScanConnectActivityOnCreateClosure9x1(private val activity: BleScanConnectActivity) : () -> Unit {
    override fun invoke() {
        activity.logData("----------Disconnect Fully After Click----------")
    }
}

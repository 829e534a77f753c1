package app.talvelor.bike.ui.ltr.fragments

import app.talvelor.bike.lease.models.BatterySwapStatusResponse
import app.talvelor.bike.yuluSyncBle.callbackBle.SyncLogReceiver

/**
 * The battery-swap status read while polling: the loader stops and the state goes into the sync
 * log; null means polling ended (timed out or failed).
 */
internal class LtrJourneyMapFragmentInitObserverClosure55(private val fragment: LtrJourneyMapFragment) : (BatterySwapStatusResponse?) -> Unit {
    override fun invoke(status: BatterySwapStatusResponse?) {
        fragment.setLoading(false)
        if (status == null) {
            fragment.logData(SyncLogReceiver.LogLevel.OTHER, "Battery swap polling ended")
            return
        }
        fragment.logData(
            SyncLogReceiver.LogLevel.OTHER,
            "Battery swap status ${status.request_status} state ${status.processStateID} bike ${status.bikeName}"
        )
    }
}

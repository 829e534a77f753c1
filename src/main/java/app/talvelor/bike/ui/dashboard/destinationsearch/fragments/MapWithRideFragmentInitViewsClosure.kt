/*
 * Passes each sync message to the fragment's logger at the CONNECTION level, with a fixed text
 * prefix added.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.fragments

import app.talvelor.bike.yuluSyncBle.callbackBle.SyncLogReceiver

internal class MapWithRideFragmentInitViewsClosure(
    private val fragment: MapWithRideFragment
) : (String) -> Unit {

    override fun invoke(t: String) {
        fragment.logSyncMessage(
            SyncLogReceiver.LogLevel.CONNECTION,
            "Yulu sync logs > $t")
    }
}

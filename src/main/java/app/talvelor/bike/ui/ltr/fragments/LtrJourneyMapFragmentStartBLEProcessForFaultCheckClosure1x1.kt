package app.talvelor.bike.ui.ltr.fragments

import app.talvelor.bike.models.BikeHealthResponse
import app.talvelor.bike.yuluSyncBle.callbackBle.SyncLogReceiver

/**
 * Answer of the bike-health check run before attaching without BLE data: a faulty bike goes to
 * isFaulty(true), a healthy one (or a failed check, which must not block the rider) to
 * isFaulty(false), which attaches the bike.
 */
internal class LtrJourneyMapFragmentStartBLEProcessForFaultCheckClosure1x1(
    private val fragment: LtrJourneyMapFragment,
    private val isFaulty: (Boolean) -> Unit,
    private val bikeName: String
) : (Result<BikeHealthResponse?>) -> Unit {
    override fun invoke(result: Result<BikeHealthResponse?>) {
        val faulty = result.getOrNull()?.isBikeFaulty == true
        fragment.logBleStatus(SyncLogReceiver.LogLevel.HIGH, "Health api call response for $bikeName faulty - $faulty")
        isFaulty(faulty)
    }
}

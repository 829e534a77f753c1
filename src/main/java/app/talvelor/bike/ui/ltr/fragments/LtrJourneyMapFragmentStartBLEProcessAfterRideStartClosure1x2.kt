package app.talvelor.bike.ui.ltr.fragments

import app.talvelor.bike.models.bleCommandResponse.VehicleInfoCommandResponse
import app.talvelor.bike.ui.ltr.builders.BLEActionResponse
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope

/**
 * Takes the vehicle info out of the STATUS answer after the ride started (null when the answer
 * carries none), for the ignition check that decides whether POWER_ON is sent.
 */
internal class LtrJourneyMapFragmentStartBLEProcessAfterRideStartClosure1x2(
    private val response: BLEActionResponse,
    private val vehicleInfo: AtomicReference<VehicleInfoCommandResponse?>,
    private val fragment: LtrJourneyMapFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        vehicleInfo.set((response as? BLEActionResponse.Success)?.statusData as? VehicleInfoCommandResponse)
    }
}

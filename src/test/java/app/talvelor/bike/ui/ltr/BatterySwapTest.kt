package app.talvelor.bike.ui.ltr

import android.bluetooth.BluetoothAdapter
import app.talvelor.bike.Screens
import app.talvelor.bike.TestHost
import app.talvelor.bike.appConstants.AppConstants.SwapProcessType
import app.talvelor.bike.ui.onboarding.AccountTestSupport
import app.talvelor.bike.util.LocalStorage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.ble.YcVehicle
import standin.server.LtrRoutes

/**
 * A battery swap the rider had begun on a running rental: the app opens on the swap, finds the
 * rental's vehicle over Bluetooth, checks it, opens its seat and tells the server each step.
 */
@RunWith(RobolectricTestRunner::class)
class BatterySwapTest {

    // a Bluetooth client left by an earlier test would hold another vehicle's link
    @Before
    @After
    fun clear() = resetAppSingletons()

    @Test
    fun theSwapResumesAtTheStartAndOpensTheSeat() {
        val server = TestHost.start()
        val routes = server.state["ltr.routes"] as LtrRoutes
        val lease = routes.startLease("501", 5, 30)
        val storage = LocalStorage.getInstance(RuntimeEnvironment.getApplication())
        AccountTestSupport.signedInRider(server, storage)
        placeRiderAt(12.9716, 77.5946)
        // the swap's step that the app kept when the rider left it
        storage.regPrefs.edit().putInt("SWAP_PROCESS_TYPE", SwapProcessType.SEAT_OPENED.id).commit()
        // the host's part: Bluetooth is on; the rental's vehicle (as the lease names it) stands by the rider
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        val vehicle = YcVehicle(String.format("DE:AD:00:01:%02X:%02X", (lease.orderId shr 8) and 0xFF, lease.orderId and 0xFF),
            "LTR5" + String.format("%04d", lease.orderId % 10000), true)
        vehicle.inReach()

        val swap = Screens.launch()
        assertEquals(BatterySwapProcessActivity::class.java, swap.javaClass)
        Screens.waitFor("the vehicle checked") { "QR code scanned" in Screens.texts(swap) }
        Screens.tap(swap, "Open the seat")
        Screens.waitFor("the discharged battery's step") { "Scan the discharged battery" in Screens.texts(swap) }
        assertTrue(vehicle.seatOpen)
        assertEquals(SwapProcessType.SEAT_OPENED.id, routes.swapStep(lease.orderId))
        assertEquals(1, server.received("ytoken/api/v1/create-diy-swap-request").size)
    }
}

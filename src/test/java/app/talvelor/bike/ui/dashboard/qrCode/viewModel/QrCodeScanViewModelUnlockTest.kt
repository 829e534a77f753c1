package app.talvelor.bike.ui.dashboard.qrCode.viewModel

import app.talvelor.bike.models.requestObjects.UnlockBikeRequest
import app.talvelor.bike.ui.endRideShared.RidesTestSupport.awaitMain
import app.talvelor.bike.ui.endRideShared.RidesTestSupport.resetAppSingletons
import app.talvelor.bike.ui.endRideShared.RidesTestSupport.standAt
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.StandInServer

/** The rides part's job "unlock a vehicle by its QR code": the scan screen's view model asks the server for the vehicle. */
@RunWith(RobolectricTestRunner::class)
class QrCodeScanViewModelUnlockTest {

    private lateinit var server: StandInServer

    @Before
    fun start() {
        server = StandInServer.start()
        standAt(12.9784, 77.6408) // the Indiranagar centre
    }

    @After
    fun stop() {
        server.stop()
        resetAppSingletons()
    }

    private fun scan(code: String) = QrCodeScanViewModel(0).also {
        it.getScannedBikeDetail(UnlockBikeRequest(bikeQrCode = code, latitude = 12.9784, longitude = 77.6408))
        awaitMain { it.loading.value == false && (it.bikeDetails.value != null || it.errorMessage.value != null) }
    }

    @Test
    fun scanningAVehicleGivesItsUnlockDetailsAndOpensTheRide() {
        val vm = scan("YUL0002")
        val bike = vm.bikeDetails.value!!.requestUnlockModel!!
        assertEquals("MRC0002", bike.bike_name)
        assertEquals("DE:AD:00:00:00:02", bike.ble_id)
        assertEquals(2, bike.bike_category)
        assertEquals("\u20b915.00 to unlock + \u20b93.00 / 1 min", bike.bike_tarrif)
        assertNull(vm.errorMessage.value)
        val sent = server.received("shared/api/v1/ride-request-unlock").single().json()
        assertEquals("YUL0002", sent.get("bikeQrCode").asString)
        // the ride the server opened is the one the app will end
        @Suppress("UNCHECKED_CAST")
        val journeys = server.state["rides.journeys"] as Map<String, Map<String, Any>>
        assertEquals("MRC0002", journeys[bike.journeyId]!!["bike_name"])
    }

    @Test
    fun unknownCodesAndASecondVehicleAreRefused() {
        // an unknown code: the server's message, and the answer (without a vehicle) still posted
        val unknown = scan("ZZZ9999")
        assertEquals("No vehicle has the code ZZZ9999. Check the code and try again.", unknown.errorMessage.value)
        assertNull(unknown.bikeDetails.value!!.requestUnlockModel)

        // with a ride open on one vehicle, another one's scan is a multi-lock error and no details
        scan("YUL0002")
        val second = scan("YUL0001")
        assertEquals("End your ride on MRC0002 before unlocking another vehicle.", second.errorMessage.value)
        assertNull(second.bikeDetails.value)
    }
}

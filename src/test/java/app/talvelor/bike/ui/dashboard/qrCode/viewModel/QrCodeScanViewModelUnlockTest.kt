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

/** The scan screen's view model on refused codes (the unlock itself: UnlockTest, through the screens). */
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
    fun unknownCodesAndASecondVehicleAreRefused() {
        // an unknown code: the server's message, and the answer (without a vehicle) still posted
        val unknown = scan("9999999")
        assertEquals("No vehicle has the code 9999999. Check the code and try again.", unknown.errorMessage.value)
        assertNull(unknown.bikeDetails.value!!.requestUnlockModel)

        // with a ride open on one vehicle, another one's scan is a multi-lock error and no details
        scan("5000002")
        val second = scan("1000001")
        assertEquals("End your ride on MRC0002 before unlocking another vehicle.", second.errorMessage.value)
        assertNull(second.bikeDetails.value)
    }
}

package app.talvelor.bike.ui.rideCharges

import app.talvelor.bike.ui.endRideShared.RidesTestSupport.awaitMain
import app.talvelor.bike.ui.endRideShared.RidesTestSupport.resetAppSingletons
import app.talvelor.bike.ui.endRideShared.RidesTestSupport.standAt
import com.google.android.gms.maps.model.LatLng
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.StandInServer

/** The rides part's job "ride charges": the screen's view model gets the tariffs of the city at the map's centre. */
@RunWith(RobolectricTestRunner::class)
class RideChargesViewModelTest {

    private lateinit var server: StandInServer

    @Before
    fun start() {
        server = StandInServer.start()
        standAt(12.9716, 77.5946)
    }

    @After
    fun stop() {
        server.stop()
        resetAppSingletons()
    }

    @Test
    fun theChargesAreThoseOfTheCityAtTheMapCentre() {
        val vm = RideChargesViewModel()
        // the map shows Mumbai while the rider is in Bengaluru
        vm.onGetRideChargesDetails(LatLng(19.07, 72.88), LatLng(12.9716, 77.5946))
        awaitMain { vm.rideCharges.value != null }
        val charges = vm.rideCharges.value!!
        assertEquals("Mumbai", charges.selectedZone)
        assertEquals(1, charges.currentCityId)
        assertEquals(listOf("Move", "Miracle"), charges.tariffs!!.map { it.heading })
        assertEquals("\u20b918.00", charges.tariffs!![1].planList!![0].fareList!![0].lastItem)
        assertEquals("12.9716", server.received("sd/api/v2/getTariffStatsV1").single().query["userLatitude"])
    }

    @Test
    fun outsideEveryCityTheRequestFails() {
        val vm = RideChargesViewModel()
        vm.onGetRideChargesDetails(LatLng(0.0, 0.0), LatLng(0.0, 0.0))
        awaitMain { vm.requestFailed.value != null }
        assertEquals(false, vm.requestFailed.value)
        assertNull(vm.rideCharges.value)
    }
}

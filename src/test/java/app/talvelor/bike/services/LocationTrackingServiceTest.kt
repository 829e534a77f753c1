package app.talvelor.bike.services

import app.talvelor.bike.TestHost
import app.talvelor.bike.logistics.LogisticsTestSupport.awaitMain
import app.talvelor.bike.logistics.LogisticsTestSupport.partnerWithOffer
import app.talvelor.bike.logistics.LogisticsTestSupport.resetAppSingletons
import app.talvelor.bike.logistics.LogisticsTestSupport.standAt
import app.talvelor.bike.logistics.Utility
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer

/**
 * The logistics part's job "order tracking": the service (as Hilt injects it) sends the partner's
 * location, and an order event of the order socket opens the order on the home screen.
 */
@RunWith(RobolectricTestRunner::class)
class LocationTrackingServiceTest {

    private lateinit var server: StandInServer

    @Before
    fun start() {
        server = TestHost.start()
    }

    @After
    fun stop() {
        server.stop()
        resetAppSingletons()
    }

    @OptIn(DelicateCoroutinesApi::class)
    @Test
    fun theLocationGoesToTheServerAndANewOrderOpens() {
        val id = partnerWithOffer(12.9716, 77.5946)
        val service = Robolectric.buildService(LocationTrackingService::class.java).create().get()

        standAt(12.9750, 77.5990)
        var sent = false
        GlobalScope.launch(Dispatchers.IO) { service.delayUpdate(0); sent = true }
        awaitMain { sent }
        val update = server.received("y-app-oms/api/v1/update-user-lat-longV1").single().json()
        assertEquals(12.9750, update["latitude"].asDouble, 0.0)
        assertEquals(false, service.locationUpdatePending)

        // what the order socket forwards (ondc_new_order with the order id)
        val app = shadowOf(RuntimeEnvironment.getApplication())
        awaitMain("the order screen") {
            Utility.sendData("ondc_new_order", id)
            app.peekNextStartedActivity() != null
        }
        val opened = app.nextStartedActivity
        assertEquals(id.toString(), opened.getStringExtra("ORDER_ID"))
        assertEquals("allotted", opened.getStringExtra("TYPE"))
        // the order was fetched where the partner stands now
        assertEquals(12.9750, server.received("y-app-oms/api/v1/order-details").last().json()["latitude"].asDouble, 0.0)
    }
}

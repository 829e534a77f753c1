/*
 * Drives LocationTrackingService through two paths against a server from TestHost: a location
 * push, then the start action that opens an order screen. partnerWithOffer places a partner with
 * an offer at one position and standAt moves the device to another, so the update request and the
 * later order-details request are both checked against the new latitude. delayUpdate runs in a
 * coroutine on the IO dispatcher while awaitMain polls the flag from the main thread.
 */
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
 * location, and the order socket's event (the stand-in server's Socket.IO) opens the order.
 */
@RunWith(RobolectricTestRunner::class)
class LocationTrackingServiceTest {

    private lateinit var server: StandInServer

    @Before
    fun start() {
        // Each test gets its own server; stop shuts it down before the app singletons are cleared.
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
        // The returned id is later stored as the logistics order id and compared, as a string,
        // with the ORDER_ID extra.
        val id = partnerWithOffer(12.9716, 77.5946)
        val service = Robolectric.buildService(LocationTrackingService::class.java).create().get()

        // 12.9750 differs from the offer's 12.9716, so the latitude assertions show the current
        // position is sent, not the offer's.
        standAt(12.9750, 77.5990)
        var sent = false
        GlobalScope.launch(Dispatchers.IO) { service.delayUpdate(0); sent = true }
        awaitMain { sent }
        // single() fails on zero or on more than one update request.
        val update = server.received("y-app-oms/api/v1/update-user-lat-longV1").single().json()
        assertEquals(12.9750, update["latitude"].asDouble, 0.0)
        assertEquals(false, service.locationUpdatePending)

        // the service connects to the order's socket, whose server announces the waiting offer
        app.talvelor.bike.util.LocalStorage.getInstance(RuntimeEnvironment.getApplication()).setLogisticsOrderId(id)
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // onStartCommand is called directly on the already-created service, with ACTION_START.
        service.onStartCommand(android.content.Intent(LocationTrackingService.ACTION_START), 0, 1)
        // peekNextStartedActivity does not consume the intent, so nextStartedActivity below still
        // returns it.
        awaitMain("the order screen") { app.peekNextStartedActivity() != null }
        val opened = app.nextStartedActivity
        assertEquals(id.toString(), opened.getStringExtra("ORDER_ID"))
        // A Socket.IO connect packet ("4" message, "0" connect) to the order's namespace shows the
        // service joined that order's socket.
        assertEquals(true, server.received("socket.io/").any { it.text().startsWith("40/logistics/orders/$id/socket") })
        assertEquals("allotted", opened.getStringExtra("TYPE"))
        // the order was fetched where the partner stands now
        assertEquals(12.9750, server.received("y-app-oms/api/v1/order-details").last().json()["latitude"].asDouble, 0.0)
    }
}

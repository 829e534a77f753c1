/*
 * Runs JourneyWithDestinationSearchViewModel under Robolectric against a StandInServer started
 * fresh for each test. Each test calls one fetch method, waits with await or awaitTrue until the
 * answer reaches a LiveData on the main looper, and then checks both the posted model and the
 * requests the server recorded through received(path). Setup runs in a fixed order: the server,
 * then the stored device state, then the view model. Teardown stops the server and resets the app
 * singletons. The companion helpers are also used by HomePauseRideTest.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.viewModel

import app.talvelor.bike.TestHost
import java.time.Duration

import android.os.Looper
import android.provider.Settings
import androidx.lifecycle.LiveData
import androidx.work.Configuration
import androidx.work.WorkManager
import java.util.concurrent.Executors
import app.talvelor.bike.models.LastUserLocation
import app.talvelor.bike.models.ZonesWithPolygonsResponse
import app.talvelor.bike.models.requestObjects.BikePayLoadRequest
import app.talvelor.bike.models.requestObjects.FetchZonesRequest
import app.talvelor.bike.models.responseobjects.ZonePhotosResponse
import app.talvelor.bike.models.zonesandboundaries.ZonesAndBoundariesModel
import app.talvelor.bike.util.KotlinUtility
import app.talvelor.bike.util.LocalStorage
import com.google.android.gms.maps.model.LatLng
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer

/**
 * The home map: zones, vehicles and the city around the rider, and a picked zone's photos, through
 * the journey map's view model (JourneyWithDestinationSearchViewModel, as MapWithRideFragment builds it).
 */
@RunWith(RobolectricTestRunner::class)
class HomeMapZonesTest {

    /**
     * stop() goes through StandInServer.current() instead of this field, because the vehicles test
     * stops this server and starts another one that must also be stopped.
     */
    private lateinit var server: StandInServer
    private lateinit var vm: JourneyWithDestinationSearchViewModel

    /** Between zones 101 (Koramangala, ~0.6 km) and 102 (Indiranagar, ~4.5 km) of the server's table. */
    private val rider = LatLng(12.9400, 77.6260)

    @Before
    fun start() {
        server = StandInServer.start()
        // The KotlinUtility flags are global and a test changes them, so both get known values
        // before each test.
        KotlinUtility.isDialogShown = false
        KotlinUtility.isNetworkAvailable = true
        riderDevice(rider)
        vm = JourneyWithDestinationSearchViewModel()
    }

    @After
    fun stop() {
        // zoneSearchIsSkippedOnlyWhileADialogIsShownOnline leaves isDialogShown true; resetting it
        // here keeps that from leaking into later tests.
        KotlinUtility.isDialogShown = false
        StandInServer.current().stop()
        resetAppSingletons()
    }

    @Test
    fun zonesNearTheRiderNearestFirst() {
        // The 2 is sent as bike_category, as the body check below shows; the two false flags come
        // back in the answer as throughNotAtYZPopup and drawPathAfterZonePlots.
        vm.fetchZonesForLocation(FetchZonesRequest(rider.latitude, rider.longitude, 2), false, false)
        val zones = await(vm.pauseLiveData) as ZonesWithPolygonsResponse
        // The zones come nearest first: 101 at about 0.6 km, then 102 at about 4.5 km.
        assertEquals(listOf(101L, 102L), zones.zones.map { it.id })
        assertEquals(2, zones.polygons.size)
        assertEquals(false, zones.userOutsideOz)
        assertEquals(false, vm.loadingLiveData.value)
        // single() also asserts that exactly one request was sent.
        val sent = server.received("shared/api/v1/get-yz-by-lat-long-v2").single().json()
        assertEquals(2, sent.get("bike_category").asInt)
        assertEquals(rider.latitude, sent.get("user_latitude").asDouble, 1e-9)
    }

    @Test
    fun zoneSearchIsSkippedOnlyWhileADialogIsShownOnline() {
        // The dialog is shown while the network is up, so this first call must send nothing.
        KotlinUtility.isDialogShown = true
        vm.fetchZonesForLocation(FetchZonesRequest(rider.latitude, rider.longitude, 2), false, false)
        // The network is now down, so the next call goes out even though the dialog is still
        // flagged.
        KotlinUtility.isNetworkAvailable = false
        // Through the not-at-zone popup: the loader stays, and the answer carries how it was asked.
        vm.fetchZonesForLocation(FetchZonesRequest(rider.latitude, rider.longitude, 2), true, true)
        val zones = await(vm.pauseLiveData) as ZonesWithPolygonsResponse
        // Exactly one request proves that the first call was skipped.
        assertEquals(1, server.received("shared/api/v1/get-yz-by-lat-long-v2").size)
        assertTrue(zones.throughNotAtYZPopup && zones.drawPathAfterZonePlots)
        // With both popup flags true the loader is never reset, so it stays null rather than
        // becoming false.
        assertNull(vm.loadingLiveData.value)
    }

    @Test
    fun oneVehiclesRequestAtATimeAndAFailureFreesTheSlot() {
        // The second call is made while the first is still in flight and is dropped, so only one
        // request reaches the server.
        vm.getZoneAndBikeDetailsForLocationV2(payload(rider), false)
        vm.getZoneAndBikeDetailsForLocationV2(payload(rider), false)
        await(vm.bikeLiveData)
        assertEquals(1, server.received("shared/api/v1/bikes-with-zones-and-polygons-v5").size)

        // Stopping the server makes the next call fail.
        server.stop()
        vm.getZoneAndBikeDetailsForLocationV2(payload(rider), false)
        await(vm.errorLiveData)
        // A failure clears zoneBikeDetailsJob, which frees the slot for the next request.
        assertNull(vm.zoneBikeDetailsJob)

        val again = StandInServer.start()
        vm.getZoneAndBikeDetailsForLocationV2(payload(rider), false)
        // awaitTrue is used rather than await because bikeLiveData already holds the earlier
        // answer.
        awaitTrue { again.received("shared/api/v1/bikes-with-zones-and-polygons-v5").size == 1 }
    }

    @Test
    fun cityBoundaryZonesAndNoParkingAreasForTheMap() {
        vm.fetchZonesAndBoundaries(rider)
        val map = await(vm.pauseStateLiveData) as ZonesAndBoundariesModel
        assertEquals(12, map.cityBoundary.size)
        // [lat, lng] pairs: the first boundary point lies due north of the city centre.
        assertEquals(77.5946, map.cityBoundary[0].longitude, 1e-6)
        // The longitude equals the centre's 77.5946 and the latitude is above 13.3, so the point
        // is due north.
        assertTrue(map.cityBoundary[0].latitude > 13.3)
        assertEquals(2, map.operationalZones.size)
        assertEquals(LatLng(12.93, 77.62), map.redZones.single()[0])

        // Outside every city the server has no map: nothing is drawn.
        val far = JourneyWithDestinationSearchViewModel()
        // A new view model is used so that its LiveData starts empty; a leftover value cannot mask
        // a missing answer.
        far.fetchZonesAndBoundaries(LatLng(0.0, 0.0))
        // No answer is posted, so the test waits for the second request to arrive instead.
        awaitTrue { server.received("chome/api/v1/get-zones-and-boundaries/").size == 2 }
        // One more idle lets any late answer reach the main looper before null is asserted.
        idle()
        assertNull(far.pauseStateLiveData.value)
    }

    @Test
    fun photosOfThePickedZone() {
        vm.fetchPhotosOfZoneById(101L)
        val photos = await(vm.boundaryLiveData) as ZonePhotosResponse
        assertEquals(2, photos.images.size)
        assertTrue(photos.images[0].endsWith("/z101-entrance.jpg"))
        // The zone id goes out as the query string value "101".
        assertEquals("101", server.received("chome/api/v2/yulu-zone-photos").single().query["zone_id"])
        assertEquals(false, vm.loadingLiveData.value)
    }

    /**
     * The same point is sent as both the target location and the current location.
     */
    private fun payload(at: LatLng) = BikePayLoadRequest().apply {
        latitude = at.latitude
        longitude = at.longitude
        currentlatitude = at.latitude
        currentlongitude = at.longitude
    }

    companion object {
        /** What a phone has before the map asks anything: the last place, the push token, a device id. */
        fun riderDevice(at: LatLng) {
            val app = RuntimeEnvironment.getApplication()
            LocalStorage.getInstance(app).apply {
                saveLastUserLocation(LastUserLocation(at.latitude, at.longitude, 8f))
                fcmToken = "push-token-1"
            }
            // Robolectric's settings provider holds the device id for the app to read.
            Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        }

        /** The app's singletons outlive a test's Application : dropped after each test (TestHost). */
        fun resetAppSingletons() = TestHost.resetAppSingletons()

        /** The app logs its events through WorkManager, which the test's Application does not start. */
        fun workManager() {
            val app = RuntimeEnvironment.getApplication()
            try {
                // getInstance throws IllegalStateException when WorkManager has not been
                // initialised, and that exception selects the initialise branch.
                WorkManager.getInstance(app)
            } catch (e: IllegalStateException) {
                WorkManager.initialize(app, Configuration.Builder().setExecutor(Executors.newSingleThreadExecutor()).build())
            }
        }

        /**
         * Advances the main looper's clock by 50 ms and runs every task due by then.
         */
        fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

        /** Polls the main looper (answers are observed on it) until [done]. */
        fun awaitTrue(timeoutMs: Long = 30_000, done: () -> Boolean) {
            // Polling uses the wall clock and sleeps 10 ms between checks, so background network
            // threads keep working meanwhile.
            val end = System.currentTimeMillis() + timeoutMs
            while (System.currentTimeMillis() < end) {
                idle()
                if (done()) return
                Thread.sleep(10)
            }
            throw AssertionError("not done within $timeoutMs ms")
        }

        fun <T> await(data: LiveData<T>): T {
            // This returns at once if the LiveData already holds a value, so callers must clear a
            // stale value before asking again.
            awaitTrue { data.value != null }
            return data.value!!
        }
    }
}

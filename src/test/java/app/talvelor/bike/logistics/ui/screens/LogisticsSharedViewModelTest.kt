/*
 * Checks that the shared order-screen view model uploads a location fix to the tracking endpoint
 * while the phone counts as online, and sends nothing once the network is no longer validated.
 * Fixes are pushed through mutableLocation. The test then idles the main looper until the server
 * has recorded the request and the view model's busy flag has dropped. Each test starts the test
 * server first, then stops it and clears the app's singletons, so nothing carries over to the next
 * run.
 */
package app.talvelor.bike.logistics.ui.screens

import android.location.Location
import android.net.ConnectivityManager
import androidx.lifecycle.SavedStateHandle
import app.talvelor.bike.TestHost
import app.talvelor.bike.logistics.LogisticsTestSupport.awaitMain
import app.talvelor.bike.logistics.LogisticsTestSupport.online
import app.talvelor.bike.logistics.LogisticsTestSupport.partnerWithOffer
import app.talvelor.bike.logistics.LogisticsTestSupport.repository
import app.talvelor.bike.logistics.LogisticsTestSupport.resetAppSingletons
import app.talvelor.bike.logistics.di.LogisticsPermissionChecker
import app.talvelor.bike.util.LocalStorage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import standin.server.StandInServer

/** The order screens' own location upload (tracking): each fix goes up while the phone is online, none while it is not. */
@RunWith(RobolectricTestRunner::class)
class LogisticsSharedViewModelTest {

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

    /**
     * Every fix gets the "test" provider and an 8 m accuracy; only the coordinates differ between
     * calls.
     */
    private fun fix(lat: Double, lon: Double) = Location("test").apply { latitude = lat; longitude = lon; accuracy = 8f }

    @Test
    fun fixesAreUploadedOnlyWhileOnline() {
        partnerWithOffer(12.9716, 77.5946)
        val app = RuntimeEnvironment.getApplication()
        val vm = LogisticsSharedViewModel(SavedStateHandle(), repository(), LocalStorage.getInstance(app), LogisticsPermissionChecker(app), online())
        vm.mutableLocation.value = fix(12.9801, 77.6001)
        // The test waits for locationUpdateRunning to fall as well as for the request. That way
        // the second fix is set only after the first upload has finished.
        awaitMain { server.received("y-app-oms/api/v1/update-user-lat-long").isNotEmpty() && !vm.locationUpdateRunning }
        // single() fails the test if the first fix was sent more than once.
        val sent = server.received("y-app-oms/api/v1/update-user-lat-long").single().json()
        // A delta of 0.0 demands exactly the latitude of the fix set above.
        assertEquals(12.9801, sent["latitude"].asDouble, 0.0)
        assertEquals("app_location", sent["source"].asString)

        // the network drops (not validated any more): the next fix is not sent, and the busy flag is cleared
        val cm = app.getSystemService(ConnectivityManager::class.java)!!
        // An empty capability set removes every capability of the active network, including
        // validation, so the phone no longer counts as online.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance())
        vm.mutableLocation.value = fix(12.9822, 77.6022)
        // The pause lets any upload started by the second fix reach the server before the request
        // count below is read.
        Thread.sleep(200)
        awaitMain { !vm.locationUpdateRunning }
        // The count is still one, so the fix set while offline was never uploaded.
        assertEquals(1, server.received("y-app-oms/api/v1/update-user-lat-long").size)
    }
}

package app.talvelor.bike.util

import android.provider.Settings
import app.talvelor.bike.TestHost
import app.talvelor.bike.models.LastUserLocation
import app.talvelor.bike.models.User
import app.talvelor.bike.models.requestObjects.BaseRequest
import app.talvelor.bike.retrofit.SharedTestSupport
import app.talvelor.bike.services.FireBaseMessagingService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.server.StandInServer

/** The stored session and device values every request is built from. */
@RunWith(RobolectricTestRunner::class)
class LocalStorageTest {

    private lateinit var server: StandInServer
    private val app get() = RuntimeEnvironment.getApplication()
    private val storage get() = LocalStorage.getInstance(app)

    @Before
    fun start() {
        server = TestHost.start()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-shared")
    }

    @After
    fun stop() {
        server.stop()
        SharedTestSupport.reset()
    }

    /**
     * The token that the messaging service stores (onNewToken) is the one requests carry (it was written
     * under one name and read under another), and a request can be built before Firebase handed a token
     * over and before any location was saved.
     */
    @Test
    fun aRequestBuiltAtFirstStartCarriesThePushTokenAndNoSavedLocation() {
        assertEquals("", BaseRequest().fcmToken)
        Robolectric.setupService(FireBaseMessagingService::class.java).onNewToken("push-77")
        assertEquals("push-77", storage.fcmToken)

        val request = BaseRequest()
        assertEquals("push-77", request.fcmToken)
        assertEquals("device-shared", request.deviceId)
        assertEquals(0.0, request.user_latitude!!, 0.0)
        assertEquals(0f, request.location_accuracy!!, 0f)
    }

    /** Signing in stores the user and its token; signing out forgets them but keeps the device's values. */
    @Test
    fun signingOutForgetsTheSessionButNotTheDevice() {
        storage.fcmToken = "push-78"
        storage.saveLastUserLocation(LastUserLocation(12.97, 77.59, 5f))
        storage.saveUser(User().apply { id = "u-1"; accessToken = "tok-1" })
        assertTrue(storage.isLoggedIn)
        assertEquals("tok-1", storage.token)

        Util.logout(app)
        assertFalse(storage.isUserRegistered)
        assertNull(storage.loggedInUser)
        assertEquals("push-78", storage.fcmToken)
        assertEquals(12.97, storage.lastUserLocation.latitude, 0.0)
    }
}

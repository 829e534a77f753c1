package app.talvelor.bike.retrofit

import android.location.Location
import app.talvelor.bike.TestHost
import app.talvelor.bike.appConstants.FragmentConstants
import app.talvelor.bike.base.BaseViewModel
import app.talvelor.bike.models.requestObjects.UserLocationRequest
import app.talvelor.bike.retrofit.SharedTestSupport.await
import app.talvelor.bike.retrofit.SharedTestSupport.firstStart
import app.talvelor.bike.retrofit.SharedTestSupport.signIn
import app.talvelor.bike.ui.dashboard.ActionsActivity
import app.talvelor.bike.ui.splash.SplashActivity
import app.talvelor.bike.util.KotlinUtility
import app.talvelor.bike.util.LocalStorage
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.HttpException
import standin.server.StandInServer

/** The Retrofit client every job goes through: its headers, and what a 401, a 5xx or no server at all do. */
@RunWith(RobolectricTestRunner::class)
class AuthorizationTokenInterceptorTest {

    private lateinit var server: StandInServer
    private val app get() = RuntimeEnvironment.getApplication()
    private val api get() = RestClient.getInstance().api

    @Before
    fun start() {
        server = TestHost.start()
        firstStart()
    }

    @After
    fun stop() {
        server.stop()
        SharedTestSupport.reset()
    }

    private fun position(journeyId: String) = UserLocationRequest().apply {
        journey_id = journeyId
        latitude = 12.9716
        longitude = 77.5946
    }

    /** The ride's position job (BaseViewModel.sendTrackRideLocation): the body and the session's headers. */
    @Test
    fun aRidersPositionReachesTheServerWithTheSessionsHeaders() {
        signIn(server, "tok-shared", "9000000001")
        val here = Location("gps").apply { latitude = 12.9716; longitude = 77.5946; accuracy = 8f }
        BaseViewModel().sendTrackRideLocation(here, "J-1")

        val call = await("the position") { server.received("shared/api/v1/track-ride-real-time").firstOrNull() }
        assertEquals("tok-shared", call.header("Authorization"))
        assertEquals("en", call.header("Accept-Language"))
        val body = call.json()
        assertEquals("J-1", body["journey_id"].asString)
        assertEquals(12.9716, body["latitude"].asDouble, 1e-9)
        assertEquals(8.0, body["accuracy"].asDouble, 1e-6)
        assertEquals("Android", body["os_type"].asString)
        // BaseRequest's device fields: the token Firebase handed over and the device id
        assertEquals("push-shared", body["fcmToken"].asString)
        assertEquals("device-shared", body["deviceId"].asString)
        // no ride J-1 is open on the server
        assertEquals(true, api.updateMobileLocationCheckForEndRide(position("J-1")).blockingGet().rideEnded)
    }

    /** A 401 signs the rider out (the session is cleared) and restarts the app at the splash with the message. */
    @Test
    fun aTokenTheServerDoesNotKnowSignsTheRiderOut() {
        LocalStorage.getInstance(app).saveToken("tok-stale")
        LocalStorage.getInstance(app).language = "en"
        val error = runCatching { api.updateMobileLocationCheckForEndRide(position("J-1")).blockingGet() }.exceptionOrNull()
        assertEquals(401, (error as HttpException).code())
        assertNull(LocalStorage.getInstance(app).token)
        val next = shadowOf(app).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, next.component!!.className)
        assertTrue(next.getBooleanExtra("UNAUTHORIZED_MESSAGE", false))
    }

    /**
     * A server error is queued and opens the server-down screen once; a track event's error opens nothing;
     * an unreachable server gives the app a 503 answer of status 700 and opens nothing either.
     */
    @Test
    fun serverErrorsOpenTheServerDownScreenOnceAndAnUnreachableServerIsA503() {
        signIn(server, "tok-shared", "9000000001")
        server.state["server.offline"] = true
        assertEquals(503, api.handleEvent(emptyList()).execute().code())
        assertNull(shadowOf(app).nextStartedActivity)

        repeat(2) { runCatching { api.updateMobileLocationCheckForEndRide(position("J-1")).blockingGet() } }
        assertEquals(3, KotlinUtility.eventQueue.size)
        assertTrue(KotlinUtility.eventQueue.last().endsWith("shared/api/v1/track-ride-real-time"))
        val next = shadowOf(app).nextStartedActivity
        assertEquals(ActionsActivity::class.java.name, next.component!!.className)
        assertEquals(FragmentConstants.serverDownDialogFragmentName, next.getStringExtra("OPEN_FRAG"))
        assertNull(shadowOf(app).nextStartedActivity)

        server.stop()
        val down = api.handleEvent(emptyList()).execute()
        assertEquals(503, down.code())
        assertEquals(700, JSONObject(down.errorBody()!!.string()).getInt("status"))
        assertNull(shadowOf(app).nextStartedActivity)
        assertFalse(LocalStorage.getInstance(app).token.isNullOrEmpty())
    }
}

package app.talvelor.bike.ui.stories

import android.app.Activity
import java.time.Duration
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import app.talvelor.bike.R
import app.talvelor.bike.models.LastUserLocation
import app.talvelor.bike.models.User
import app.talvelor.bike.models.stories.StoryTouchPoint
import app.talvelor.bike.util.LocalStorage
import app.talvelor.bike.TestHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer

/** The stories screen of a touch point, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class StoriesActivityTest {

    /**
     * Assigned in signIn before every test and read by the tests and by stop.
     */
    private lateinit var server: StandInServer

    @Before
    fun signIn() {
        server = TestHost.start()
        val app = RuntimeEnvironment.getApplication()
        val storage = LocalStorage.getInstance(app)
        storage.saveUser(User().apply { id = "52"; accessToken = "Bearer rider-52" })
        storage.saveLastUserLocation(LastUserLocation(12.97, 77.59))
        // The tests check this language against the request's Accept-Language header and the
        // "Hindi" label.
        storage.setLanguage("hi")
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-52")
    }

    @After
    fun stop() {
        // noServerClosesTheScreen has already stopped the server, so any failure here is
        // swallowed. Each listed class's static instance field is then nulled by reflection, so
        // the next Application gets fresh instances.
        runCatching { server.stop() }
        // the app's singletons outlive this test's Application (see notes/social.md)
        for ((cls, field) in listOf(
            "com.yariksoffice.lingver.Lingver" to "instance", "app.talvelor.bike.util.LocalStorage" to "instance",
            "app.talvelor.bike.ui.locationService.LocationHelper" to "instance", "app.talvelor.bike.roomDb.AppDatabase" to "instance",
        )) Class.forName(cls).getDeclaredField(field).apply { isAccessible = true }.set(null, null)
    }

    /**
     * Passes a label naming what is awaited, plus the condition, to Screens.waitFor.
     */
    private fun await(what: String, condition: () -> Boolean) = app.talvelor.bike.Screens.waitFor(what, condition)

    /**
     * setup() drives the activity through create, start and resume before it is returned.
     */
    private fun launch(touchPoint: StoryTouchPoint) = Robolectric.buildActivity(
        StoriesActivity::class.java,
        StoriesActivity.createIntent(RuntimeEnvironment.getApplication(), touchPoint)
    ).setup().get()

    /** The group of the touch point opens in the user's language, with a bar per page and its button. */
    @Test
    fun storiesOfATouchPointOpenInTheUsersLanguage() {
        val activity = launch(StoryTouchPoint.TYPE_RENTAL_ONBOARDING)
        val language = activity.findViewById<TextView>(R.id.tvLanguage)!!
        // A filled language label is taken as the sign that the stories have loaded.
        await("stories") { language.text.isNotEmpty() }

        assertEquals("Hindi", language.text.toString())
        assertEquals(View.VISIBLE, language.visibility)
        assertEquals("Start renting", activity.findViewById<TextView>(R.id.btnAction)!!.text.toString())
        // The rental onboarding group is expected to hold three pages, one bar each.
        assertEquals(3, activity.findViewById<MultiProgressBar>(R.id.multiProgressBar)!!.count)
        // single() also asserts that the stories were requested exactly once.
        assertEquals("hi", server.received("chome/api/v1/get-app-stories/").single().header("Accept-Language"))

        // the action button ends the stories with RESULT_OK
        app.talvelor.bike.Screens.tap(activity.findViewById<View>(R.id.btnAction)!!)
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    /** Without an answer from the server the screen closes instead of staying blank. */
    @Test
    fun noServerClosesTheScreen() {
        // Stopped before launch, so the stories request finds no server.
        runCatching { server.stop() }
        val activity = launch(StoryTouchPoint.TYPE_ONDC_ONBOARDING)
        // The close is waited for, not checked at once, because it follows the failed request.
        await("close") { activity.isFinishing }
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }
}

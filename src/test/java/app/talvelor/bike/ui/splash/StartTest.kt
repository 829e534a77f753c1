package app.talvelor.bike.ui.splash

import app.talvelor.bike.Screens
import app.talvelor.bike.TestHost
import app.talvelor.bike.ui.dashboard.MapWithJourneyActivity
import app.talvelor.bike.ui.language.ChooseLanguageActivity
import app.talvelor.bike.ui.onboarding.OnBoardingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The start (README): the launcher that the manifest names, in the Application that Robolectric
 * creates from the manifest (its Hilt graph, the native settings), with the stand-in server running.
 * Each screen that a screen starts is opened in turn; the one reached is printed (its texts) and
 * drawn to target/start.png (robolectric.properties: native graphics, so that views draw).
 */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    @After
    fun forgetTheProcess() = TestHost.resetAppSingletons()

    /** A new user (nothing stored): the language screen first; English chosen, the sign-in. */
    @Test
    fun launcherHandsANewUserOnToTheSignIn() {
        TestHost.start()
        val language = Screens.launch()
        assertEquals(ChooseLanguageActivity::class.java, language.javaClass)
        Screens.waitFor("the languages") { "English" in Screens.texts(language) }
        Screens.tap(language, "English")
        Screens.tap((language as ChooseLanguageActivity).binding!!.btConfirm)
        val activity = Screens.follow(language)
        val texts = report(activity, "start.png")
        assertEquals(OnBoardingActivity::class.java, activity.javaClass)
        assertTrue(texts.toString(), texts.contains("Enter your mobile number"))
    }

    /**
     * A rider who signed in earlier (the stand-in server knows the rider, the device keeps the
     * sign-in): the launcher leads to the home, which loads the cards for the rider's GPS fix.
     */
    @Test
    fun launcherTakesAReturningRiderHome() {
        val server = TestHost.start()
        val activity = Screens.home(server)
        val texts = report(activity, "start-home.png")
        assertEquals(MapWithJourneyActivity::class.java, activity.javaClass)
        assertTrue(texts.toString(), texts.containsAll(listOf("Home", "Help")))
        val assets = server.received("chome/api/v3/home-page-assets").last().json()
        assertEquals(TestHost.RIDER_LATITUDE, assets.get("latitude").asDouble, 1e-6)
    }

    /** Prints the screens opened and the texts of the one reached, and draws it to target/[shot]. */
    private fun report(activity: android.app.Activity, shot: String): List<String> {
        Screens.waitFor("the texts of ${activity.javaClass.simpleName}") { Screens.texts(activity).isNotEmpty() }
        Screens.settle(3000) // the splash's own animation ends
        val texts = Screens.texts(activity)
        println("Screens: " + Screens.opened.joinToString(" -> "))
        println("Texts shown: " + texts.joinToString(" | "))
        Screens.screenshot(activity, shot)
        return texts
    }
}

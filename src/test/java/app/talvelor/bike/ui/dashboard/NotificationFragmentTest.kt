/*
 * Each test starts a local server, signs in a rider whose notifications are stored under id "501",
 * and queues notifications for that rider through SocialRoutes. It then opens ActionsActivity on
 * the notification screen through the "OPEN_FRAG" extra and polls the rendered texts with
 * SocialScreens until the server's data shows up. The first test checks the order of the list, the
 * activity that a tap starts, and which entry the server marks as viewed. The @After step stops
 * the server and resets the app singletons, so the next test starts from a clean process.
 */
package app.talvelor.bike.ui.dashboard

import android.content.Intent
import app.talvelor.bike.TestHost
import app.talvelor.bike.appConstants.FragmentConstants
import app.talvelor.bike.ui.NotificationActivity
import app.talvelor.bike.ui.SocialScreens
import app.talvelor.bike.ui.onboarding.AccountTestSupport
import app.talvelor.bike.util.LocalStorage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.server.SocialRoutes
import standin.server.StandInServer

/** The notification list (its screen key, FragmentConstants.notificationFragmentName): two listed, one opened and marked read; one with an empty title listed too. */
@RunWith(RobolectricTestRunner::class)
class NotificationFragmentTest {

    /**
     * Each test assigns this as its first step, because stop() reads it even when a test fails.
     */
    private lateinit var server: StandInServer

    @After
    fun stop() {
        server.stop()
        TestHost.resetAppSingletons()
    }

    /**
     * This suppression covers the unchecked cast of server.state to a per-rider list of maps.
     */
    @Suppress("UNCHECKED_CAST")
    @Test
    fun twoNotificationsAreListedAndTheOneOpenedIsMarkedRead() {
        server = TestHost.start()
        val app = RuntimeEnvironment.getApplication()
        AccountTestSupport.signedInRider(server, LocalStorage.getInstance(app))
        SocialRoutes.notify(server, "501", "Weekend offer", "Rides at half price this weekend", "http://127.0.0.1:8089/offers/weekend")
        // The empty link gives this second notification nothing to open.
        SocialRoutes.notify(server, "501", "Your refund is on its way", "The deposit comes back in 3 days", "")

        val intent = Intent(app, ActionsActivity::class.java).putExtra("OPEN_FRAG", FragmentConstants.notificationFragmentName)
        val screens = SocialScreens(Robolectric.buildActivity(ActionsActivity::class.java, intent).setup().get())
        // The test waits for the second title, so both entries are rendered before it checks their
        // order.
        screens.waitFor("the notifications") { "Your refund is on its way" in screens.texts() }
        // dropWhile skips any texts that come before the first title, and take(2) checks that its
        // body is the next text shown.
        assertEquals(listOf("Weekend offer", "Rides at half price this weekend"),
            screens.texts().dropWhile { it != "Weekend offer" }.take(2))

        screens.clickText("Weekend offer")
        val opened = shadowOf(screens.activity).nextStartedActivity
        assertEquals(NotificationActivity::class.java.name, opened.component!!.className)
        // The tapped notification's link travels to NotificationActivity in "urlToLoad".
        assertEquals("http://127.0.0.1:8089/offers/weekend", opened.getStringExtra("urlToLoad"))
        // Index 0 is "Weekend offer", the first notification queued for rider 501.
        val list = (server.state["social.notifications"] as Map<String, List<Map<String, Any?>>>)["501"]!!
        // The read mark reaches the server after the tap, so the test polls for it instead of
        // checking it once.
        screens.waitFor("the read mark") { list[0]["viewed"] == true }
        // The notification that was not tapped keeps "viewed" false.
        assertEquals(false, list[1]["viewed"])
    }

    @Test
    fun aNotificationWithAnEmptyTitleIsListed() {
        server = TestHost.start()
        val app = RuntimeEnvironment.getApplication()
        AccountTestSupport.signedInRider(server, LocalStorage.getInstance(app))
        SocialRoutes.notify(server, "501", "", "Your ride receipt is ready", "")

        val intent = Intent(app, ActionsActivity::class.java).putExtra("OPEN_FRAG", FragmentConstants.notificationFragmentName)
        val screens = SocialScreens(Robolectric.buildActivity(ActionsActivity::class.java, intent).setup().get())
        // The body must still appear even though the title is empty.
        screens.waitFor("the notification") { "Your ride receipt is ready" in screens.texts() }
    }
}

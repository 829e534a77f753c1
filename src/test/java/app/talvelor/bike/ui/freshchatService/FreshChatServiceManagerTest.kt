package app.talvelor.bike.ui.freshchatService

import android.provider.Settings
import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.models.LastUserLocation
import app.talvelor.bike.models.User
import app.talvelor.bike.util.LocalStorage
import com.freshchat.consumer.sdk.Freshchat
import app.talvelor.bike.TestHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** What the support chat is opened with: the properties that tell the agent where the user comes from. */
@RunWith(RobolectricTestRunner::class)
class FreshChatServiceManagerTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun signIn() {
        TestHost.start().stop()
        val storage = LocalStorage.getInstance(app)
        storage.saveUser(User().apply { id = "96"; name = "Kiran"; phone = "9000000096"; accessToken = "Bearer rider-96" })
        storage.saveLastUserLocation(LastUserLocation(12.97, 77.59))
        storage.setLanguage("kn")
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-96")
    }

    @After
    fun stop() {
        Freshchat.resetUser(app)
        // the app's singletons outlive this test's Application (see notes/social.md)
        for ((cls, field) in listOf(
            "com.yariksoffice.lingver.Lingver" to "instance", "app.talvelor.bike.util.LocalStorage" to "instance",
            "app.talvelor.bike.ui.locationService.LocationHelper" to "instance", "app.talvelor.bike.roomDb.AppDatabase" to "instance",
        )) Class.forName(cls).getDeclaredField(field).apply { isAccessible = true }.set(null, null)
    }

    private fun chatOpenedWith(block: () -> Unit): Map<String, String> {
        Freshchat.resetUser(app)
        block()
        return HashMap(Freshchat.getInstance(app).userProperties)
    }

    @Test
    fun theSourceDecidesWhichIdIsSentAndTheJourneyFallsBackToTheRides() {
        // a transaction chat carries the transaction id, a FAQ chat the question id, others no id
        val txn = chatOpenedWith { FreshChatServiceManager.redirect(source = "txn", id = "T-9") }
        assertEquals("T-9", txn["cf_txn_id"])
        assertEquals("-", txn["cf_bike_name"])
        assertEquals("-", txn["cf_reservation_id"])
        assertEquals("kn", txn["cf_user_language"])
        val faq = chatOpenedWith { FreshChatServiceManager.redirect(source = "FAQ", id = "12") }
        assertEquals("12", faq["cf_question_id"])
        val lease = chatOpenedWith { FreshChatServiceManager.redirect(source = "lease", id = "77") }
        assertFalse(lease.values.contains("77"))

        // no ride: "-"; the ride's journey otherwise, unless the caller names one
        YuluConsumerApplication.getInstance().journeyId = "0"
        assertEquals("-", chatOpenedWith { FreshChatServiceManager.redirect("END_RIDE") }["cf_journey_id"])
        YuluConsumerApplication.getInstance().journeyId = "5501"
        assertEquals("5501", chatOpenedWith { FreshChatServiceManager.redirect("END_RIDE") }["cf_journey_id"])
        assertEquals("6602", chatOpenedWith { FreshChatServiceManager.redirect("END_RIDE", journeyId = "6602") }["cf_journey_id"])

        // a WYNN chat carries the reservation as its order too, and the bike and issue
        val wynn = chatOpenedWith { FreshChatServiceManager.redirect("WYNN", reservationId = "R-3", bikeName = "Y-12", type = "brakes") }
        assertEquals(listOf("R-3", "R-3", "Y-12", "brakes", "WYNN"),
            listOf(wynn["cf_reservation_id"], wynn["cf_order_id"], wynn["cf_bike_name"], wynn["cf_type"], wynn["cf_source"]))
    }
}

/*
 * Runs HelpAndSupportActivity against a local server with a signed-in rider. Setup registers the
 * rider's session token and user record in the server's state, saves the same user in LocalStorage
 * with a Mumbai-area location, push token and English, then builds the activity. One test walks
 * the FAQ from a category down to an answer, likes the answer and opens the support chat. The
 * other types into the search box. Teardown stops the server and clears the app's singletons by
 * reflection.
 */
package app.talvelor.bike.ui.helpAndSupport

import android.app.Activity
import java.time.Duration
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.ViewGroup
import android.provider.Settings
import android.view.View
import app.talvelor.bike.models.LastUserLocation
import app.talvelor.bike.models.User
import app.talvelor.bike.roomDb.entity.Faq_questions
import app.talvelor.bike.ui.SocialScreens
import app.talvelor.bike.ui.cropper.CropImage
import app.talvelor.bike.ui.helpAndSupport.fragments.FirstCategoryListFragment
import app.talvelor.bike.ui.helpAndSupport.fragments.SearchInHelpAndSupportFragment
import app.talvelor.bike.util.LocalStorage
import com.freshchat.consumer.sdk.Freshchat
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
import java.io.File

/** Help and support: the FAQ from the server, the support chat, an issue report, the tickets, the search. */
@RunWith(RobolectricTestRunner::class)
class HelpAndSupportTest {

    private lateinit var server: StandInServer
    private lateinit var activity: HelpAndSupportActivity

    @Before
    fun signIn() {
        server = TestHost.start()
        // the rider as the server knows them (their session token)
        @Suppress("UNCHECKED_CAST")
        (server.state["account.tokens"] as MutableMap<String, String>)["rider-63"] = "63"
        // The id and phone here match the User saved below; the chat test later expects this phone
        // in cf_phone.
        @Suppress("UNCHECKED_CAST")
        (server.state["account.users"] as MutableMap<String, Any?>)["63"] = mutableMapOf<String, Any?>("id" to "63", "phone" to "9000000063")
        val app = RuntimeEnvironment.getApplication()
        val storage = LocalStorage.getInstance(app)
        // The token after "Bearer " is the key registered in account.tokens above, which ties this
        // device's user to server user "63".
        storage.saveUser(User().apply { id = "63"; name = "Meera"; phone = "9000000063"; accessToken = "Bearer rider-63" })
        // With this location saved, the first test expects FAQ_CITY to read Mumbai once the FAQ
        // has loaded.
        storage.saveLastUserLocation(LastUserLocation(19.07, 72.88))
        storage.setFcmToken("fcm-63")
        // Every text the tests wait for or compare is English, which follows from this setting.
        storage.setLanguage("en")
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-63")
        // as the home's help tab opens it (HelpAndSupportLauncher)
        activity = Robolectric.buildActivity(HelpAndSupportActivity::class.java).setup().get()
    }

    @After
    fun stop() {
        // The server stops first; the singletons are then cleared, because they would otherwise
        // outlive this test's Application.
        server.stop()
        // the app's singletons outlive this test's Application (see notes/social.md)
        for ((cls, field) in listOf(
            "com.yariksoffice.lingver.Lingver" to "instance", "app.talvelor.bike.util.LocalStorage" to "instance",
            "app.talvelor.bike.ui.locationService.LocationHelper" to "instance", "app.talvelor.bike.roomDb.AppDatabase" to "instance",
        )) Class.forName(cls).getDeclaredField(field).apply { isAccessible = true }.set(null, null)
    }

    /**
     * Delegates to Screens.waitFor, which keeps running the main looper until the condition holds
     * or gives up with the message.
     */
    private fun await(what: String, condition: () -> Boolean) = app.talvelor.bike.Screens.waitFor(what, condition)

    /**
     * single() throws unless exactly one fragment of type T is attached, so each call also checks
     * that no stale copy is left.
     */
    private inline fun <reified T> shown(): T =
        activity.supportFragmentManager.fragments.filterIsInstance<T>().single()

    private fun firstScreenLoaded(): FirstCategoryListFragment {
        val first = shown<FirstCategoryListFragment>()
        // Waits until the categories have arrived, so the search opened next starts from a loaded
        // first screen.
        await("FAQ") { first.categoryList.isNotEmpty() }
        return first
    }

    /**
     * The job: the FAQ of the rider's city, a category's sub-categories, then a question's answer;
     * the support chat as the rider (a vehicle issue reported: ReportFromHomeTest).
     */
    @Test
    fun aRiderFindsAnAnswerAndChats() {
        val screens = SocialScreens(activity)
        screens.waitFor("the FAQ") { "Rides" in screens.texts() }
        // Read straight from the device preferences, which checks the city stored for the FAQ and
        // not only what is shown.
        assertEquals("Mumbai", LocalStorage.getInstance(activity).devicePrefs.getString("FAQ_CITY", null))

        screens.clickText("Rides")
        // Each click loads the next level asynchronously, so every step waits for a text of the
        // new list before clicking.
        screens.waitFor("sub-categories") { "Ending a ride" in screens.texts() }
        assertTrue("Unlocking a vehicle" in screens.texts())
        screens.clickText("Unlocking a vehicle")
        screens.waitFor("questions") { "The vehicle does not unlock" in screens.texts() }
        screens.clickText("The vehicle does not unlock")
        screens.waitFor("the answer") { "Scan the QR code again with Bluetooth on, close to the vehicle." in screens.texts() }
        // the answer helped: the thanks shows in place of the question
        screens.click("iv_like")
        assertTrue("Thank you for letting us know" in screens.texts())
        // Three back presses, each followed by settle, undo the three clicks above so that "Chat
        // with us" is on screen again.
        repeat(3) { activity.onBackPressedDispatcher.onBackPressed(); screens.settle() }

        screens.clickText("Chat with us")
        // Opening the chat copies the stored user into Freshchat: its first name and its phone,
        // sent as the cf_phone property.
        assertEquals("Meera", Freshchat.getInstance(activity).user.firstName)
        assertEquals("9000000063", Freshchat.getInstance(activity).userProperties["cf_phone"])
    }

    /** The search finds stored questions by their keywords; repeated misses show the no-results view. */
    @Test
    fun searchFindsQuestionsByKeywordAndTellsOfMisses() {
        val first = firstScreenLoaded()
        // Index 0 with "SEARCH" opens the search screen; the 50 ms idle lets that fragment
        // transaction run before shown() looks for it.
        first.onItemSelected(0, "SEARCH")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        val search = shown<SearchInHelpAndSupportFragment>()

        search.binding.etSearch.setText("refund")
        await("results") { search.searchResults.isNotEmpty() }
        // "refund" does not appear in the question's text, so this match can come only from the
        // question's keywords.
        assertEquals(listOf("Why was my deposit deducted?"), search.searchResults.map { (it as Faq_questions).text })

        // Three different missing terms, with the looper idled after each, make the repeated
        // misses that bring up the no-results view.
        for (i in 1..3) {
            search.binding.etSearch.setText("zzz$i")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        await("no results") { search.binding.noResultsView.visibility == View.VISIBLE }
        // The results list is empty too, so the view is not shown over stale matches.
        assertTrue(search.searchResults.isEmpty())
    }
}

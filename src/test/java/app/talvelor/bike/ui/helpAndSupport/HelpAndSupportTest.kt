package app.talvelor.bike.ui.helpAndSupport

import android.os.Looper
import android.provider.Settings
import android.view.View
import app.talvelor.bike.models.LastUserLocation
import app.talvelor.bike.models.User
import app.talvelor.bike.roomDb.AppDatabase
import app.talvelor.bike.roomDb.entity.Faq_questions
import app.talvelor.bike.roomDb.entity.Faq_top_question
import app.talvelor.bike.ui.helpAndSupport.fragments.FirstCategoryListFragment
import app.talvelor.bike.ui.helpAndSupport.fragments.SearchInHelpAndSupportFragment
import app.talvelor.bike.util.LocalStorage
import com.freshchat.consumer.sdk.Freshchat
import io.reactivex.schedulers.Schedulers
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

/** Help and support: the FAQ from the server, the support chat, the search; against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class HelpAndSupportTest {

    private lateinit var server: StandInServer
    private lateinit var activity: HelpAndSupportActivity

    @Before
    fun signIn() {
        server = TestHost.start()
        val app = RuntimeEnvironment.getApplication()
        val storage = LocalStorage.getInstance(app)
        storage.saveUser(User().apply { id = "63"; name = "Meera"; phone = "9000000063"; accessToken = "Bearer rider-63" })
        storage.saveLastUserLocation(LastUserLocation(19.07, 72.88))
        storage.setFcmToken("fcm-63")
        storage.setLanguage("en")
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-63")
        // resumed but not laid out: the FAQ grid's row layout can't be inflated yet (notes/social.md)
        activity = Robolectric.buildActivity(HelpAndSupportActivity::class.java).create().start().resume().get()
    }

    @After
    fun stop() {
        server.stop()
        // the app's singletons outlive this test's Application (see notes/social.md)
        for ((cls, field) in listOf(
            "com.yariksoffice.lingver.Lingver" to "instance", "app.talvelor.bike.util.LocalStorage" to "instance",
            "app.talvelor.bike.ui.locationService.LocationHelper" to "instance", "app.talvelor.bike.roomDb.AppDatabase" to "instance",
        )) Class.forName(cls).getDeclaredField(field).apply { isAccessible = true }.set(null, null)
    }

    private fun await(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private inline fun <reified T> shown(): T =
        activity.supportFragmentManager.fragments.filterIsInstance<T>().single()

    private fun firstScreenLoaded(): FirstCategoryListFragment {
        val first = shown<FirstCategoryListFragment>()
        await("FAQ") { first.categoryList.isNotEmpty() }
        return first
    }

    /** The first screen: the city's top questions, then the FAQ tables stored and their top categories in the grid. */
    @Test
    fun firstScreenShowsTopQuestionsAndTheFaqOfTheCity() {
        val first = firstScreenLoaded()

        assertEquals(listOf("Rides", "Payments and wallet"), first.categoryList.map { (it as app.talvelor.bike.roomDb.entity.Faq_categories).text })
        val top = first.categoryItems.filterIsInstance<Faq_top_question>()
        assertEquals(3, top.size)
        assertTrue(first.categoryItems.contains("Recommended help"))
        val request = server.received("chome/api/v2/faq-tables").single()
        assertEquals("19.07", request.query["latitude"])
        assertEquals("en", request.query["locale"])
        assertEquals("Mumbai", LocalStorage.getInstance(activity).devicePrefs.getString("FAQ_CITY", null))
        assertEquals(4, AppDatabase.getInstance(activity.application).helpSupportDao().getCountFaqQuestion().subscribeOn(Schedulers.io()).blockingGet())
    }

    /** The chat row opens the support chat with the user's details and the help screen as its source. */
    @Test
    fun chatRowOpensTheSupportChatWithTheUser() {
        val first = firstScreenLoaded()
        first.onItemSelected(1, "CHAT")

        val chat = Freshchat.getInstance(activity).userProperties
        assertEquals("FAQ", chat["cf_source"])
        assertEquals("9000000063", chat["cf_phone"])
        assertEquals("63", chat["cf_user_id"])
        assertEquals("19.07", chat["cf_latitude"])
        assertEquals("Meera", Freshchat.getInstance(activity).user.firstName)
    }

    /** The search finds stored questions by their keywords; repeated misses show the no-results view. */
    @Test
    fun searchFindsQuestionsByKeywordAndTellsOfMisses() {
        val first = firstScreenLoaded()
        first.onItemSelected(0, "SEARCH")
        shadowOf(Looper.getMainLooper()).idle()
        val search = shown<SearchInHelpAndSupportFragment>()

        search.binding.etSearch.setText("refund")
        await("results") { search.searchResults.isNotEmpty() }
        assertEquals(listOf("Why was my deposit deducted?"), search.searchResults.map { (it as Faq_questions).text })

        for (i in 1..3) {
            search.binding.etSearch.setText("zzz$i")
            shadowOf(Looper.getMainLooper()).idle()
        }
        await("no results") { search.binding.noResultsView.visibility == View.VISIBLE }
        assertTrue(search.searchResults.isEmpty())
    }
}

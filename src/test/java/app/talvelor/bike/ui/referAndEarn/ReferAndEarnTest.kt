/*
 * Signs a user in by writing local storage directly, creates ReferAndEarnActivity only to obtain
 * view models from its ViewModelProvider, and drives those view models and ReferAndEarnRepo
 * against the server. Each check pairs a view model's state with what the server received: query,
 * header or JSON body. @Before must save the user, location, FCM token, language and ANDROID_ID
 * before the activity is created. @After stops the server and clears static instance fields by
 * reflection, so the next test gets new singletons.
 */
package app.talvelor.bike.ui.referAndEarn

import android.os.Looper
import java.time.Duration
import android.provider.Settings
import androidx.lifecycle.ViewModelProvider
import app.talvelor.bike.models.LastUserLocation
import app.talvelor.bike.models.User
import app.talvelor.bike.ui.referAndEarn.viewmodel.CreateReferralViewModel
import app.talvelor.bike.ui.referAndEarn.viewmodel.LeaderboardViewModel
import app.talvelor.bike.ui.referAndEarn.viewmodel.ReferralBenefitsViewModel
import app.talvelor.bike.ui.referAndEarn.viewmodel.ReferralsListViewModel
import app.talvelor.bike.util.LocalStorage
import app.talvelor.bike.TestHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer

/**
 * Refer and earn against the stand-in server, through the view models that ReferAndEarnActivity's
 * Hilt factory makes (the activity is only created: its Compose screens can't draw the
 * placeholder drawables yet, see notes/social.md).
 */
@RunWith(RobolectricTestRunner::class)
class ReferAndEarnTest {

    private lateinit var server: StandInServer
    /**
     * The activity is only created, never started; it serves as the owner that holds the view
     * models.
     */
    private lateinit var activity: ReferAndEarnActivity

    @Before
    fun signIn() {
        server = TestHost.start()
        val app = RuntimeEnvironment.getApplication()
        val storage = LocalStorage.getInstance(app)
        // The access token already includes the "Bearer " prefix, and the header check in the
        // first test expects it exactly as saved.
        storage.saveUser(User().apply { id = "41"; name = "Asha"; phone = "9000000041"; accessToken = "Bearer referrer-41" })
        // These match the coordinates passed to the view models below, so either source gives a
        // latitude of "12.97".
        storage.saveLastUserLocation(LastUserLocation(12.97, 77.59))
        storage.setFcmToken("fcm-41")
        storage.setLanguage("en")
        // a device has an ANDROID_ID; Robolectric's has none until one is set
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-41")
        activity = Robolectric.buildActivity(ReferAndEarnActivity::class.java).create().get()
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

    /**
     * Delegates to Screens.waitFor; the label names what is awaited.
     */
    private fun await(what: String, condition: () -> Boolean) = app.talvelor.bike.Screens.waitFor(what, condition)

    /**
     * Because T is reified, model<T>() can pass its class; within one test, the same activity
     * returns the same instance for the same T.
     */
    private inline fun <reified T : androidx.lifecycle.ViewModel> model() = ViewModelProvider(activity)[T::class.java]

    /** The first screen: the user's code (ReferAndEarnRepo, as ReferralBenefitsFragment makes it) and the benefits. */
    @Test
    fun benefitsPageGetsTheUsersCodeAndBenefits() {
        val repo = ReferAndEarnRepo(activity)
        var code: String? = null
        // observeForever lets the LiveData deliver without a lifecycle owner, so the code is
        // captured as soon as it is posted.
        repo.referralCodeLiveData.observeForever { code = it }
        val model = model<ReferralBenefitsViewModel>()
        model.fetchReferralBenefits(12.97, 77.59)
        // Waits for both results, because the code comes from a separate call and the benefits
        // alone do not prove that call returned.
        await("benefits and code") { model.state.value.benefitsResponse != null && code != null }

        val benefits = model.state.value.benefitsResponse!!
        // There are two benefits, in server order.
        assertEquals(listOf("shared", "rental"), benefits.referralBenefits.map { it.serviceType })
        // the benefits carry the code that the referral-code call gave this user
        assertEquals(code, benefits.referralBenefits[0].referralId)
        assertEquals(code, repo.referralCodeResponse!!.referalCode)
        val request = server.received("chome/api/v2/referral-benefits").single()
        assertEquals("android", request.query["sourcetype"])
        assertEquals("12.97", request.query["latitude"])
        assertEquals("Bearer referrer-41", request.header("Authorization"))
        // The referral-code call sends latitude in its JSON body, not in the query.
        assertEquals("12.97", server.received("s/auth/api/v1/user-referal-code").single().json()["latitude"].asString)
    }

    /** Referring a friend sends "+<code><number>"; the referral then heads the user's list and the leaderboard. */
    @Test
    fun referringAFriendListsTheReferralAndRanksTheUser() {
        val form = model<CreateReferralViewModel>()
        // The surrounding spaces are trimmed: the body below expects "Ravi".
        form.onNameChange("  Ravi ")
        // The inner space is dropped and "+91" is prepended, so "98765 43210" becomes
        // "+919876543210".
        form.onPhoneChange("98765 43210")
        // 41L matches the saved user id "41" and the userId expected in the body.
        form.createReferral(1, 41L, 12.97, 77.59)
        // Also waits for isSubmitting to clear, so the toastMessage read below is final.
        await("referral") { server.received("auth/api/v1/create-user-referrals").size == 1 && !form.uiState.value.isSubmitting }

        val body = server.received("auth/api/v1/create-user-referrals").single().json()
        assertEquals("+919876543210", body["phone"].asString)
        assertEquals("Ravi", body["name"].asString)
        assertEquals(41L, body["userId"].asLong)
        assertNull(form.uiState.value.toastMessage)

        val list = model<ReferralsListViewModel>()
        list.fetchReferrals(12.97, 77.59)
        // The list must now contain the referral just created, and filteredReferralsList holds
        // exactly that one entry.
        await("referrals") { list.uiState.value.filteredReferralsList.isNotEmpty() }
        assertEquals(listOf("Ravi"), list.uiState.value.filteredReferralsList.map { it.title })
        assertEquals("+91", list.uiState.value.filteredReferralsList[0].countryCode)

        val board = model<LeaderboardViewModel>()
        // No fetch call is made here; the data arrives after the model is created.
        await("leaderboard") { board.state.value.data != null }
        val mine = board.state.value.data!!.userReferralRankingDetails!!
        // With one referral, the user's rank is the string "1" and totalReferredTitle is the
        // number 1.
        assertEquals("1", mine.userRank)
        assertEquals(1, mine.totalReferredTitle)
        assertEquals(false, board.state.value.data!!.showEmptyDataPage)
    }
}

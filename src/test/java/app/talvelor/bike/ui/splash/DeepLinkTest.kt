package app.talvelor.bike.ui.splash

import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import app.talvelor.bike.R
import app.talvelor.bike.Screens
import app.talvelor.bike.TestHost
import app.talvelor.bike.ui.dashboard.ActionsActivity
import app.talvelor.bike.ui.dashboard.MapWithJourneyActivity
import app.talvelor.bike.ui.helpAndSupport.fragments.FirstCategoryListFragment
import app.talvelor.bike.ui.language.ChooseLanguageActivity
import app.talvelor.bike.ui.onboarding.OnBoardingActivity
import app.talvelor.bike.ui.onboarding.AccountTestSupport
import app.talvelor.bike.ui.referAndEarn.ReferAndEarnActivity
import app.talvelor.bike.ui.referAndEarn.ReferFromHomeTest
import app.talvelor.bike.util.LocalStorage
import app.talvelor.bike.util.Util
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Links the rider taps come in through the launcher's filter and BaseActivity.handleDeepLink. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkTest {

    @After
    fun forgetTheProcess() = TestHost.resetAppSingletons()

    /** With the home open, each link reaches the home as a new intent, which opens the link's screen. */
    @Test
    fun linksTakeARiderFromTheHomeToTheirScreens() {
        val server = TestHost.start()
        Screens.home(server)
        val tariff = Screens.link("https://links.rides.example/tariff")
        assertEquals(Screens.opened.toString(), ActionsActivity::class.java, tariff.javaClass)
        Screens.waitFor("the rate card of the rider's city") { Screens.texts(tariff).contains("Bengaluru") }
        assertEquals(TestHost.RIDER_LATITUDE.toString(), server.received("s/getTariffStats").last().query["lat"])
        val refer = Screens.link("https://links.rides.example/refer")
        assertEquals(Screens.opened.toString(), ReferAndEarnActivity::class.java, refer.javaClass)
        Screens.waitFor("the referral's benefits") { Screens.texts(refer).contains("BENEFITS") }
    }

    /** With the home open, the help link opens Help and support as the Help tab does; a misspelt name leaves the home's cards. */
    @Test
    fun theHelpLinkOpensHelpAndSupportFromTheHome() {
        val home = Screens.home(TestHost.start())
        assertEquals(home, Screens.link("https://links.rides.example/helpandsupport"))
        assertTrue("Quick ride" in Screens.texts(home) && "Help and support" !in Screens.texts(home))
        assertEquals(home, Screens.link("https://links.rides.example/helpAndSupport"))
        Screens.waitFor("Help and support with the server's categories") {
            home.supportFragmentManager.fragments.any { it is FirstCategoryListFragment && it.isResumed } &&
                Screens.texts(home).containsAll(listOf("Help and support", "Rides", "Payments and wallet"))
        }
    }

    /**
     * The app closed, a signed-in rider's link starts it: the new home opens the link's screen as
     * the open home does (the wallet with the server's balance, Help and support over the home, a
     * category tapped); a misspelt link stays on the home. Between links the rider swipes the app
     * away (the device ends its screens).
     */
    @Test
    fun aLinkThatStartsTheAppOpensItsScreen() {
        val server = TestHost.start()
        server.state["money.balance.9876500001"] = 342.75
        AccountTestSupport.signedInRider(server, LocalStorage.getInstance(RuntimeEnvironment.getApplication()))
        Screens.opened.clear()
        val wallet = Screens.link("https://links.rides.example/wallet")
        assertEquals(listOf("SplashActivity", "PermissionAndGpsActivity", "ParseDeepLinkActivity", "MapWithJourneyActivity",
            "ActionsActivity"), Screens.opened)
        Screens.waitFor("the wallet's balance") { "₹ 342.75" in Screens.texts(wallet) }
        val swipeAway = { ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).forEach { it.finish() } }
        swipeAway()
        val help = Screens.link("https://links.rides.example/helpAndSupport") as MapWithJourneyActivity
        assertTrue(help.intent.hasExtra("helpAndSupport")) // a new home, started by the link
        Screens.waitFor("Help and support with the server's categories, over the home") {
            help.supportFragmentManager.findFragmentById(R.id.rootContainer).let { it is FirstCategoryListFragment && it.isResumed } &&
                Screens.texts(help).containsAll(listOf("Help and support", "Rides", "Payments and wallet"))
        }
        Screens.tap(help, "Payments and wallet")
        val category = Screens.follow(help)
        Screens.waitFor("the category's questions") { "Why was my deposit deducted?" in Screens.texts(category) }
        swipeAway()
        val home = Screens.link("https://links.rides.example/walet") as MapWithJourneyActivity
        Screens.settle(3000)
        assertTrue("Quick ride" in Screens.texts(home) && "Help and support" !in Screens.texts(home))
        assertEquals(null, shadowOf(home).nextStartedActivity)
    }

    /** A new user's referral link leads to the sign-in, and the code waits there for the sign-up. */
    @Test
    fun aReferralLinkKeepsItsCodeForTheSignUp() {
        TestHost.start()
        // a new user's first start chooses the language first
        val language = Screens.link("https://links.rides.example/s/FRIEND42") as ChooseLanguageActivity
        Screens.waitFor("the languages") { "English" in Screens.texts(language) }
        Screens.tap(language, "English")
        Screens.tap(language.binding!!.btConfirm)
        val signIn = Screens.follow(language)
        assertEquals(OnBoardingActivity::class.java, signIn.javaClass)
        assertEquals("FRIEND42", LocalStorage.getInstance(RuntimeEnvironment.getApplication()).referralCode)
        Screens.waitFor("the sign-in") { Screens.texts(signIn).contains("Enter your mobile number") }
    }

    /**
     * Two riders share the referral page's card: each text's link (one the launcher's filter takes)
     * carries the rider's own code; once the phone is signed out, a new user who opens the second
     * rider's link reaches the sign-in (the phone keeps its language) with that code kept.
     */
    @Test
    fun aSharedReferralLinkKeepsTheRidersCodeForANewUser() {
        val server = TestHost.start()
        val storage = LocalStorage.getInstance(RuntimeEnvironment.getApplication())
        Screens.home(server)
        val first = ReferFromHomeTest.shareFromCard(Screens.link("https://links.rides.example/refer"))
        // a second rider signed in on the phone (the server knows them by their own token)
        AccountTestSupport.users(server)["502"] = LinkedHashMap(AccountTestSupport.users(server)["501"]!!).apply { put("id", "502") }
        @Suppress("UNCHECKED_CAST")
        (server.state["account.tokens"] as MutableMap<String, String>)["token-502"] = "502"
        storage.saveUser(storage.user.apply { id = "502"; accessToken = "token-502" })
        val second = ReferFromHomeTest.shareFromCard(Screens.link("https://links.rides.example/refer"))
        val code = ReferFromHomeTest.ridersLink(second, "502")
        assertNotEquals(ReferFromHomeTest.ridersLink(first, "501"), code)

        // signed out, the phone (its language kept) opens the link at the sign-in
        Util.logout(RuntimeEnvironment.getApplication())
        val signIn = Screens.link(Regex("https://links\\S+").find(second)!!.value)
        assertEquals(Screens.opened.toString(), OnBoardingActivity::class.java, signIn.javaClass)
        assertEquals(code, storage.referralCode)
        Screens.waitFor("the sign-in") { Screens.texts(signIn).contains("Enter your mobile number") }
    }
}

package app.talvelor.bike

import app.talvelor.bike.ui.onboarding.AccountTestSupport.Rider
import app.talvelor.bike.ui.onboarding.AccountTestSupport.users
import app.talvelor.bike.ui.onboarding.homeLoadsItsCards
import app.talvelor.bike.ui.onboarding.otpScreen
import app.talvelor.bike.util.KotlinUtility
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A phone of 360 by 740 dp, from the start: on each screen that the rider passes (the language, the number,
 * the OTP, the home, its tabs and a help category's list), a finger reaches every control shown (Screens.unreachable).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class SmallPhoneTest {

    @After
    fun stop() {
        KotlinUtility.selectedCountryCode = null
        TestHost.resetAppSingletons()
    }

    @Test
    fun aFingerReachesEachControlFromTheStart() {
        val r = Rider { users(it)["77"] = linkedMapOf("id" to "77", "full_name" to "Ravi K", "phone" to "9876543210", "phone_country_code" to "+91") }
        fun reached(where: String) {
            Screens.settle(1500)
            assertEquals(where, emptyList<String>(), Screens.unreachable(r.activity))
        }
        r.until("the languages") { "English" in Screens.texts(r.activity) }
        reached("the language screen")
        r.chooseLanguage("English")
        reached("the number screen")
        val otp = otpScreen(r, "9876543210")
        reached("the OTP screen")
        otp.binding.otpView.setOTP(r.server.state["account.otp.919876543210"] as String)
        r.tap(otp.binding.btnContinue)
        homeLoadsItsCards(r, "en")
        reached("the home")
        for ((tab, shows) in listOf("Money" to "Add money", "Profile" to "Ride history", "Help" to "Help and support")) {
            Screens.tap(r.activity, tab)
            Screens.waitFor("the $tab tab") { shows in Screens.texts(r.activity) }
            reached("the $tab tab")
        }
        // a list: a help category's questions
        Screens.tap(r.activity, "Rides")
        r.follow()
        r.until("the category's questions") { "Unlocking a vehicle" in Screens.texts(r.activity) }
        reached("the questions of a help category")
    }
}

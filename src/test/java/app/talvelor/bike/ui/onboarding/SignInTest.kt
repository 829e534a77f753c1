package app.talvelor.bike.ui.onboarding

import android.widget.TextView
import app.talvelor.bike.R
import app.talvelor.bike.TestHost
import app.talvelor.bike.ui.dashboard.MapWithJourneyActivity
import app.talvelor.bike.ui.onboarding.AccountTestSupport.Rider
import app.talvelor.bike.ui.onboarding.AccountTestSupport.users
import app.talvelor.bike.util.KotlinUtility
import app.talvelor.bike.util.LocalStorage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Types the number (one digit too many) and continues to the OTP screen, which asks for the SMS. */
internal fun otpScreen(r: Rider, number: String): OtpVerifyFragmentV2 {
    r.until("the number screen") { runCatching { r.fragment(UserExistsFragmentV2::class.java) }.isSuccess }
    val numberScreen = r.fragment(UserExistsFragmentV2::class.java).binding!!
    r.until("the country's length") { numberScreen.tieMobileNumber.filters.any { it is android.text.InputFilter.LengthFilter && it.max == number.length } }
    numberScreen.tieMobileNumber.setText(number + "9")
    assertEquals(number, numberScreen.tieMobileNumber.text.toString())
    assertTrue(numberScreen.btnContinue.isEnabled)
    r.tap(numberScreen.btnContinue)
    r.until("the OTP screen") { runCatching { r.fragment(OtpVerifyFragmentV2::class.java) }.isSuccess }
    val otp = r.fragment(OtpVerifyFragmentV2::class.java)
    r.until("the SMS") { r.server.state["account.otp.91$number"] != null }
    assertEquals("Enter the OTP sent to +91 $number", otp.binding.tvOtpDescription.text.toString())
    return otp
}

/** The home opened: its cards asked for in the language chosen. */
internal fun homeLoadsItsCards(r: Rider, language: String) {
    r.until("the home") { r.nextScreen() == MapWithJourneyActivity::class.java.name }
    r.follow()
    r.until("the home's cards") { r.server.received("chome/api/v3/home-page-assets").isNotEmpty() }
    assertEquals(language, r.server.received("chome/api/v3/home-page-assets").last().header("Accept-Language"))
    assertTrue(app.talvelor.bike.Screens.texts(r.activity).containsAll(listOf("Home", "Help")))
}

/**
 * Signing in and up from the launcher of a device with nothing stored: the language, the number
 * screen (its field takes the country's length), the OTP screen (a wrong code refused with the
 * server's message), then the home, which loads its cards in the language chosen.
 */
@RunWith(RobolectricTestRunner::class)
class SignInTest {

    @After
    fun stop() {
        KotlinUtility.selectedCountryCode = null
        TestHost.resetAppSingletons()
    }

    @Test
    fun riderSignsInWithTheOtpSent() {
        val r = Rider { users(it)["77"] = linkedMapOf("id" to "77", "full_name" to "Ravi K", "phone" to "9876543210", "phone_country_code" to "+91") }
        r.chooseLanguage("English")
        val otp = otpScreen(r, "9876543210")
        val sms = r.server.state["account.otp.919876543210"] as String
        otp.binding.otpView.setOTP(if (sms == "0000") "1111" else "0000")
        r.until("the refusal") { otp.binding.tvErrorMessage.text.toString() == "Incorrect OTP, 2 attempts left" }
        otp.binding.otpView.setOTP(sms)
        r.tap(otp.binding.btnContinue)
        homeLoadsItsCards(r, "en")
        val user = LocalStorage.getInstance(r.app).user
        assertEquals("Ravi", user.name)
        assertEquals("77", (r.server.state["account.tokens"] as Map<*, *>)[LocalStorage.getInstance(r.app).token])
    }

    @Test
    fun newNumberSignsUp() {
        val r = Rider()
        r.chooseLanguage("हिंदी")
        val otp = otpScreen(r, "9123456780")
        otp.binding.otpView.setOTP(r.server.state["account.otp.919123456780"] as String)
        homeLoadsItsCards(r, "hi")
        val id = LocalStorage.getInstance(r.app).user.id
        assertEquals("9123456780", users(r.server)[id]!!["phone"])
    }

    /** The number sent while the back end can't be reached (no connection, answered as a 503): the rider is told. */
    @Test
    fun anUnreachableServerIsSaid() {
        val r = Rider()
        r.chooseLanguage("English")
        r.until("the number screen") { runCatching { r.fragment(UserExistsFragmentV2::class.java) }.isSuccess }
        val numberScreen = r.fragment(UserExistsFragmentV2::class.java).binding!!
        r.until("the country's length") { numberScreen.tieMobileNumber.filters.any { it is android.text.InputFilter.LengthFilter && it.max == 10 } }
        numberScreen.tieMobileNumber.setText("9876543210")
        r.server.stop()
        r.tap(numberScreen.btnContinue)
        r.until("the message") { ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.tvToastMsg)?.text?.toString() == "Something went wrong, please try again" }
    }
}

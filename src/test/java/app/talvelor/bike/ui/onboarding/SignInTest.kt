package app.talvelor.bike.ui.onboarding

import android.app.Activity
import android.app.Instrumentation
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.talvelor.bike.R
import app.talvelor.bike.TestHost
import app.talvelor.bike.ui.dashboard.MapWithJourneyActivity
import app.talvelor.bike.ui.onboarding.AccountTestSupport.Rider
import app.talvelor.bike.ui.onboarding.AccountTestSupport.users
import app.talvelor.bike.ui.splash.SplashActivity
import app.talvelor.bike.util.KotlinUtility
import app.talvelor.bike.util.LocalStorage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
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

    /**
     * A new user's coupon link: signed up, the home applies its code and the promo sheet shows the
     * server's message; the phone turns and the system makes the sheet again with that message.
     */
    @Test
    fun aCouponLinksSheetIsMadeAgainWhenThePhoneTurns() {
        // the link's screen is the launcher's, whose filter takes the app's links
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://links.rides.example/coupon/pcode/FREERIDE/"))
        val r = Rider(link.setClassName("app.talvelor.bike", SplashActivity::class.java.name)) { it.state["home.promos"] = mapOf("FREERIDE" to "Your first ride is free") }
        r.chooseLanguage("English")
        val otp = otpScreen(r, "9123456780")
        otp.binding.otpView.setOTP(r.server.state["account.otp.919123456780"] as String)
        homeLoadsItsCards(r, "en")
        fun sheet(at: Activity) = (at as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<RideUnlockedBSDialog>().singleOrNull()
        r.until("the promo sheet") { sheet(r.activity)?.binding?.tvDescription?.text?.toString() == "Your first ride is free" }
        // the phone turns: the system keeps the home's state, takes the home down and makes it again from that state
        val home = r.activity
        val state = Bundle().also { Instrumentation().callActivityOnSaveInstanceState(home, it) }
        home.finish()
        val again = Robolectric.buildActivity(home.javaClass, home.intent).setup(state).get()
        r.until("the sheet made again") { sheet(again)?.binding?.tvDescription?.text?.toString() == "Your first ride is free" }
        assertEquals(1, r.server.received("s/uber-promo-apply").size)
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

package app.talvelor.bike.ui.onboarding

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.talvelor.bike.R
import app.talvelor.bike.TestHost
import app.talvelor.bike.ui.dashboard.MapWithJourneyActivity
import app.talvelor.bike.ui.onboarding.AccountTestSupport.Rider
import app.talvelor.bike.ui.onboarding.AccountTestSupport.users
import app.talvelor.bike.util.KotlinUtility
import app.talvelor.bike.util.LocalStorage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A rider with a password, on a device with nothing stored (the language chosen first): a wrong
 * password shows the server's message; "forgot password" sends an OTP, a wrong OTP shows the
 * server's message, the verified OTP opens the reset screen, the new password signs the rider in, and after signing
 * out the new password signs in again.
 */
@RunWith(RobolectricTestRunner::class)
class PasswordTest {

    @After
    fun stop() {
        KotlinUtility.selectedCountryCode = null
        TestHost.resetAppSingletons()
    }

    /** The password screen's view with this id (the screen's class is internal to the app). */
    private fun <T : View> passwordScreen(r: Rider, id: Int): T {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName("app.talvelor.bike.ui.onboarding.LoginWithPasswordFragment") as Class<Fragment>
        return r.fragment(cls).requireView().findViewById<T>(id)!!
    }

    private fun continueWithNumber(r: Rider) {
        r.until("the number screen") { runCatching { r.fragment(UserExistsFragmentV2::class.java) }.isSuccess }
        val numberScreen = r.fragment(UserExistsFragmentV2::class.java).binding!!
        numberScreen.tieMobileNumber.setText("9876543210")
        r.tap(numberScreen.btnContinue)
        r.until("the password screen") { runCatching { passwordScreen<View>(r, R.id.et_password) }.isSuccess }
    }

    @Test
    fun riderResetsAForgottenPasswordAndSignsInWithIt() {
        val r = Rider {
            users(it)["77"] = linkedMapOf("id" to "77", "full_name" to "Ravi K", "phone" to "9876543210",
                "phone_country_code" to "+91", "password" to "OldPass123")
        }
        r.chooseLanguage("English")
        continueWithNumber(r)
        r.settle()
        passwordScreen<EditText>(r, R.id.et_password).setText("WrongPass1")
        r.settle()
        r.tap(passwordScreen(r, R.id.btn_phone_continue))
        r.until("the refusal") { passwordScreen<TextView>(r, R.id.tv_error_message).text.toString() == "Incorrect password, please try again" }

        r.tap(passwordScreen(r, R.id.tv_forgot_password))
        val otp = r.fragment(OtpVerifyFragmentV2::class.java)
        r.until("the SMS") { r.server.state["account.otp.919876543210"] != null }
        val sms = r.server.state["account.otp.919876543210"] as String
        otp.binding.otpView.setOTP(if (sms == "0000") "1111" else "0000")
        r.until("the refusal of the OTP") { otp.binding.tvErrorMessage.text.toString() == "Incorrect OTP, 2 attempts left" }
        otp.binding.otpView.setOTP(sms)
        r.tap(otp.binding.btnContinue)
        r.until("the reset screen") { runCatching { r.fragment(ResetPasswordFragment::class.java) }.isSuccess }
        val reset = r.fragment(ResetPasswordFragment::class.java).binding
        reset.tieNewPassword.setText("NewPass456")
        reset.tieConfirmPassword.setText("NewPass456")
        r.settle()
        r.tap(reset.btnReset)
        r.until("the home") { r.nextScreen() == MapWithJourneyActivity::class.java.name }
        assertEquals("NewPass456", users(r.server)["77"]!!["password"])

        // signed out (as the app's logout leaves the device, its language kept), the new password signs in
        shadowOf(r.activity).nextStartedActivity
        LocalStorage.getInstance(r.app).clearAll()
        r.open(r.app.packageManager.getLaunchIntentForPackage(r.app.packageName)!!)
        continueWithNumber(r)
        r.settle()
        passwordScreen<EditText>(r, R.id.et_password).setText("NewPass456")
        r.settle()
        r.tap(passwordScreen(r, R.id.btn_phone_continue))
        r.until("the home again") { r.nextScreen() == MapWithJourneyActivity::class.java.name }
        assertEquals("77", LocalStorage.getInstance(r.app).user.id)
    }
}

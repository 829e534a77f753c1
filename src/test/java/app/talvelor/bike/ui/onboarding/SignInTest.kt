package app.talvelor.bike.ui.onboarding

import android.view.ContextThemeWrapper
import android.widget.Button
import app.talvelor.bike.R
import app.talvelor.bike.dialogs.countryCodeDialog.model.CountryCodeDataModel
import app.talvelor.bike.models.User
import app.talvelor.bike.ui.onboarding.AccountTestSupport.freshServer
import app.talvelor.bike.ui.onboarding.AccountTestSupport.waitUntil
import app.talvelor.bike.ui.onboarding.models.AuthenticateWithOTPRequest
import app.talvelor.bike.ui.onboarding.models.InitialPhoneCheckRequest
import app.talvelor.bike.ui.onboarding.models.OtpTriggeredResponse
import app.talvelor.bike.ui.onboarding.models.UserRequestV2
import app.talvelor.bike.ui.onboarding.viewmodel.OtpVerifyViewModel
import app.talvelor.bike.ui.onboarding.viewmodel.UserExistFragmentViewModel
import app.talvelor.bike.util.KotlinUtility
import com.google.android.material.textfield.TextInputEditText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.server.StandInServer

/**
 * Signing in with a phone number, through the view models the number and OTP screens
 * (UserExistsFragmentV2, OtpVerifyFragmentV2) use and the OTP screen's own encrypted request body.
 * (The screens themselves wait for EventBus's Android part: see the notes.)
 */
@RunWith(RobolectricTestRunner::class)
class SignInTest {

    private lateinit var server: StandInServer

    @Before
    fun start() {
        server = freshServer()
        @Suppress("UNCHECKED_CAST")
        (server.state["account.users"] as MutableMap<String, Any?>)["77"] = linkedMapOf<String, Any?>(
            "id" to "77", "full_name" to "Ravi K", "phone" to "9876543210", "phone_country_code" to "+91")
    }

    @After
    fun stop() {
        KotlinUtility.selectedCountryCode = null
        AccountTestSupport.forgetApplication()
    }

    /** The body OtpVerifyFragmentV2.verifyOtp sends for a typed OTP. */
    private fun otpBody(phone: String, countryCode: String, otp: String) =
        OtpVerifyFragmentV2().encryptRequest(UserRequestV2().apply {
            this.phone = phone
            this.phoneCountryCode = countryCode
            this.otp = otp
        })

    private fun sendLoginOtp(vm: OtpVerifyViewModel, phone: String): OtpTriggeredResponse {
        vm.requestLoginOtp(AuthenticateWithOTPRequest(phone, "+91", false))
        waitUntil("the OTP") { vm.loginOtpResponse.value !is Response.Loading && vm.loginOtpResponse.value != null }
        return (vm.loginOtpResponse.value as Response.Success).data
    }

    @Test
    fun riderSignsInWithTheOtpSent() {
        val numberScreen = UserExistFragmentViewModel(0)
        numberScreen.checkUserExist(InitialPhoneCheckRequest("9876543210", "+91"))
        waitUntil("the number check") { numberScreen.userStatusResult.value != null }
        val status = numberScreen.userStatusResult.value!!
        assertEquals("redirect_for_login_with_otp", status.tag)

        val otpScreen = OtpVerifyViewModel(0)
        val sent = sendLoginOtp(otpScreen, status.phone!!)
        assertEquals(2, sent.resendOtpCount)
        assertEquals(30, sent.otpSendTimer)

        val sms = server.state["account.otp.919876543210"] as String
        otpScreen.verifyOtp(otpBody(status.phone!!, status.phoneCountryCode!!, sms))
        waitUntil("the sign-in") { otpScreen.verifyOtpResponse.value is Response.Success }
        val user: User = (otpScreen.verifyOtpResponse.value as Response.Success).data
        assertEquals("77", user.id)
        assertEquals("Ravi K", user.userFullName)
        @Suppress("UNCHECKED_CAST")
        assertEquals("77", (server.state["account.tokens"] as Map<String, String>)[user.accessToken])
        // the code is used up
        assertEquals(null, server.state["account.otp.919876543210"])
    }

    /** A wrong OTP gives the server's message to the screen; the third wrong one drops the OTP. */
    @Test
    fun wrongOtpsAreRefusedThenTheOtpExpires() {
        val vm = OtpVerifyViewModel(0)
        sendLoginOtp(vm, "9876543210")
        val sms = server.state["account.otp.919876543210"] as String
        val wrong = if (sms == "0000") "1111" else "0000"
        val messages = (1..3).map {
            vm.verifyOtp(otpBody("9876543210", "+91", wrong))
            waitUntil("answer $it") { (vm.verifyOtpResponse.value as? Response.Error)?.errorMessage?.contains(if (it < 3) "${3 - it} attempts" else "new OTP") == true }
            (vm.verifyOtpResponse.value as Response.Error).errorMessage
        }
        assertEquals("Incorrect OTP, 2 attempts left", messages[0])
        assertEquals("Too many wrong attempts, please request a new OTP", messages[2])
        vm.verifyOtp(otpBody("9876543210", "+91", sms))
        waitUntil("the late right OTP") { (vm.verifyOtpResponse.value as? Response.Error)?.errorMessage == "Please request an OTP first" }
    }

    /** A number nobody has signs up with an OTP; a bad number shows the server's message on the number screen. */
    @Test
    fun newNumberGoesToSignUpAndBadNumberShowsTheMessage() {
        val vm = UserExistFragmentViewModel(0)
        vm.checkUserExist(InitialPhoneCheckRequest("9123456780", "+91"))
        waitUntil("the number check") { vm.userStatusResult.value != null }
        assertEquals("redirect_for_sign_up_with_otp", vm.userStatusResult.value!!.tag)
        assertEquals(1, vm.userStatusResult.value!!.isNewUser)

        vm.checkUserExist(InitialPhoneCheckRequest("12ab", "+91"))
        waitUntil("the message") { vm.resultLiveData.value != null }
        assertEquals("Please enter a valid mobile number", vm.resultLiveData.value)
    }

    /** The number field's rule (libphonenumber for the chosen country) decides the continue button. */
    @Test
    fun continueIsEnabledOnlyForAPossibleNumber() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_MaterialComponents_Light)
        val field = TextInputEditText(context)
        val button = Button(context)
        val vm = UserExistFragmentViewModel(0)
        KotlinUtility.selectedCountryCode = CountryCodeDataModel("in", 91, "India", 0)
        field.setText("98765")
        assertFalse(vm.isNumberAllowed(field, button, true))
        assertFalse(button.isEnabled)
        field.setText("9876543210")
        assertTrue(vm.isNumberAllowed(field, button, true))
        assertTrue(button.isEnabled)
        field.setText("")
        assertFalse(vm.isNumberAllowed(field, button, false))
        assertTrue(button.isEnabled)
    }
}

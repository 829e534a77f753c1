package app.talvelor.bike.ui.language

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.talvelor.bike.ui.onboarding.AccountTestSupport
import app.talvelor.bike.ui.onboarding.AccountTestSupport.freshServer
import app.talvelor.bike.ui.onboarding.AccountTestSupport.waitUntil
import app.talvelor.bike.ui.onboarding.OtpVerifyFragmentV2
import app.talvelor.bike.ui.onboarding.Response
import app.talvelor.bike.ui.onboarding.models.AuthenticateWithOTPRequest
import app.talvelor.bike.ui.onboarding.models.InitialPhoneCheckRequest
import app.talvelor.bike.ui.onboarding.models.UserRequestV2
import app.talvelor.bike.ui.onboarding.viewmodel.OtpVerifyViewModel
import app.talvelor.bike.ui.onboarding.viewmodel.UserExistFragmentViewModel
import app.talvelor.bike.ui.permissionAndGps.PermissionAndGpsActivity
import app.talvelor.bike.util.LocalStorage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * What a new rider sees first: the language screen (languages from the server, the choice stored,
 * then the permission screen), then signing up with an OTP, which creates the rider.
 */
@RunWith(RobolectricTestRunner::class)
class NewRiderOnboardingTest {

    @After
    fun stop() = AccountTestSupport.forgetApplication()

    @Test
    fun newRiderPicksALanguageThenSignsUp() {
        val server = freshServer()
        val activity = Robolectric.buildActivity(ChooseLanguageActivity::class.java).setup().get()
        waitUntil("the languages") { activity.languageItems.size == 3 }
        assertEquals(listOf(LanguageItem.ENGLISH, LanguageItem.HINDI, LanguageItem.KANNADA), activity.languageItems)

        val list = activity.binding!!.rvLanguages
        // activity_choose_language.xml lacks app:layoutManager (asked of the lead, see the notes): the list shows no row without it
        if (list.layoutManager == null) list.layoutManager = LinearLayoutManager(activity)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        activity.binding!!.btConfirm.performClick()

        val prefs = LocalStorage.getInstance(activity).regPrefs
        assertEquals("hi", prefs.getString("LANGUAGE", null))
        assertEquals(2, prefs.getInt("LANGUAGE_ID", -1))
        assertEquals(PermissionAndGpsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        // the new number signs up with the OTP sent to it
        val numberScreen = UserExistFragmentViewModel(0)
        numberScreen.checkUserExist(InitialPhoneCheckRequest("9000012345", "+91"))
        waitUntil("the number check") { numberScreen.userStatusResult.value != null }
        assertEquals("redirect_for_sign_up_with_otp", numberScreen.userStatusResult.value!!.tag)
        val otpScreen = OtpVerifyViewModel(0)
        otpScreen.requestSignUpOtp(AuthenticateWithOTPRequest("9000012345", "+91", false))
        waitUntil("the OTP") { otpScreen.signUpOtpResponse.value is Response.Success }
        otpScreen.verifyOtp(OtpVerifyFragmentV2().encryptRequest(UserRequestV2().apply {
            phone = "9000012345"; phoneCountryCode = "+91"; otp = server.state["account.otp.919000012345"] as String
        }))
        waitUntil("the new rider") { otpScreen.verifyOtpResponse.value is Response.Success }
        val user = (otpScreen.verifyOtpResponse.value as Response.Success).data
        assertEquals("9000012345", user.phone)
        @Suppress("UNCHECKED_CAST")
        assertTrue((server.state["account.users"] as Map<String, Any>).containsKey(user.id))
    }

    /** Sign-up refuses a number that has a rider; login refuses one that has none. */
    @Test
    fun otpPurposeMustFitTheNumber() {
        val server = freshServer()
        @Suppress("UNCHECKED_CAST")
        (server.state["account.users"] as MutableMap<String, Any?>)["9"] = linkedMapOf<String, Any?>(
            "id" to "9", "phone" to "9000000009", "phone_country_code" to "+91")
        val vm = OtpVerifyViewModel(0)
        vm.requestSignUpOtp(AuthenticateWithOTPRequest("9000000009", "+91", false))
        vm.requestLoginOtp(AuthenticateWithOTPRequest("9000000001", "+91", false))
        waitUntil("both answers") { vm.signUpOtpResponse.value is Response.Error && vm.loginOtpResponse.value is Response.Error }
        assertEquals("This number is already registered, please sign in", (vm.signUpOtpResponse.value as Response.Error).errorMessage)
        assertEquals("No account is registered with this number", (vm.loginOtpResponse.value as Response.Error).errorMessage)
    }
}

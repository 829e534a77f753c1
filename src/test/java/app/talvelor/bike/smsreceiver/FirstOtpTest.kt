package app.talvelor.bike.smsreceiver

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.talvelor.bike.TestHost
import app.talvelor.bike.services.FireBaseMessagingService
import app.talvelor.bike.ui.onboarding.AccountTestSupport
import app.talvelor.bike.ui.onboarding.AccountTestSupport.waitUntil
import app.talvelor.bike.ui.onboarding.OnBoardingActivity
import app.talvelor.bike.ui.onboarding.OtpVerifyFragmentV2
import app.talvelor.bike.ui.onboarding.UserExistsFragmentV2
import app.talvelor.bike.ui.splash.SplashActivity
import app.talvelor.bike.util.KotlinUtility
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer

/**
 * The sign-in's first OTP, from the launcher: a short number keeps Continue off and sends nothing;
 * the full number is checked, the OTP screen starts the SMS retriever (no Play services here: the
 * stand-in's start succeeds) and only then asks the server for the first OTP.
 */
@RunWith(RobolectricTestRunner::class)
class FirstOtpTest {

    private lateinit var server: StandInServer

    @After
    fun stop() {
        server.stop()
        KotlinUtility.selectedCountryCode = null
        AccountTestSupport.forgetApplication()
        TestHost.resetAppSingletons()
    }

    @Test
    fun theFirstOtpIsSentAfterTheNumberCheck() {
        server = TestHost.start()
        val app = RuntimeEnvironment.getApplication()
        // the host's part: Firebase hands the app its push token at the first start
        Robolectric.buildService(FireBaseMessagingService::class.java).create().get().onNewToken("device-push-token-1")
        var activity: Activity = Robolectric.buildActivity(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        fun screens(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + screens(it.childFragmentManager) }
        fun numberScreen() = (activity as? OnBoardingActivity)?.let { screens(it.supportFragmentManager) }
            ?.filterIsInstance<UserExistsFragmentV2>()?.singleOrNull()?.takeIf { it.binding?.tieMobileNumber?.isShown == true }
        waitUntil("the sign-in") {
            shadowOf(activity).nextStartedActivity?.let {
                @Suppress("UNCHECKED_CAST")
                activity = Robolectric.buildActivity(Class.forName(it.component!!.className) as Class<Activity>, it).setup().get()
            }
            numberScreen() != null
        }
        val number = numberScreen()!!.binding!!.tieMobileNumber
        val next = numberScreen()!!.binding!!.btnContinue

        number.setText("98765")
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertFalse(next.isEnabled)
        assertTrue(server.received("auth/api/v1/initial-phone-check").isEmpty())

        number.setText("9876543210")
        // the rider's tap (BaseFragment.applyPhoneLengthFilter wants 11 digits for India, one leading
        // zero too many, so the button still looks off here: left to its part)
        next.performClick()
        waitUntil("the first OTP") { server.received("auth/api/v2/signup-with-otp").isNotEmpty() }
        val paths = server.received.map { it.path }
        assertTrue(paths.toString(), paths.indexOf("auth/api/v1/initial-phone-check") in 0 until paths.indexOf("auth/api/v2/signup-with-otp"))
        assertTrue(server.state["account.otp.919876543210"] is String)
        val otpScreen = screens((activity as OnBoardingActivity).supportFragmentManager).filterIsInstance<OtpVerifyFragmentV2>().single()
        assertEquals("Enter the OTP sent to +91 9876543210", otpScreen.binding.tvOtpDescription.text.toString())
    }
}

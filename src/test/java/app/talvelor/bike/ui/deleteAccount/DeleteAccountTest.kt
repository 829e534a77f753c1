package app.talvelor.bike.ui.deleteAccount

import android.content.DialogInterface
import app.talvelor.bike.Screens
import app.talvelor.bike.TestHost
import app.talvelor.bike.ui.dashboard.settings.AppSettingsFragment
import app.talvelor.bike.ui.onboarding.AccountTestSupport.Rider
import app.talvelor.bike.ui.onboarding.AccountTestSupport.signedInRider
import app.talvelor.bike.ui.onboarding.AccountTestSupport.users
import app.talvelor.bike.ui.onboarding.OnBoardingActivity
import app.talvelor.bike.ui.onboarding.homeLoadsItsCards
import app.talvelor.bike.ui.onboarding.otpScreen
import app.talvelor.bike.util.LocalStorage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import androidx.appcompat.app.AlertDialog
import org.robolectric.shadows.ShadowDialog

/**
 * Leaving from the home's menu (Profile tab, Settings): logging out (cancelled once), and deleting
 * the account: the deletion screen, the sheet with the server's warning (the wallet balance), then
 * the account gone on the server and the device signed out. On the sign-in that follows the rider
 * signs in (or up) again and the home loads its cards in the language the device chose before.
 */
@RunWith(RobolectricTestRunner::class)
class DeleteAccountTest {

    @After
    fun stop() = TestHost.resetAppSingletons()

    @Test
    fun riderLogsOut() {
        val r = Rider {
            signedInRider(it, LocalStorage.getInstance(RuntimeEnvironment.getApplication()))
            // the language this device chose on its first start
            LocalStorage.getInstance(RuntimeEnvironment.getApplication()).setLanguage("hi")
        }
        r.menu("Settings")
        r.fragment(AppSettingsFragment::class.java)
        assertTrue(Screens.texts(r.activity).containsAll(listOf("Settings", "Choose language", "Logout",
            "Terms and conditions", "Privacy policy", "Delete account")))
        Screens.tap(r.activity, "Logout")
        val ask = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Cancel", ask.getButton(DialogInterface.BUTTON_NEGATIVE).text.toString())
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        r.settle()
        assertNotNull(LocalStorage.getInstance(r.app).user)
        Screens.tap(r.activity, "Logout")
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        r.until("the sign-in") { r.nextScreen() == OnBoardingActivity::class.java.name }
        assertNull(LocalStorage.getInstance(r.app).user)
        assertTrue(users(r.server).containsKey("501"))
        r.server.received.clear()
        r.follow()
        otpScreen(r, "9876500001").binding.otpView.setOTP(r.server.state["account.otp.919876500001"] as String)
        homeLoadsItsCards(r, "hi")
        assertEquals("501", LocalStorage.getInstance(r.app).user.id)
    }

    @Test
    fun riderDeletesTheAccount() {
        val r = Rider {
            signedInRider(it, LocalStorage.getInstance(RuntimeEnvironment.getApplication()))
            it.state["money.balance.9876500001"] = 120.5
        }
        r.menu("Settings")
        Screens.tap(r.activity, "Delete account")
        r.settle()
        val screen = r.fragment(DeleteAccountFragment::class.java)
        r.until("the deletion details") { screen.bottomSheetModel != null }
        screen.binding!!.btnProceed.performClick()
        r.settle()
        val sheet = screen.bottomSheet!!.binding
        assertEquals("Your wallet balance of ₹120.50 will be lost.", sheet.tvSubTitle.text.toString())
        assertEquals("Delete account", sheet.btSecond.text.toString())

        sheet.btSecond.performClick()
        r.until("the sign-in") { r.nextScreen() == OnBoardingActivity::class.java.name }
        assertFalse(users(r.server).containsKey("501"))
        assertNull(LocalStorage.getInstance(r.app).user)
        r.server.received.clear()
        r.follow()
        otpScreen(r, "9845577005").binding.otpView.setOTP(r.server.state["account.otp.919845577005"] as String)
        homeLoadsItsCards(r, "en")
        assertEquals("9845577005", users(r.server)[LocalStorage.getInstance(r.app).user.id]!!["phone"])
        r.until("the app's configuration") { r.server.received("chome/api/v1/get-homescreen-details").isNotEmpty() }
        assertEquals("en", r.server.received("chome/api/v1/get-homescreen-details").last().header("Accept-Language"))
    }
}

package app.talvelor.bike.ui.deleteAccount

import android.content.DialogInterface
import android.view.View
import app.talvelor.bike.R
import app.talvelor.bike.Screens
import app.talvelor.bike.TestHost
import app.talvelor.bike.databinding.RentalAlertAndNudgeBottomSheetBinding
import app.talvelor.bike.di.NetworkModule
import app.talvelor.bike.models.endRideShared.QuickRideEndRequest
import app.talvelor.bike.ui.dashboard.settings.AppSettingsFragment
import app.talvelor.bike.ui.onboarding.AccountTestSupport.Rider
import app.talvelor.bike.ui.onboarding.AccountTestSupport.users
import app.talvelor.bike.ui.onboarding.OnBoardingActivity
import app.talvelor.bike.ui.onboarding.homeLoadsItsCards
import app.talvelor.bike.ui.onboarding.otpScreen
import app.talvelor.bike.util.LocalStorage
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import androidx.appcompat.app.AlertDialog
import org.robolectric.shadows.ShadowDialog
import java.util.concurrent.ConcurrentHashMap

/**
 * Leaving from the home's menu (Profile tab, Settings): logging out (cancelled once), and deleting
 * the account: the deletion screen, the sheet with the server's warning (the wallet balance) in the
 * phone's language, then the account gone on the server and the device signed out; the same number
 * signing up again finds an empty wallet, no transactions and no rides. The phone keeps
 * the language chosen on its first start: the rider who signs in (or up) next gets it on the server
 * and the home loads its cards in it.
 */
@RunWith(RobolectricTestRunner::class)
class DeleteAccountTest {

    @After
    fun stop() = TestHost.resetAppSingletons()

    /** A new phone: the language screen's [language], then [number] signed in with the SMS's OTP. */
    private fun signIn(r: Rider, language: String, number: String, code: String) {
        r.chooseLanguage(language)
        otpScreen(r, number).binding.otpView.setOTP(r.server.state["account.otp.91$number"] as String)
        homeLoadsItsCards(r, code)
    }

    /** From Settings: "Delete account", the deletion details loaded, then Proceed opens the sheet. */
    private fun deletionSheet(r: Rider): RentalAlertAndNudgeBottomSheetBinding {
        Screens.tap(r.activity, "Delete account")
        r.settle()
        val screen = r.fragment(DeleteAccountFragment::class.java)
        r.until("the deletion details") { screen.bottomSheetModel != null }
        r.tap(screen.binding!!.btnProceed)
        return screen.bottomSheet!!.binding
    }

    private fun texts(sheet: RentalAlertAndNudgeBottomSheetBinding) =
        listOf(sheet.tvTitle, sheet.tvSubTitle, sheet.btFirst, sheet.btSecond).map { it.text.toString() }

    /** From the home (left there after): Profile, "Ride history", the screen once the server's rides came. */
    private fun rideHistory(r: Rider, home: android.app.Activity, check: () -> Unit) {
        r.activity = home
        r.menu("Ride history")
        r.until("the rides") { r.activity.findViewById<View>(R.id.shimmerViewContainer)?.visibility == View.GONE }
        r.settle()
        check()
        r.activity.finish()
        r.activity = home
    }

    /** The server's rider [id] gets the phone's language [localeId] (set-user-locale after the sign-in). */
    private fun localeOf(r: Rider, id: String, localeId: Int) =
        r.until("rider $id's language") { users(r.server)[id]?.get("locale_id") == localeId }

    @Test
    fun riderLogsOut() {
        val r = Rider {
            users(it)["501"] = linkedMapOf("id" to "501", "full_name" to "Asha Rao", "phone" to "9876500001", "phone_country_code" to "+91")
            users(it)["502"] = linkedMapOf("id" to "502", "full_name" to "Ravi Rao", "phone" to "9876500002", "phone_country_code" to "+91")
            it.state["money.balance.9876500001"] = 342.75
        }
        signIn(r, "हिंदी", "9876500001", "hi")
        r.menu("Settings")
        r.fragment(AppSettingsFragment::class.java)
        assertTrue(Screens.texts(r.activity).containsAll(listOf("Settings", "Choose language", "Logout",
            "Terms and conditions", "Privacy policy", "Delete account")))
        // the Hindi sheet, its English chip, and the rider keeps the account
        val sheet = deletionSheet(r)
        assertEquals(listOf("अपना खाता हटाएँ?", "आपके वॉलेट में ₹342.75 का बैलेंस खो जाएगा।", "खाता रखें", "खाता हटाएँ"), texts(sheet))
        r.tap(sheet.tvEngLang)
        assertEquals(listOf("Delete your account?", "Your wallet balance of ₹342.75 will be lost.", "Keep account", "Delete account"), texts(sheet))
        r.tap(sheet.btFirst)
        assertTrue(users(r.server).containsKey("501"))
        Screens.tap(r.activity, "Logout")
        val ask = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Cancel", ask.getButton(DialogInterface.BUTTON_NEGATIVE).text.toString())
        r.tap(ask.getButton(DialogInterface.BUTTON_NEGATIVE))
        assertNotNull(LocalStorage.getInstance(r.app).user)
        Screens.tap(r.activity, "Logout")
        r.tap((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
        r.until("the sign-in") { r.nextScreen() == OnBoardingActivity::class.java.name }
        assertNull(LocalStorage.getInstance(r.app).user)
        assertTrue(users(r.server).containsKey("501"))
        r.server.received.clear()
        r.follow()
        // another rider signs in on this phone
        otpScreen(r, "9876500002").binding.otpView.setOTP(r.server.state["account.otp.919876500002"] as String)
        homeLoadsItsCards(r, "hi")
        assertEquals("502", LocalStorage.getInstance(r.app).user.id)
        localeOf(r, "502", 2)
    }

    @Test
    fun riderDeletesTheAccount() {
        val r = Rider {
            it.state["money.balance.9876500001"] = 120.5
            it.state["money.transactions.9876500001"] = mutableListOf(mapOf("payment_id" to "TXN1", "transaction_type" to "topup",
                "title" to "Money added to wallet", "direction" to "credit", "total_amount" to "₹120.50", "date_time" to "12 Dec 2026",
                "bike_category" to 0, "txn_status" to "success", "txn_id" to "TXN1", "can_open_ltr_details" to "0"))
        }
        signIn(r, "ಕನ್ನಡ", "9876500001", "kn")
        val first = LocalStorage.getInstance(r.app).user.id
        localeOf(r, first, 3)
        // a ride on the Miracle MRC0002 from the Koramangala centre, ended by the app's call at Indiranagar Metro: 13 min, paid from the wallet
        (r.server.state["rides.journeys"] as MutableMap<String, Any>)["5001"] = ConcurrentHashMap<String, Any>(mapOf(
            "journey_id" to "5001", "rider" to "9876500001", "bike_name" to "MRC0002", "qr_code" to "5000002",
            "bike_category" to 2, "bike_group" to 2, "start_ms" to System.currentTimeMillis() - 720_000,
            "start_lat" to 12.9352, "start_lng" to 77.6245, "open" to true))
        val network = NetworkModule()
        runBlocking { network.provideQuickRideEndApis(network.provideRetrofit())
            .endRideForShared(QuickRideEndRequest(bikeLat = 12.9784, bikeLong = 77.6408, bikeName = "MRC0002", journeyId = "5001", time = null)) }
        rideHistory(r, r.activity) {
            assertTrue(Screens.texts(r.activity).containsAll(listOf("Koramangala 5th Block to Indiranagar Metro", "₹54.00", "13 min")))
        }
        r.menu("Settings")
        // the sheet's ✕ goes back to Settings, the account kept
        r.tap(deletionSheet(r).ivClose)
        r.until("Settings") { r.fragment(AppSettingsFragment::class.java).isVisible && "ಖಾತೆ ಅಳಿಸಿ" !in Screens.texts(r.activity) }
        assertTrue(users(r.server).containsKey(first))
        val sheet = deletionSheet(r)
        assertEquals(listOf("ನಿಮ್ಮ ಖಾತೆಯನ್ನು ಅಳಿಸಬೇಕೇ?", "ನಿಮ್ಮ ವಾಲೆಟ್‌ನಲ್ಲಿರುವ ₹66.50 ಬ್ಯಾಲೆನ್ಸ್ ಕಳೆದುಹೋಗುತ್ತದೆ.",
            "ಖಾತೆ ಉಳಿಸಿ", "ಖಾತೆ ಅಳಿಸಿ"), texts(sheet))
        r.tap(sheet.btSecond)
        r.until("the sign-in") { r.nextScreen() == OnBoardingActivity::class.java.name }
        assertFalse(users(r.server).containsKey(first))
        assertNull(LocalStorage.getInstance(r.app).user)
        r.server.received.clear()
        r.follow()
        // the same number signs up again: a new account, its wallet and ride history empty
        otpScreen(r, "9876500001").binding.otpView.setOTP(r.server.state["account.otp.919876500001"] as String)
        homeLoadsItsCards(r, "kn")
        val again = r.activity
        val id = LocalStorage.getInstance(r.app).user.id
        assertEquals("9876500001", users(r.server)[id]!!["phone"])
        localeOf(r, id, 3)
        r.until("the app's configuration") { r.server.received("chome/api/v1/get-homescreen-details").isNotEmpty() }
        assertEquals("kn", r.server.received("chome/api/v1/get-homescreen-details").last().header("Accept-Language"))
        Screens.tap(r.activity, "Money")
        r.until("the money page") { Screens.texts(r.activity).any { it.startsWith("Wallet ₹") } }
        assertEquals("Wallet ₹0.00 + E-cash ₹0.00", Screens.texts(r.activity).first { it.startsWith("Wallet ₹") })
        Screens.tap(r.activity, "Transaction history")
        r.follow()
        r.until("the empty history") { r.activity.findViewById<View>(R.id.ivTransactionNotAvailable)?.visibility == View.VISIBLE }
        assertFalse("Money added to wallet" in Screens.texts(r.activity))
        r.activity.finish()
        rideHistory(r, again) {
            assertEquals(View.VISIBLE, r.activity.findViewById<View>(R.id.tvNoRides)!!.visibility)
            assertTrue("You have not taken any rides yet" in Screens.texts(r.activity))
            assertFalse("Koramangala 5th Block to Indiranagar Metro" in Screens.texts(r.activity))
        }
    }
}

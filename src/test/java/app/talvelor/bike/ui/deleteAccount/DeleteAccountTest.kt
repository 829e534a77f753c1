package app.talvelor.bike.ui.deleteAccount

import android.content.Intent
import app.talvelor.bike.R
import app.talvelor.bike.TestHost
import app.talvelor.bike.appConstants.FragmentConstants
import app.talvelor.bike.ui.dashboard.ActionsActivity
import app.talvelor.bike.ui.onboarding.AccountTestSupport.Rider
import app.talvelor.bike.ui.onboarding.AccountTestSupport.signedInRider
import app.talvelor.bike.ui.onboarding.AccountTestSupport.users
import app.talvelor.bike.ui.onboarding.OnBoardingActivity
import app.talvelor.bike.util.LocalStorage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Deleting the account from the settings: the deletion screen, the sheet with the server's warning
 * (the wallet balance), then the account gone on the server and the device signed out.
 */
@RunWith(RobolectricTestRunner::class)
class DeleteAccountTest {

    @After
    fun stop() = TestHost.resetAppSingletons()

    @Test
    fun riderDeletesTheAccount() {
        val r = Rider {
            signedInRider(it, LocalStorage.getInstance(RuntimeEnvironment.getApplication()))
            it.state["money.balance.9876500001"] = 120.5
        }
        // the home's menu sends its settings entry on (BottomNavMenuFragment "MENU_SETTINGS"); the settings screen
        r.open(Intent(r.activity, ActionsActivity::class.java).putExtra("OPEN_FRAG", FragmentConstants.appSettingsFragmentName))
        r.activity.findViewById<android.view.View>(R.id.delete_acc_cta)!!.performClick()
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
    }
}

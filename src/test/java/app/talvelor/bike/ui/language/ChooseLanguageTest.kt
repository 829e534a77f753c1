package app.talvelor.bike.ui.language

import android.content.Intent
import app.talvelor.bike.R
import app.talvelor.bike.TestHost
import app.talvelor.bike.appConstants.FragmentConstants
import app.talvelor.bike.ui.dashboard.ActionsActivity
import app.talvelor.bike.ui.onboarding.AccountTestSupport.Rider
import app.talvelor.bike.ui.onboarding.AccountTestSupport.signedInRider
import app.talvelor.bike.ui.onboarding.AccountTestSupport.users
import app.talvelor.bike.ui.splash.SplashActivity
import app.talvelor.bike.util.LocalStorage
import com.yariksoffice.lingver.Lingver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Choosing the language from the settings (nothing in the app opens the language screen's
 * first-run branch): the server's languages, the screen's texts in the one picked, then the
 * server's, the device's and the app's locale, and the app starts again.
 */
@RunWith(RobolectricTestRunner::class)
class ChooseLanguageTest {

    @After
    fun stop() = TestHost.resetAppSingletons()

    @Test
    fun riderPicksHindiInTheSettings() {
        val r = Rider { signedInRider(it, LocalStorage.getInstance(RuntimeEnvironment.getApplication())) }
        // the home's menu sends its settings entry on (BottomNavMenuFragment "MENU_SETTINGS"); the settings screen
        r.open(Intent(r.activity, ActionsActivity::class.java).putExtra("OPEN_FRAG", FragmentConstants.appSettingsFragmentName))
        r.activity.findViewById<android.view.View>(R.id.rl_language)!!.performClick()
        r.follow()
        val screen = r.activity as ChooseLanguageActivity
        r.until("the languages") { screen.languageItems.size == 3 }
        val list = screen.binding!!.rvLanguages
        r.until("the rows") { list.findViewHolderForAdapterPosition(1) != null }
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals(screen.getString(R.string.choose_language_hi), screen.binding!!.toolbar.tvTitle.text.toString())
        assertEquals(screen.getString(R.string.confirm_hi), screen.binding!!.btConfirm.text.toString())

        screen.binding!!.btConfirm.performClick()
        r.until("the server's locale") { users(r.server)["501"]!!["locale_id"] == 2 }
        assertEquals("hi", LocalStorage.getInstance(r.app).getLanguage())
        assertEquals("hi", Lingver.getInstance().getLanguage())
        assertEquals(SplashActivity::class.java.name, r.nextScreen())
    }
}

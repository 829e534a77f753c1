package app.talvelor.bike.ui.language

import app.talvelor.bike.R
import app.talvelor.bike.Screens
import app.talvelor.bike.TestHost
import app.talvelor.bike.ui.dashboard.MapWithJourneyActivity
import app.talvelor.bike.ui.dashboard.settings.AppSettingsFragment
import app.talvelor.bike.ui.onboarding.AccountTestSupport.Rider
import app.talvelor.bike.ui.onboarding.AccountTestSupport.signedInRider
import app.talvelor.bike.ui.onboarding.AccountTestSupport.users
import app.talvelor.bike.util.LocalStorage
import com.yariksoffice.lingver.Lingver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Choosing the language from the home's menu (Profile tab, Settings, Choose language), twice: the
 * server's languages, the screen's texts in the one picked, then the server's, the device's and the
 * app's locale, and the app starts again to the home.
 */
@RunWith(RobolectricTestRunner::class)
class ChooseLanguageTest {

    @After
    fun stop() = TestHost.resetAppSingletons()

    /** The settings from the menu, the language row, [language] picked: the screen relabelled as [title]. */
    private fun pick(r: Rider, language: String, title: String) {
        r.menu("Settings")
        r.fragment(AppSettingsFragment::class.java)
        Screens.tap(r.activity, "Choose language")
        r.follow()
        val screen = r.activity as ChooseLanguageActivity
        r.until("the languages") { language in Screens.texts(screen) }
        Screens.tap(screen, language)
        assertEquals(title, screen.binding!!.toolbar.tvTitle.text.toString())
        Screens.tap(screen.binding!!.btConfirm)
    }

    @Test
    fun riderPicksHindiThenEnglishInTheSettings() {
        val r = Rider { signedInRider(it, LocalStorage.getInstance(RuntimeEnvironment.getApplication())) }
        assertEquals(MapWithJourneyActivity::class.java, r.activity.javaClass)
        pick(r, "हिंदी", r.activity.getString(R.string.choose_language_hi))
        r.until("the server's locale") { users(r.server)["501"]!!["locale_id"] == 2 }
        assertEquals("hi", LocalStorage.getInstance(r.app).getLanguage())
        assertEquals("hi", Lingver.getInstance().getLanguage())
        // the app starts again, to the home, whose requests now ask for Hindi
        r.follow()
        assertEquals(MapWithJourneyActivity::class.java, r.activity.javaClass)
        r.until("the home's cards in Hindi") {
            r.server.received("chome/api/v3/home-page-assets").lastOrNull()?.header("Accept-Language") == "hi"
        }

        pick(r, "English", r.activity.getString(R.string.choose_language_en))
        r.until("the server's locale") { users(r.server)["501"]!!["locale_id"] == 1 }
        assertEquals("en", LocalStorage.getInstance(r.app).getLanguage())
        assertEquals("en", Lingver.getInstance().getLanguage())
    }
}

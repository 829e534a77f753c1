package app.talvelor.bike.ui.stories

import androidx.core.os.BundleCompat
import app.talvelor.bike.Screens
import app.talvelor.bike.TestHost
import app.talvelor.bike.models.stories.StoryPage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.StandInServer

/**
 * The home's "Earn" opens the delivery partners' stories in the rider's language; the language
 * sheet lists the stories' three languages, and a language chosen shows its stories from the first
 * page (the sheet closed without a choice keeps the language).
 */
@RunWith(RobolectricTestRunner::class)
class StoriesFromHomeTest {

    private lateinit var server: StandInServer

    @After
    fun stop() {
        server.stop()
        TestHost.resetAppSingletons()
    }

    private fun pageShown(stories: StoriesActivity): String {
        // single() fails unless exactly one story page fragment is attached, so each check also
        // proves that one page is shown.
        val page = stories.supportFragmentManager.fragments.filterIsInstance<StoryImageFragment>().single()
        return BundleCompat.getParcelable(page.requireArguments(), "STORY_PAGE", StoryPage::class.java)!!.url
    }

    /**
     * With the sheet closed, only the current language's label is among these, so choose waits for
     * a list of just the chosen name.
     */
    private fun languages(stories: StoriesActivity) = Screens.texts(stories).filter { it in listOf("English", "Hindi", "Kannada") }

    @Test
    fun aLanguageChosenChangesTheStories() {
        server = TestHost.start()
        val home = Screens.home(server)
        Screens.tap(home, "Earn")
        val stories = Screens.follow(home) as StoriesActivity
        Screens.waitFor("the stories") { "English" in Screens.texts(stories) }
        assertTrue(pageShown(stories), pageShown(stories).endsWith("/ondc_onboarding_stories/en/1.png"))

        fun choose(current: String, language: String) {
            Screens.tap(stories, current)
            Screens.waitFor("the language sheet") { Screens.texts(stories).containsAll(listOf("English", "Hindi", "Kannada")) }
            Screens.tap(stories, language)
            // the sheet closes; the language's stories show
            Screens.waitFor("the $language stories") { languages(stories) == listOf(language) }
        }
        // the sheet closed without a choice
        Screens.tap(stories, "English")
        // While English is the current language, Kannada is shown only by the sheet.
        Screens.waitFor("the language sheet") { "Kannada" in Screens.texts(stories) }
        // Closes the sheet through its own close icon, without choosing a language.
        Screens.tap(stories.supportFragmentManager.fragments.filterIsInstance<StoriesLanguagesDialogFragment>().single().dialog!!
            .findViewById<android.view.View>(app.talvelor.bike.R.id.ivClose)!!)
        Screens.waitFor("the sheet closed") { "Kannada" !in Screens.texts(stories) }
        assertTrue(pageShown(stories).endsWith("/en/1.png"))

        choose("English", "Hindi")
        assertTrue(pageShown(stories), pageShown(stories).endsWith("/ondc_onboarding_stories/hi/1.png"))
        choose("Hindi", "Kannada")
        assertTrue(pageShown(stories), pageShown(stories).endsWith("/ondc_onboarding_stories/kn/1.png"))
    }
}

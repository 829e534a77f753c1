/*
 * Starts the launcher home against a TestHost server and taps each bottom tab in turn, waiting
 * until the matching fragment is resumed and shows an expected text, then goes back Home and opens
 * the Quick ride card. stop shuts down whichever server StandInServer.current reports, as the test
 * keeps no reference to it.
 */
package app.talvelor.bike.ui.dashboard

import androidx.fragment.app.Fragment
import app.talvelor.bike.Screens
import app.talvelor.bike.TestHost
import app.talvelor.bike.ui.dashboard.destinationsearch.fragments.BottomNavMenuFragment
import app.talvelor.bike.ui.dashboard.destinationsearch.fragments.MapWithRideFragment
import app.talvelor.bike.ui.helpAndSupport.fragments.FirstCategoryListFragment
import app.talvelor.bike.ui.wallet.fragments.YuluMoneyDetailsFragment
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.StandInServer

/** The home's bottom navigation (Money, Help, Profile, back Home) and its "Quick ride" card, from the launcher. */
@RunWith(RobolectricTestRunner::class)
class HomeTabsTest {

    @After
    fun stop() {
        // current() may return null; the safe call then skips stop.
        StandInServer.current()?.stop()
        TestHost.resetAppSingletons()
    }

    @Test
    fun tabsAndACardOpenTheirScreens() {
        val home = Screens.home(TestHost.start())
        // Both must hold in the same poll: a resumed fragment of that class and the text on
        // screen.
        fun shows(screen: Class<out Fragment>, text: String) = Screens.waitFor("${screen.simpleName} with \"$text\"") {
            home.supportFragmentManager.fragments.any { screen.isInstance(it) && it.isResumed } && text in Screens.texts(home)
        }
        Screens.tap(home, "Money")
        shows(YuluMoneyDetailsFragment::class.java, "Add money")
        Screens.tap(home, "Help")
        shows(FirstCategoryListFragment::class.java, "Help and support")
        Screens.tap(home, "Profile")
        shows(BottomNavMenuFragment::class.java, "Ride history")
        Screens.tap(home, "Home")
        // "Ride history" belongs to the Profile tab, so its absence shows the home's cards are
        // back before Quick ride is checked.
        Screens.waitFor("the home's cards alone") { "Ride history" !in Screens.texts(home) }
        assertTrue("Quick ride" in Screens.texts(home))
        Screens.tap(home, "Quick ride")
        Screens.waitFor("the ride map") { home.supportFragmentManager.fragments.any { it is MapWithRideFragment && it.isResumed } }
    }
}

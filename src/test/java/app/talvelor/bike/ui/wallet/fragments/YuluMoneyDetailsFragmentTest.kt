/*
 * Checks that the money page fails openly when the server is gone: the home loads, a GPS fix is
 * given, and then the server is stopped before Money is tapped. The page must show the generic
 * error toast and must not show any "Wallet ₹" text.
 */
package app.talvelor.bike.ui.wallet.fragments

import app.talvelor.bike.Screens
import app.talvelor.bike.TestHost
import app.talvelor.bike.ui.wallet.MoneyTestSupport.gpsFix
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The money page when the server can't be reached: the error told, no balance made up. */
@RunWith(RobolectricTestRunner::class)
class YuluMoneyDetailsFragmentTest {

    @After
    fun stop() = TestHost.resetAppSingletons()

    @Test
    fun unreachableServerShowsTheErrorAndNoBalance() {
        val server = TestHost.start()
        val home = Screens.home(server)
        gpsFix()
        // The server is stopped only after the home has loaded, so the failure lands on the money
        // page's own requests.
        server.stop()
        Screens.tap(home, "Money")
        Screens.waitFor("the error") { ShadowToast.getTextOfLatestToast() == "Something went wrong, please try again" }
        assertFalse(Screens.texts(home).any { it.startsWith("Wallet ₹") })
    }
}

package app.talvelor.bike.ui.dashboard

import android.content.Intent
import app.talvelor.bike.R
import app.talvelor.bike.TestHost
import app.talvelor.bike.appConstants.FragmentConstants
import app.talvelor.bike.ui.dashboard.qrCode.QrCodeScanFragment
import app.talvelor.bike.ui.freshdesk.FreshDeskTicketFragment
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The screen keys that callers send to ActionsActivity open their screens (not a finished, empty activity). */
@RunWith(RobolectricTestRunner::class)
class ActionsActivityScreenKeysTest {

    @After
    fun stop() = TestHost.resetAppSingletons()

    @Test
    fun callersKeysOpenTheQrScannerAndTheTicketList() {
        TestHost.start()
        // the charger sheet's and the vehicle swap's scan keys, and the help screen's "view tickets"
        for ((key, screen) in listOf(
            FragmentConstants.SCAN_QR_CODE to QrCodeScanFragment::class.java,
            FragmentConstants.mapWithRideFragmentAliasName to QrCodeScanFragment::class.java,
            FragmentConstants.VIEW_TICKETS to FreshDeskTicketFragment::class.java,
        )) {
            // created only: the scanner starts the camera when it starts, and the host has none
            val activity = Robolectric.buildActivity(ActionsActivity::class.java, Intent().putExtra("OPEN_FRAG", key)).create().get()
            assertFalse(key, activity.isFinishing)
            assertTrue(key, screen.isInstance(activity.supportFragmentManager.findFragmentById(R.id.rootContainer)))
        }
    }
}

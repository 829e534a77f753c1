/*
 * Tests for the unlock-progress dialog. Each case sets a bike category on the dialog, shows it on
 * a fresh activity and idles the looper. It then compares the drawable resource ids that
 * Robolectric recorded for the binding's parking images, for category 1 and then category 3.
 */
package app.talvelor.bike.dialogs.unlockProgress

import androidx.appcompat.app.AppCompatActivity
import app.talvelor.bike.R
import app.talvelor.bike.ui.dashboard.destinationsearch.viewModel.HomeMapZonesTest.Companion.idle
import app.talvelor.bike.ui.dashboard.destinationsearch.viewModel.HomeMapZonesTest.Companion.resetAppSingletons
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The unlock-progress dialog: the parking rules shown for the vehicle being unlocked. */
@RunWith(RobolectricTestRunner::class)
class UnlockProgressDialogTest {

    @After
    fun reset() = resetAppSingletons()

    private fun show(category: Int): UnlockProgressDialog {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The category must be set before show, while the dialog is still unattached.
        val dialog = UnlockProgressDialog().apply { bikeCategory = category }
        dialog.show(activity.supportFragmentManager, "unlock")
        idle()
        return dialog
    }

    @Test
    fun parkingRulesOfTheVehicleBeingUnlocked() {
        val move = show(1)
        // createdFromResId is the resource the drawable was loaded from, so it shows which image
        // set the dialog picked.
        assertEquals(R.drawable.ic_move_park_in_yulu_zone, shadowOf(move.binding.parkAtZoneImage.drawable).createdFromResId)
        assertEquals(R.drawable.ic_move_no_parking_in_basement, shadowOf(move.binding.noParkingBasementImage.drawable).createdFromResId)
        // The rider can't close it while the vehicle unlocks.
        assertFalse(move.isCancelable)

        // A second dialog on its own activity, for category 3.
        val miracle = show(3)
        assertEquals(R.drawable.ic_miracle_no_parking_in_private_area, shadowOf(miracle.binding.noParkingPrivateImage.drawable).createdFromResId)
    }
}

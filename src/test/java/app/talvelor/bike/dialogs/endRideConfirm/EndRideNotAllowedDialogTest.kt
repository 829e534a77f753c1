/*
 * Tests for the end-ride confirmation dialog under Robolectric. Each case builds a fresh activity,
 * parses a pre-end answer from JSON with Gson, and passes it in the dialog's arguments Bundle
 * together with category, zone and lock flags. It then shows the dialog, runs the main looper and
 * checks which of the binding's views are visible. The arguments must be in place before show, and
 * idle must run before the binding is read.
 */
package app.talvelor.bike.dialogs.endRideConfirm

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.talvelor.bike.R
import app.talvelor.bike.prive.models.PreEndResponse
import app.talvelor.bike.ui.dashboard.destinationsearch.viewModel.HomeMapZonesTest.Companion.idle
import app.talvelor.bike.ui.dashboard.destinationsearch.viewModel.HomeMapZonesTest.Companion.resetAppSingletons
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The end-ride confirmation sheet: what the rider is told from the pre-end check's answer. */
@RunWith(RobolectricTestRunner::class)
class EndRideNotAllowedDialogTest {

    /**
     * Clears app singletons after every test so that one case's state cannot reach the next.
     */
    @After
    fun reset() = resetAppSingletons()

    /**
     * The args lambda runs after PRE_END_RESPONSE is put, so each case adds its own keys to the
     * same Bundle.
     */
    private fun show(canEnd: Boolean, args: Bundle.() -> Unit): EndRideNotAllowedDialog {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Only canEnd varies here; is_locked is always true in the parsed answer, and each case
        // sets the IS_LOCKED argument on its own.
        val preEnd = Gson().fromJson("""{"canEndRide":$canEnd,"is_locked":true}""", PreEndResponse::class.java)
        val dialog = EndRideNotAllowedDialog().apply {
            arguments = Bundle().apply { putParcelable("PRE_END_RESPONSE", preEnd); args() }
        }
        dialog.show(activity.supportFragmentManager, "end")
        // Runs the queued fragment transaction, so the binding exists and any self-dismissal has
        // already happened before the dialog is returned.
        idle()
        return dialog
    }

    @Test
    fun aLockedMiracleInsideItsZoneMayEnd() {
        // Category 3, inside the zone and locked is the one case where the answer allows ending.
        val dialog = show(true) {
            putInt("VEHICLE_CATEGORY", 3); putBoolean("OUT_SIDE_ZONE", false); putBoolean("IS_LOCKED", true)
        }
        val b = dialog.binding
        assertEquals(dialog.getString(R.string.always_end_your_ride_at_miracle_zone), b.tvInstruction.text.toString())
        // Only the acknowledgement stays.
        assertEquals(View.VISIBLE, b.btOkGotIt.visibility)
        // All four parking and help views must be gone, leaving the acknowledgement as the only
        // action.
        assertEquals(listOf(View.GONE, View.GONE, View.GONE, View.GONE), listOf(
            b.btRetryParkAtYulu.visibility, b.btUnlockParkAtYulu.visibility, b.tvLocateNearZone.visibility, b.llNeedHelpIcons.visibility
        ))
        app.talvelor.bike.Screens.tap(b.btOkGotIt)
        // Lets the dismissal transaction run before isAdded is checked.
        idle()
        assertFalse(dialog.isAdded)
    }

    @Test
    fun refusedOrIncompleteAnswers() {
        // Not allowed to end: help is offered beside the ways to park.
        val refused = show(false) {
            // Category 1, outside the zone and locked, with ending refused.
            putInt("VEHICLE_CATEGORY", 1); putBoolean("OUT_SIDE_ZONE", true); putBoolean("IS_LOCKED", true)
        }
        assertEquals(View.VISIBLE, refused.binding.llNeedHelpIcons.visibility)
        assertEquals(View.VISIBLE, refused.binding.tvLocateNearZone.visibility)

        // An unlocked vehicle: no way to park is offered.
        val unlocked = show(false) {
            // Same as the refused case except IS_LOCKED is false.
            putInt("VEHICLE_CATEGORY", 1); putBoolean("OUT_SIDE_ZONE", true); putBoolean("IS_LOCKED", false)
        }
        assertEquals(View.GONE, unlocked.binding.btUnlockParkAtYulu.visibility)
        assertEquals(View.GONE, unlocked.binding.llNeedHelpIcons.visibility)

        // Without the zone answer there is nothing to tell: the sheet closes itself.
        val incomplete = show(false) { putInt("VEHICLE_CATEGORY", 1); putBoolean("IS_LOCKED", true) }
        assertFalse(incomplete.isAdded)
    }
}

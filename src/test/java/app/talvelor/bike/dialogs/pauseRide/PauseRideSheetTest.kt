/*
 * Tests for the pause sheet. One can-pause answer is parsed once: 2.0 per unit of 10 minutes, with
 * slots of 15 and 45 minutes. showSheet sets that answer on the sheet, passes its slots as
 * QUICK_TIMES, shows the sheet and idles the looper. Each case then picks a duration, either
 * through onResult, a chip tap or PauseDateListener. It checks what the continue callback
 * receives, what the charges tooltip says, or whether the quick choice was cleared.
 */
package app.talvelor.bike.dialogs.pauseRide

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.talvelor.bike.R
import app.talvelor.bike.Screens
import app.talvelor.bike.models.CanUserPauseResponse
import app.talvelor.bike.models.PauseQuickTimeModel
import app.talvelor.bike.ui.dashboard.destinationsearch.viewModel.HomeMapZonesTest.Companion.idle
import app.talvelor.bike.ui.dashboard.destinationsearch.viewModel.HomeMapZonesTest.Companion.resetAppSingletons
import app.talvelor.bike.ui.dashboard.destinationsearch.viewModel.HomeMapZonesTest.Companion.workManager
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.util.Calendar
import java.util.Date

/** The pause-ride sheet: the rider picks how long to pause; the charges tooltip tells the cost. */
@RunWith(RobolectricTestRunner::class)
class PauseRideSheetTest {

    /** The can-pause answer as the server sends it: 2.00 a unit of 10 minutes. */
    private val canPause = Gson().fromJson(
        """{"status":200,"data":{"can_pause":true,"charge_per_unit":2.0,"unit":10.0,"max_keep_charge":0.0,
           "start_timestamp":0,"pause_slots":[{"name":"15 min","timeInterval":15},{"name":"45 min","timeInterval":45}]}}""",
        CanUserPauseResponse::class.java
    )

    @After
    fun reset() = resetAppSingletons()

    /**
     * The response and arguments are both set before show, and idle runs after it, so the binding
     * and the chips exist when the sheet is returned.
     */
    private fun showSheet(): PauseRideBottomSheet {
        // Called before the activity is built, as the first step of every sheet.
        workManager()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val sheet = PauseRideBottomSheet().apply {
            canUserPauseResponse = canPause
            arguments = Bundle().apply { putSerializable("QUICK_TIMES", canPause.canUserPause.timeSlots) }
        }
        sheet.show(activity.supportFragmentManager, "pause")
        idle()
        return sheet
    }

    @Test
    fun aQuickDurationIsHandedOnWithItsCharges() {
        val sheet = showSheet()
        var chosen: List<Any?>? = null
        // Captures the callback's four values (end, charges, discount, label) in order, so they
        // can be compared as one list.
        sheet.onPauseTimeSelected = { end, charges, discount, label -> chosen = listOf(end, charges, discount, label) }
        // Chooses the 15-minute slot at position 0, as a selection from the quick-times list
        // would.
        sheet.onResult(0, canPause.canUserPause.timeSlots[0])
        Screens.tap(sheet.binding.btnContinue)
        idle()
        // The expected end is now in epoch seconds plus 15 × 60 = 900. The 5-second tolerance
        // covers the time between the tap and this line.
        val expected = System.currentTimeMillis() / 1000 + 15 * 60
        assertEquals(expected.toDouble(), (chosen!![0] as Long).toDouble(), 5.0)
        // After the end time come charges true, discount false and the slot's name.
        assertEquals(listOf(true, false, "15 min"), chosen!!.drop(1))
        assertFalse(sheet.isAdded)
    }

    @Test
    fun theChargeCountsWholeUnitsStarted() {
        val sheet = showSheet()
        // 45 minutes are 4.5 units of 10: five units are charged.
        sheet.onResult(0, canPause.canUserPause.timeSlots[1])
        Screens.tap(sheet.binding.chargesInfoView)
        idle()
        // The tap opened the tooltip, so it is the latest dialog Robolectric recorded.
        val tooltip = ShadowDialog.getLatestDialog()
        // Only the suffix is checked, so whatever prefix precedes the amount is left open.
        assertTrue(tooltip.findViewById<TextView>(R.id.tvPauseCharge)!!.text.endsWith(" 10.00"))
        // No cap on a keep: its line is hidden.
        assertEquals(View.GONE, tooltip.findViewById<View>(R.id.tvKeepMsg)!!.visibility)
    }

    @Test
    fun aPickedTimeReplacesTheQuickChoiceAndPastTimesMeanTomorrow() {
        val sheet = showSheet()
        // The rider taps the second chip, then turns the picker to an hour ago.
        val rv = sheet.binding.rvQuickTimes
        // Idling lets the RecyclerView re-bind its rows after a change.
        val layout = { idle() }
        // The !! fails if the position has not been laid out yet.
        val chip = { i: Int -> rv.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<TextView>(R.id.tv_pause_time_item)!! }
        Screens.tap(chip(1))
        layout()
        // White is the text colour the test expects for a chosen chip.
        val white = sheet.resources.getColor(R.color.white, null)
        assertEquals(white, chip(1).currentTextColor)
        val anHourAgo = Date(System.currentTimeMillis() - 3600_000)
        // The picker reports a time that has already passed today.
        PauseDateListener(sheet).onDateChanged("", anHourAgo)
        layout()
        // The expected value is the picked time plus one day, in seconds. A pick of 09:00 made at
        // 10:00 becomes 09:00 tomorrow.
        val tomorrow = Calendar.getInstance().apply { time = anHourAgo; add(Calendar.DAY_OF_YEAR, 1) }
        assertEquals(tomorrow.timeInMillis / 1000, sheet.selectedPauseTime)
        // No chip is chosen any more, and none still looks chosen (the picker refreshes every chip, not only the first).
        assertFalse(sheet.isQuickTimeSelected)
        // -1 means the adapter has no selected position.
        assertEquals(-1, sheet.pauseTimeAdapter!!.selectedPosition)
        // Chip 1 is back to the unselected grey, not just chip 0.
        assertEquals(sheet.resources.getColor(R.color.chip_grey_text, null), chip(1).currentTextColor)
    }
}

/*
 * A pause end time is chosen either from the quick-duration chips, which arrive through onResult
 * because the sheet is its adapter's GenericCallBack, or from the date-time picker, and is kept in
 * this sheet's public fields. onViewCreated must run before anything else. It reads
 * canUserPauseResponse, attaches PauseRideClickListener and PauseDateListener (both built with the
 * sheet itself), and sets a default end 30 minutes ahead. updateStartDate is the one place that
 * turns a date into the seconds value, the remaining duration and the label.
 */
package app.talvelor.bike.dialogs.pauseRide

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.talvelor.bike.base.GenericCallBack
import app.talvelor.bike.databinding.BottomSheetPauseRideBinding
import app.talvelor.bike.dialogs.pauseRide.adapter.PauseTimeListAdapter
import app.talvelor.bike.models.CanUserPauseResponse
import app.talvelor.bike.models.PauseQuickTimeModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The rider picks how long to pause: a quick duration chip or a time on the picker. Continue hands
 * the end time (seconds), whether charges and a discount apply, and the label to
 * [onPauseTimeSelected]. [PauseRideClickListener] and [PauseDateListener] are its pieces.
 */
class PauseRideBottomSheet : BottomSheetDialogFragment(), GenericCallBack<Any?> {

    /**
     * Set only in onCreateView, so updateStartDate or updateEndDate called before the view exists
     * throws for an uninitialized lateinit.
     */
    lateinit var binding: BottomSheetPauseRideBinding

    @JvmField
    var canUserPauseResponse: CanUserPauseResponse? = null
    var onPauseTimeSelected: ((Long, Boolean, Boolean, String?) -> Unit)? = null

    // The choice
    var selectedPauseTime: Long = 0L
    /**
     * Milliseconds from now until the chosen end, never below 0.
     */
    var pauseDurationMillis: Long = 0L
    var pauseLabel: String? = null
    var withCharges = false
    var withDiscount = false
    var discountAmount: Double = 0.0

    @JvmField
    var pauseTimeAdapter: PauseTimeListAdapter? = null
    @JvmField
    var isQuickTimeSelected = false
    @JvmField
    var pauseCalendar: Calendar = Calendar.getInstance()
    @JvmField
    var hasExistingPause = false
    @JvmField
    var shouldUpdateEndDate = true

    /**
     * 12-hour clock in the device locale; in an English locale 14:05 shows as "02:05 PM".
     */
    private val labelFormat = SimpleDateFormat("hh:mm a", Locale.getDefault())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BottomSheetPauseRideBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val pause = canUserPauseResponse?.canUserPause
        // A missing response or charge counts as 0.0, so withCharges is false. hasExistingPause is
        // true only when a start timestamp above 0 is present.
        withCharges = (pause?.charge_per_unit ?: 0.0) > 0.0
        hasExistingPause = (pause?.start_timestamp ?: 0L) > 0L
        // Each control gets its own code (0 cancel, 1 continue, 2 the charges-info view, 3 the
        // charge info text) for the shared listener to branch on.
        binding.btnCancel.setOnClickListener(PauseRideClickListener(this, 0))
        binding.btnContinue.setOnClickListener(PauseRideClickListener(this, 1))
        binding.chargesInfoView.setOnClickListener(PauseRideClickListener(this, 2))
        binding.tvPauseChargeInfo.setOnClickListener(PauseRideClickListener(this, 3))

        // A missing "QUICK_TIMES" argument, or one of another type, gives an empty list, so the
        // chip row shows nothing.
        @Suppress("UNCHECKED_CAST")
        val quickTimes = (arguments?.getSerializable("QUICK_TIMES") as? ArrayList<PauseQuickTimeModel>) ?: ArrayList()
        pauseTimeAdapter = PauseTimeListAdapter(quickTimes, this)
        binding.rvQuickTimes.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.rvQuickTimes.adapter = pauseTimeAdapter

        // Default end is now plus 30 minutes, so opening at 10:00 starts the picker and title at
        // 10:30. The selection fields already match before the rider touches anything.
        val start = Calendar.getInstance().apply { add(Calendar.MINUTE, 30) }
        binding.dateTimePicker.setDefaultDate(start.time)
        binding.dateTimePicker.addOnDateChangedListener(PauseDateListener(this))
        pauseCalendar = start
        updateStartDate(start.time)
    }

    /** A quick-duration chip: the pause runs that many minutes from now. */
    override fun onResult(statusCode: Int, data: Any?) {
        // Only a result carrying a PauseQuickTimeModel changes the choice.
        val model = data as? PauseQuickTimeModel ?: return
        isQuickTimeSelected = true
        pauseCalendar = Calendar.getInstance().apply { add(Calendar.MINUTE, model.timeIntervalVal) }
        updateStartDate(pauseCalendar.time)
        // This is set after updateStartDate, so the chip text replaces the clock label in
        // pauseLabel while the title keeps the clock time. A "15 min" chip at 10:00 shows "10:15
        // AM" but stores "15 min".
        pauseLabel = model.timeIntervalText
    }

    /** The pause ends at [date]: the choice and the shown duration follow it. */
    fun updateStartDate(date: Date) {
        // Integer division drops the milliseconds, so 1 234 567 ms becomes 1 234 s.
        selectedPauseTime = date.time / 1000
        pauseDurationMillis = (date.time - System.currentTimeMillis()).coerceAtLeast(0L)
        pauseLabel = labelFormat.format(date)
        binding.title.text = pauseLabel
    }

    /** The end time shown under the picker. */
    fun updateEndDate(date: Date) {
        // Only the text under the picker changes; the selection fields stay as they are.
        binding.tvEndTime.text = labelFormat.format(date)
    }
}

/*
 * Shows a floating bottom sheet that summarizes an ended hourly lease ride and reports the rider's
 * button choice as an integer. onCreate reads the ride summary from the arguments bundle.
 * onViewCreated then formats the duration, end date, time left, days left and amount into the
 * binding. Each option button posts its number to resultLiveData and dismisses the sheet, so a
 * caller must observe resultLiveData to act on the choice. With no summary passed, the text fields
 * keep their layout defaults.
 */
package app.talvelor.bike.lease.bottomSheet

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.MutableLiveData
import app.talvelor.bike.R
import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.databinding.FragmentLtrHourEndRideSummaryBottomSheetBinding
import app.talvelor.bike.dialogs.countryCodeDialog.BottomSheetShowListener
import app.talvelor.bike.lease.models.LeaseStatusResponse
import app.talvelor.bike.models.LeaseEndRideResponse
import app.talvelor.bike.util.KotlinUtility
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

class LtrHourEndRideSummaryBottomSheetFragment : BottomSheetDialogFragment() {

    private var rideSummary: LeaseEndRideResponse? = null
    private var binding: FragmentLtrHourEndRideSummaryBottomSheetBinding? = null

    /**
     * Receives 1, 2 or 3 from the option buttons; postValue delivers it to observers on the main
     * thread later, after dismiss has been called.
     */
    val resultLiveData = MutableLiveData<Int>()


    companion object {
        // Shown in the days-left field when the summary has no days_left value.
        const val DEFAULT_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppBottomSheetDialogThemeFloating)
        arguments?.let {
            // A missing "param1" entry leaves rideSummary null, which skips all summary binding
            // below.
            rideSummary = it.getParcelable("param1")
            val leaseStatus = it.getParcelable<LeaseStatusResponse>("param2")

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding =
            FragmentLtrHourEndRideSummaryBottomSheetBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialog?.setOnShowListener(BottomSheetShowListener(
           this, 3))

        rideSummary?.let {
            binding?.tvRideEndedTitle?.text = "Your ride has ended"
            // Only bikeCategory "3" gets the "Miracle" prefix; any other value, including null,
            // gets "Move".
            if(it.bikeCategory=="3") binding?.tvBikeName?.setText("Miracle ${it?.bike_name}") else  binding?.tvBikeName?.text = "Move ${it?.bike_name}"
            // Timestamps are in seconds and are converted to milliseconds for the splits below;
            // for example, 3725 s becomes 3,725,000 ms.
            val totalDuration = TimeUnit.SECONDS.toMillis(
                it.endTimestamp - it.start_timestamp.toLong()
            )
            // These are the minutes within the current hour: 62 total minutes minus 60 gives 2 for
            // 3725 s.
            val minutes = TimeUnit.MILLISECONDS.toMinutes(totalDuration) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(totalDuration))
            val hours = TimeUnit.MILLISECONDS.toHours(totalDuration)
            // The leftover is 3,725,000 − 3,600,000 − 120,000 = 5,000 ms, or 5 s, which displays
            // as "1h 2m 5s".
            val seconds =
                ((totalDuration - TimeUnit.HOURS.toMillis(hours) - TimeUnit.MINUTES.toMillis(minutes)) / 1000).toInt()
            binding?.tvTotalRideTime?.text = "Total ride time : ${hours}h ${minutes}m ${seconds}s"
            if(totalDuration < 60000 ){
                binding?.tvTotalRideTime?.text = "Total ride time : ${hours}h ${minutes}m ${seconds}s"

            }
            val dateFormat = SimpleDateFormat("EEEE, dd MMMM yyyy", Locale.US)
            // This gives the full day name, day, month name and year in English, using the
            // device's default time zone.
            val convertEnd = dateFormat.format(TimeUnit.SECONDS.toMillis(it.endTimestamp))
            binding?.tvEndDate?.text = "$convertEnd"
            binding?.tvTimeLeft?.text = it.time_left

            val remainingDays = it.days_left
            // let returns Unit when days_left is present, so remaining is null only when days_left
            // is null; a value of 2.5 rounds to 3.
            val remaining = remainingDays?.let {
                binding?.tvDaysLeft?.text = remainingDays.toDouble().roundToInt().toString()
            }
            if (remaining == null) binding?.tvDaysLeft?.text = DEFAULT_VALUE.toString()
            binding?.tvAmount?.text = it.amount.toString()

            YuluConsumerApplication.getInstance().remoteConfig.getLong("HOURLY_LTR_RENEW_MIN_TIME_IN_MIN")

            // A null days_left counts as 0, so both missing and non-positive values show the
            // no-days layout and the red count.
            if((it.days_left?.toInt() ?: 0) <=0) {
                binding?.layoutNoDaysLeft?.visibility = View.VISIBLE
                binding?.tvDaysLeft?.setTextColor(Color.parseColor("#ce4545"))
            }
        }

        // Each button posts its own number before dismissing, so an observer can tell which option
        // was chosen.
        KotlinUtility.safeSetOnClickListener(binding!!.btnOptionOne) {
            resultLiveData.postValue(1)
            dismiss()
        }
        KotlinUtility.safeSetOnClickListener(binding!!.btnOptionTwo) {
            resultLiveData.postValue(2)
            dismiss()
        }
        KotlinUtility.safeSetOnClickListener(binding!!.btnOptionThree) {
            resultLiveData.postValue(3)
            dismiss()
        }
    }

}

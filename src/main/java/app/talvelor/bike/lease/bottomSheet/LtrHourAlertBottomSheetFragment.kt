/*
 * Shows an alert bottom sheet whose visible button group depends on an integer popup type passed
 * in the arguments. onCreate maps that integer to a type name and reads an optional RESPONSE
 * parcel, and onViewCreated then reveals the layout part for that name. The sibling (View) -> Unit
 * classes either post a result string to resultLiveData and dismiss, or hide one group through
 * binding. Because of this, they must run only between onCreateView and onDestroyView.
 */
package app.talvelor.bike.lease.bottomSheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import app.talvelor.bike.R
import app.talvelor.bike.databinding.FragmentLtrHourAlertBottomSheetBinding
import app.talvelor.bike.dialogs.countryCodeDialog.BottomSheetShowListener
import app.talvelor.bike.lease.models.PreEndZoneCheckResponse
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class LtrHourAlertBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * Stays at the confirmation type when no arguments bundle is given, because onCreate only
     * reassigns it inside arguments?.let.
     */
    private var popupType: String = "LOCK_END_RIDE_CONFIRMATION"
    private var preEndZoneCheckResponse: PreEndZoneCheckResponse? = null

    /**
     * This is public so a host can observe the chosen action. Writers use postValue, so observers
     * get the value later on the main thread, not during the call.
     */
    val resultLiveData = MutableLiveData<String>()

    companion object {
        const val DEFAULT_POPUP_TYPE = 1      // LOCK_END_RIDE_CONFIRMATION
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogThemeFloating)

        arguments?.let {
            // A missing key falls back to 1. For example, 3 becomes OUTSIDE_ZONE_PLAN_EXPIRE, and
            // an unknown value such as 0 or 10 takes the else branch.
            val type = it.getInt("POPUP_TYPE", DEFAULT_POPUP_TYPE)
            popupType = when (type) {
                1 -> "LOCK_END_RIDE_CONFIRMATION"
                2 -> "INSIDE_ZONE_PLAN_EXPIRE"
                3 -> "OUTSIDE_ZONE_PLAN_EXPIRE"
                4 -> "OUTSIDE_ZONE_RETRY"
                5 -> "OUTSIDE_ZONE_CHAT"
                6 -> "OUTSIDE_ZONE"
                7 -> "LOW_BATTERY"
                8 -> "DEAD_BATTERY"
                9 -> "GOTO_CHAT"

                else -> "LOCK_END_RIDE_CONFIRMATION"
            }

            // Left null when the RESPONSE key is absent.
            preEndZoneCheckResponse = it.getParcelable("RESPONSE")
        }
    }

    private var _binding: FragmentLtrHourAlertBottomSheetBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that span.
     */
    internal val binding get() = _binding!!


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLtrHourAlertBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references, since the fragment can outlive its view.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.setOnShowListener(BottomSheetShowListener(this, 2))

        // Each popup type shows its own part of the layout; LOW_BATTERY has no extra part
        when (popupType) {
            "OUTSIDE_ZONE_PLAN_EXPIRE" -> binding.llRedBlueButtonParent.visibility = View.VISIBLE
            "OUTSIDE_ZONE_RETRY" -> binding.llEndRideRenewParent.visibility = View.VISIBLE
            "LOCK_END_RIDE_CONFIRMATION" -> binding.tvActionParentNew.visibility = View.GONE
            "GOTO_CHAT" -> binding.btBlueOne.visibility = View.VISIBLE
            "OUTSIDE_ZONE_CHAT" -> binding.tvChatClick.visibility = View.VISIBLE
            "OUTSIDE_ZONE" -> binding.btRedIcon.visibility = View.VISIBLE
            "DEAD_BATTERY" -> binding.llBlackRedButtonParent.visibility = View.VISIBLE
            "INSIDE_ZONE_PLAN_EXPIRE" -> binding.llRedBlueButtonParent.visibility = View.VISIBLE
        }

        // For LOCK_END_RIDE_CONFIRMATION the branch above hides a part instead of showing one.
        // Either way, the root is made visible last, whatever the type.
        binding.root.visibility = View.VISIBLE
    }

}

/*
 * Shows a bottom sheet that cannot be cancelled and that warns of a vehicle fault. Its message,
 * icon and main button come from the fragment arguments. onCreate sets the style and blocks
 * closing by back press or outside taps. onCreateView inflates the binding, and onViewCreated
 * reads the arguments, sets up the views and wires the buttons. selectedAction is set in
 * onViewCreated and later read by the main button's click handler, and each button runs at most
 * one host-assigned action before dismissing.
 */
package app.talvelor.bike.ui.wynn.popups

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import app.talvelor.bike.R
import app.talvelor.bike.databinding.FragmentWynnCriticalFaultPopupBinding
import app.talvelor.bike.models.bleCommandResponse.VehicleInfoCommandResponse
import app.talvelor.bike.util.KotlinUtility

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class WynnCriticalFaultAlertPopup : BottomSheetDialogFragment() {

    private lateinit var binding: FragmentWynnCriticalFaultPopupBinding
    private var param1: String? = null
    private var param2: String? = null

    // Actions
    var reportFaultAction: () -> Unit = {}
    /**
     * Like reportFaultAction, these default to empty lambdas, so if the host never assigns one,
     * tapping its button only dismisses the sheet.
     */
    var openSeatAction: () -> Unit = {}
    var retryFaultByResetAction: () -> Unit = {}

    /**
     * After onViewCreated this holds either "seat_open" or "report_fault". The main button's
     * handler checks only for "seat_open" and treats any other value as report.
     */
    private var selectedAction: String? = null
    /**
     * Comes from the IS_WHILE_BATTERY_SWAP argument and is false when the arguments bundle or the
     * key is missing.
     */
    private var whileBatterySwap: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }

        setStyle(STYLE_NORMAL, R.style.MyBottomSheetDialogTheme)
        // With this false, back press and taps outside the sheet do not close it, so only the
        // buttons dismiss it.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentWynnCriticalFaultPopupBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        whileBatterySwap = arguments?.getBoolean("IS_WHILE_BATTERY_SWAP", false) ?: false
        // If this is null, the message and icon keep their layout defaults even in battery-swap
        // mode.
        val vehicleInfo = arguments?.getParcelable<VehicleInfoCommandResponse>("VEHICLE_INFO_MODEL")

        if (whileBatterySwap) {

            vehicleInfo?.let {

                // Critical takes priority: when both flags are set the critical text is shown, and
                // when neither is set the reset-curable text is shown.
                binding.tvFaultMsg.text = when {
                    it.isCriticalFaultDidFired -> getString(R.string.critical_fault_txt)
                    it.isHazardousFaultDidFired -> getString(R.string.hazardous_fault_txt)
                    else -> getString(R.string.reset_curable_fault_txt)
                }


                // Only the hazardous case gets the red error icon, while the critical and
                // reset-curable cases share the caution icon.
                if (it.isCriticalFaultDidFired) {
                    binding.ivCaution.setImageResource(R.drawable.ic_ico_caution)
                } else if (it.isHazardousFaultDidFired) {
                    binding.ivCaution.setImageResource(R.drawable.ic_red_error_circle)
                } else {
                    binding.ivCaution.setImageResource(R.drawable.ic_ico_caution)
                }
            }


            // In battery-swap mode there is no cancel path, and the report button is recoloured
            // and relabelled to open the seat instead.
            binding.cancelButton.visibility = View.GONE

            binding.reportFaultButton.backgroundTintList = ContextCompat.getColorStateList(
                requireContext(),
                R.color.color_1d1d1d
            )
            binding.reportFaultButton.text = getString(R.string.open_seat)

            // Select "Open Seat"
            selectedAction = "seat_open"

        } else {

            // Select "Report Fault"
            selectedAction = "report_fault"
        }


        with(KotlinUtility) {
            binding.cancelButton.setSafeOnClickListener {
                dismiss()
            }

            binding.reportFaultButton.setSafeOnClickListener {
                // The same button has two meanings: "seat_open" runs openSeatAction and any other
                // value runs reportFaultAction, always before dismiss.
                if (selectedAction == "seat_open") {
                    openSeatAction.invoke()
                } else {
                    reportFaultAction.invoke()
                }
                dismiss()
            }




            binding.retryButton.setSafeOnClickListener {
                retryFaultByResetAction.invoke()
                dismiss()
            }
        }
    }


    companion object {
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"
    }
}

package app.talvelor.bike.ui.wynn.popups

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.talvelor.bike.R
import app.talvelor.bike.databinding.FragmentWynnResetCurableAlertPopupBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Tells the rider that the vehicle found a fault that its reset clears and that it is recovering;
 * "Report fault" hands over to onReportFault (a support chat), "Got it" closes.
 */
class WynnResetCurableAlertPopup : BottomSheetDialogFragment() {

    var onReportFault: () -> Unit = {}

    private var binding: FragmentWynnResetCurableAlertPopupBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentWynnResetCurableAlertPopupBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.tvTitle?.text = getString(R.string.vehicle_recovering_from_fault)
        binding?.tvSubTitle?.text = getString(R.string.reset_curable_fault_txt)
        binding?.btnReportFault?.setOnClickListener {
            dismiss()
            onReportFault()
        }
        binding?.btnGotIt?.setOnClickListener { dismiss() }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
}

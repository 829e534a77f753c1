/*
 * Shows a bottom sheet for a hazard fault that cannot be cancelled and offers two buttons, each of
 * which calls a host-supplied lambda and then closes the sheet. onCreate sets the style and
 * disables closing by back press or outside taps. onCreateView inflates the binding, and
 * onViewCreated wires both buttons. The host assigns the two actions before the user taps.
 */
package app.talvelor.bike.ui.wynn.popups

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.talvelor.bike.R
import app.talvelor.bike.databinding.FragmentWynnHazardPopupBinding
import app.talvelor.bike.util.KotlinUtility

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class WynnHazardPopup : BottomSheetDialogFragment() {

    private var _binding: FragmentWynnHazardPopupBinding? = null
    /**
     * Non-null access to _binding, which throws if read before onCreateView has set it.
     */
    private val binding get() = _binding!!

    /**
     * Both default to empty lambdas, so an unassigned action only leads to dismissal.
     */
    var reportFaultAction: () -> Unit = {}
    var retryFaultByResetAction: () -> Unit = {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.MyBottomSheetDialogTheme)
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentWynnHazardPopupBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(KotlinUtility) {
            // Report Fault
            binding.reportFaultButton.setSafeOnClickListener {
                // Each handler calls its action first and then dismisses, and the sheet has no
                // cancel button.
                reportFaultAction.invoke()
                dismiss()
            }

            // Retry by Reset
            binding.retryButton.setSafeOnClickListener {
                retryFaultByResetAction.invoke()
                dismiss()
            }
        }
    }
}

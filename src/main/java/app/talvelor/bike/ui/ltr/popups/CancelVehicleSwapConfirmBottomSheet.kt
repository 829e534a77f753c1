/*
 * Shows a bottom sheet that the user cannot dismiss by back press or outside tap, asking whether
 * to cancel a vehicle swap. The title is fixed and the subtitle names the bike from the lease
 * status. The second button reports "cancel" to the callback and then closes the sheet, while the
 * close icon only closes it.
 */
package app.talvelor.bike.ui.ltr.popups

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.talvelor.bike.R
import app.talvelor.bike.databinding.CancelVehicleSwapConfirmBottomSheetBinding
import app.talvelor.bike.lease.models.LeaseStatusResponse
import app.talvelor.bike.util.KotlinUtility
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Constructor arguments are not saved in a Bundle, so if the system recreates this fragment it
 * uses the no-argument constructor and the arguments fall back to their defaults.
 */
class CancelVehicleSwapConfirmBottomSheet(
    private val leaseStatus: LeaseStatusResponse? = null,
    private val onCancelCallback: (swapAction: String) -> Unit = {}
) : BottomSheetDialogFragment() {
    // Set in onCreateView and read with !! in onViewCreated, so views may only be touched after
    // inflation.
    private var binding: CancelVehicleSwapConfirmBottomSheetBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.MyBottomSheetDialogTheme)
        // Back press and outside taps no longer close the sheet, so the two click handlers are the
        // only way out.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = CancelVehicleSwapConfirmBottomSheetBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.tvTitle.text = "Cancel swap"
        // If leaseStatus or its reservation details are null, the string template inserts the
        // literal text null.
        binding!!.tvSubTitle.text = "Resume your plan with same bike ${leaseStatus?.reservationDetailsModel?.bikeName}"

        KotlinUtility.setSafeOnClickListener(binding!!.btnSecond) {
            onCancelCallback("cancel")
            dismiss()
        }
        KotlinUtility.setSafeOnClickListener(binding!!.ivClose) {
            dismiss()
        }
    }
}

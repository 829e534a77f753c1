/*
 * Shows a seat-close alert as a bottom sheet that can only be closed with its continue button. The
 * dialog is made non-cancelable when it is created. Once the view exists, the sheet is forced
 * fully expanded and dragging is turned off.
 */
package app.talvelor.bike.ui.rentaloffline

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.talvelor.bike.R
import app.talvelor.bike.databinding.FragmentSeatCloseAlertBottomSheetBinding
import app.talvelor.bike.util.KotlinUtility

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class SeatCloseAlertBottomSheetFragment : BottomSheetDialogFragment() {
    /**
     * Set in onCreateView. Reading it before that throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentSeatCloseAlertBottomSheetBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before onCreateDialog builds the dialog, or the theme would
        // not apply.
        setStyle(STYLE_NORMAL, R.style.MyBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Back presses and outside taps are both ignored, which leaves the continue button as the
        // only way to dismiss.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSeatCloseAlertBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // with(KotlinUtility) brings setSafeOnClickListener into scope as an extension on the
        // button.
        with(KotlinUtility) {
            binding.tvContinueBtn.setSafeOnClickListener {
                dismiss()
            }
        }
        // The safe cast and the null check skip the expand step if the dialog is not a
        // BottomSheetDialog or the sheet view is not found.
        val bottomSheetDialog = dialog as? BottomSheetDialog
        val bottomSheet = bottomSheetDialog?.findViewById<View>(R.id.design_bottom_sheet)
        if (bottomSheet != null) {
            val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
            // Expanded shows the whole sheet at once. Disabling drag stops a swipe down from
            // hiding it, which matches the non-cancelable dialog.
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
            bottomSheetBehavior.isDraggable = false
        }
    }

    companion object
}

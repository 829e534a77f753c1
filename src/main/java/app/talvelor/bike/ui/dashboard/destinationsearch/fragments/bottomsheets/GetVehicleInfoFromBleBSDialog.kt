/*
 * Shows a bottom sheet that cannot be cancelled, asks the user to move closer to the vehicle and
 * try again, and reports their choice through callback. The theme is set in onCreate, the dialog
 * is built in onCreateDialog, binding is inflated in onCreateView, and onViewCreated fills the
 * views, so it depends on binding already being set. Every button path closes the sheet through
 * dismissSafely.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.fragments.bottomsheets

import android.app.Dialog
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import app.talvelor.bike.R
import app.talvelor.bike.databinding.DialogNotAtYzAlertBinding
import app.talvelor.bike.util.KotlinUtility.setSafeOnClickListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The action button passes "try_again" to callback and the close button passes "close". The close
 * icon dismisses without calling it. The default callback does nothing.
 */
class GetVehicleInfoFromBleBSDialog(val callback: (data: String) -> Unit = {}) :
    BottomSheetDialogFragment() {
    private var binding: DialogNotAtYzAlertBinding? = null
    fun dismissSafely() {
        // Calling dismiss() after the state is saved throws IllegalStateException, and a fragment
        // that is not added has nothing to dismiss, so both cases are skipped silently.
        if (isAdded && !isStateSaved) {
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This has to run before onCreateDialog, because the dialog picks up its theme when it is
        // created there.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.MyBottomSheetDialogTheme)

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Back presses and outside taps no longer close the sheet, so the user leaves through a
        // button or the close icon.
        dialog.setCancelable(false)

        dialog.setOnKeyListener(BottomSheetKeyListener(0))

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = DialogNotAtYzAlertBinding.inflate(inflater, container, false)

        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val behavior = (requireDialog() as BottomSheetDialog).behavior
        // The sheet opens fully instead of stopping at the collapsed peek height.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        binding!!.titleText.text = "Move closer to the vehicle"
        binding!!.subtitleText.text = "Try again to update the vehicle range"
        binding!!.actionButton.text = "Try Again"
        binding!!.actionButton.visibility = View.VISIBLE


        binding!!.animationView.setAnimation(R.raw.move_closer_to_bike)

        // getColorStateList can return null, and then plain white is used instead.
        val colorStateList = ContextCompat.getColorStateList(requireContext(), R.color.white)

        binding!!.actionButton.setTextColor(
            colorStateList ?: android.content.res.ColorStateList.valueOf(Color.WHITE)
        )



        binding!!.closeIcon.setOnClickListener {
            dismissSafely()
        }

        binding!!.actionButton.setSafeOnClickListener {
            callback.invoke("try_again")
            dismissSafely()
        }

        binding!!.closeButton.setSafeOnClickListener {
            callback.invoke("close")
            dismissSafely()
        }
    }
}

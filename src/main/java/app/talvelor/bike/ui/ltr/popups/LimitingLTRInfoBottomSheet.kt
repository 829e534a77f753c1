/*
 * Shows the rental limit message from its arguments and maps its two buttons onto
 * LtrLimitingFlowListener calls. listener is an alias of limitingFlowListener, so either name can
 * be set before the sheet is shown. The binding lives only between onCreateView and onDestroyView.
 */
package app.talvelor.bike.ui.ltr.popups

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.talvelor.bike.databinding.LimitingLtrInfoBottomSheetBinding
import app.talvelor.bike.lease.models.LtrNudgeAlertResponse
import app.talvelor.bike.ui.ltr.interfaces.LtrLimitingFlowListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Tells the rider that the rental limit is reached (LTR_NUDGE_OR_ALERT_RESPONSE): going on takes
 * them back to the rental landing through the listener, declining only closes the sheet.
 */
class LimitingLTRInfoBottomSheet : BottomSheetDialogFragment() {

    var limitingFlowListener: LtrLimitingFlowListener? = null
    /**
     * Reads and writes limitingFlowListener; both names hold one value.
     */
    var listener: LtrLimitingFlowListener?
        get() = limitingFlowListener
        set(value) {
            limitingFlowListener = value
        }

    private var binding: LimitingLtrInfoBottomSheetBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = LimitingLtrInfoBottomSheetBinding.inflate(inflater, container, false)
        binding = b
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val response = arguments?.getParcelable<LtrNudgeAlertResponse>("LTR_NUDGE_OR_ALERT_RESPONSE")
        val b = binding ?: return
        b.tvTitle.text = response?.title
        b.tvSubTitle.text = response?.subtitle
        // Button labels change only when the response gives one; otherwise the layout labels stay.
        response?.cta_one_text?.let { b.btAccept.text = it }
        response?.cta_two_text?.let { b.btDecline.text = it }
        // Without a response the decline button stays visible; with one, cta_two_show decides.
        b.btDecline.visibility = if (response == null || response.cta_two_show) View.VISIBLE else View.GONE
        // Accepting makes three calls in a fixed order, onLimitAccepted, onLimitReached and then
        // onFlowAccepted, before the sheet closes.
        b.btAccept.setOnClickListener {
            limitingFlowListener?.onLimitAccepted()
            limitingFlowListener?.onLimitReached()
            limitingFlowListener?.onFlowAccepted()
            dismiss()
        }
        b.btDecline.setOnClickListener {
            limitingFlowListener?.onLimitDeclined()
            limitingFlowListener?.onFlowRejected()
            dismiss()
        }
        // Reported after the buttons are wired, each time the view is created.
        limitingFlowListener?.onLimitWarningShown()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every close, including after both buttons and after back or outside taps.
        limitingFlowListener?.dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}

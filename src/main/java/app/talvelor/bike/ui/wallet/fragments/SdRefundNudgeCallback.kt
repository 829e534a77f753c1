/*
 * Sends the refund nudge sheet's accept and dismiss events to the fragment's refund-action
 * handling, passing the action string with no payout URL.
 */
package app.talvelor.bike.ui.wallet.fragments

import androidx.fragment.app.DialogFragment
import app.talvelor.bike.ui.ltr.popups.RentalAlertAndNudgeBottomSheet
import app.talvelor.bike.interfaces.SdRefundNudgeListener

class SdRefundNudgeCallback(private val fragment: YuluMoneyDetailsFragment):
    SdRefundNudgeListener {
    override fun onRefundNudgeAccepted(actionToPerform: String) {
        // the sheet's action is taken: the sheet closes, as its close button closes it
        (fragment.childFragmentManager.findFragmentByTag(RentalAlertAndNudgeBottomSheet::class.java.name) as? DialogFragment)?.dismissAllowingStateLoss()
        fragment.handleRefundAction(actionToPerform, null)
    }

    /**
     * Unlike acceptance, this does not look up or dismiss the sheet before handling the action.
     */
    override fun onRefundNudgeDismissed(actionToPerform: String) {
        fragment.handleRefundAction(actionToPerform, null)
    }
}

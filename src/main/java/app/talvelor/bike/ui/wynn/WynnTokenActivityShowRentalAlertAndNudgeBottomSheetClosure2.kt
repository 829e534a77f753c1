/*
 * Rental alert and nudge listener in which only a few callbacks act. Help and acknowledgement
 * dismiss the alert sheet and open the order actions screen. The image and button-text callbacks
 * pass a non-null string to the activity's token action handler. All other callbacks do nothing.
 */
package app.talvelor.bike.ui.wynn

import app.talvelor.bike.lease.models.FreeSwapData
import app.talvelor.bike.ui.ltr.interfaces.RentalAlertAndNudgeListener

class WynnTokenActivityShowRentalAlertAndNudgeBottomSheetClosure2(val activity: WynnTokenActivity) : RentalAlertAndNudgeListener {
    override fun onHelpClicked() {
        activity.rentalAlertSheet?.dismiss()
        // If the reservation details, the dues details or the request ID are null, the method
        // returns after dismissing the sheet and opens nothing.
        val orderId = activity.reservationDetails?.bass_due_details?.due_request_id?.toInt() ?: return
        activity.openActionsForOrder(orderId, "clear_dues_baas")
    }

    override fun onConfirmClicked() {

    }

    override fun onCancelClicked() {

    }

    override fun onRetryClicked() {

    }

    override fun onAlertClosed() {}
    override fun onNudgeShown() {}
    override fun onActionRequested(link: String) {}
    override fun onFreeSwapSelected(freeSwapData: FreeSwapData) {}
    override fun dismissDialog() {}
    override fun onSwapListUpdated(swapList: ArrayList<*>, options: List<*>, selectedPosition: Int) {}
    override fun onOptionsLoaded(swapList: ArrayList<*>, options: List<*>) {}
    override fun onAlertTitleSet(title: String) {}
    override fun onDescriptionSet(description: String) {}
    override fun onHintSet(hint: String) {}
    override fun onLabelSet(label: String) {}
    override fun onSubtitleSet(subtitle: String) {}
    /**
     * The string is treated as a token action URL; a null value is ignored.
     */
    override fun onImageSet(url: String?) {
        url?.let { activity.handleTokenAction(url) }
    }
    /**
     * Same handling as onImageSet: the value goes to the token action handler unless it is null.
     */
    override fun onButtonTextSet(url: String?) {
        url?.let { activity.handleTokenAction(url) }
    }
    override fun onAlertAcknowledged() {
        activity.rentalAlertSheet?.dismiss()
        // The actions screen opens with order ID -1 and "rnm_payment" only when the activity has
        // an intent. A null intent leaves only the dismissal.
        activity.intent?.let {
            activity.openActionsForOrder(-1, "rnm_payment")
        }
    }
    override fun onNudgeClicked() {
    }
    override fun onRentalEnded() {
    }
    override fun onMessageShown(message: String)  {
    }
    override fun onNudgeDismissed() {
    }
}

/*
 * Listens to the alert bottom sheet that comes before an auto-pay toggle. It holds the sheet, the
 * activity, the requested enable flag and the caller's callback. Only a nudge dismissal acts on
 * that state: it closes the sheet and sends the toggle request through the activity with the
 * stored flag and callback. Every other event the sheet reports is ignored.
 */
package app.talvelor.bike.ui.wynn

import app.talvelor.bike.lease.models.FreeSwapData
import app.talvelor.bike.ui.ltr.interfaces.RentalAlertAndNudgeListener
import app.talvelor.bike.ui.ltr.popups.RentalAlertAndNudgeBottomSheet

class AutoPayPaymentActivityAlertForAutoPayDisableClosure2(private val sheet: RentalAlertAndNudgeBottomSheet,
                                  private val activity: AutoPayPaymentActivity,
                                  private val enable: Boolean,
                                  private val callback: (Result<Boolean>) -> Unit)
    :RentalAlertAndNudgeListener{
    override fun onMessageShown(message: String) {
        //UnUsed
    }

    /**
     * The sheet is closed before the toggle starts, so the activity's loader is not shown under
     * the open sheet.
     */
    override fun onNudgeDismissed() {
        sheet.dismiss()
        activity.toggleAutoPayApiRequest(callback,enable)

    }

    override fun onNudgeShown() {
        //UnUsed
    }

    override fun onNudgeClicked() {
        //UnUsed
    }

    override fun onAlertClosed() {
        //UnUsed
    }

    override fun onAlertAcknowledged() {
        //UnUsed
    }

    override fun onOptionsLoaded(options: ArrayList<*>, freeSwaps: List<*>) {
        //UnUsed

    }

    override fun onSwapListUpdated(
        options: ArrayList<*>,
        freeSwaps: List<*>,
        totalCountSwap: Int
    ) {
        //UnUsed
    }

    override fun onFreeSwapSelected(freeSwap: FreeSwapData?) {
        //UnUsed
    }

    override fun onConfirmClicked() {
        //UnUsed
    }

    override fun onCancelClicked() {
        //UnUsed
    }

    override fun onHelpClicked() {
        //UnUsed
    }

    override fun dismissDialog() {
        //UnUsed
    }

    override fun onActionRequested(source: String) {
        //UnUsed
    }

    override fun onRentalEnded() {
        //UnUsed

    }

    override fun onImageSet(url: String) {
        //UnUsed
    }

    override fun onAlertTitleSet(title: String) {
        //UnUsed
    }

    override fun onLabelSet(label: String) {
        //UnUsed
    }

    override fun onRetryClicked() {
        //UnUsed
    }

    override fun onSubtitleSet(subtitle: String) {
        //UnUsed
    }

    override fun onDescriptionSet(description: String) {
        //UnUsed
    }

    override fun onButtonTextSet(text: String) {
        //UnUsed
    }

    override fun onHintSet(hint: String) {
        //UnUsed
    }

}

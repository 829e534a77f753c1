/*
 * Listener for the payment-due bottom sheet that reacts to only two callbacks; every other
 * callback has an empty body. Acknowledging the alert just dismisses the sheet. The help action
 * dismisses the sheet and, when the reservation has a due request id, opens the actions screen on
 * the invoice-details fragment so the dues can be cleared. The result of that screen returns
 * through the activity's second result launcher.
 */
package app.talvelor.bike.ui.wynn

import android.content.Intent
import app.talvelor.bike.appConstants.FragmentConstants
import app.talvelor.bike.lease.models.FreeSwapData
import app.talvelor.bike.ui.dashboard.ActionsActivity
import app.talvelor.bike.ui.ltr.interfaces.RentalAlertAndNudgeListener
import app.talvelor.bike.ui.ltr.popups.RentalAlertAndNudgeBottomSheet
import app.talvelor.bike.ui.saverpacks.SaverPacksActivity
import app.talvelor.bike.ui.wynn.fragments.AutoPaySetupFragment

class AutoPayPaymentActivityShowPaymentDueAlertClosure2(
    private val sheet: RentalAlertAndNudgeBottomSheet,
    private val activity: AutoPayPaymentActivity,
) : RentalAlertAndNudgeListener {
    override fun onAlertTitleSet(title: String) {

    }

    override fun onDescriptionSet(description: String) {

    }

    override fun onLabelSet(label: String) {

    }

    override fun onHintSet(hint: String) {

    }

    override fun onImageSet(image: String) {

    }

    override fun onButtonTextSet(text: String) {

    }

    override fun onMessageShown(message: String) {

    }

    override fun onNudgeShown() {

    }

    override fun onSubtitleSet(subtitle: String) {

    }

    override fun onRentalEnded() {

    }

    override fun onNudgeClicked() {

    }

    override fun dismissDialog() {

    }

    override fun onAlertClosed() {

    }

    override fun onNudgeDismissed() {

    }

    override fun onAlertAcknowledged() {
        sheet.dismiss()
    }

    override fun onCancelClicked() {

    }

    override fun onConfirmClicked() {

    }

    override fun onHelpClicked() {
        // The sheet is dismissed before the id check, so it closes even when no payment screen is
        // opened.
        sheet.dismiss()
        // Opens the payment screen to clear the pending dues
        activity.reservationDetails?.bass_due_details?.due_request_id?.toInt()?.let {
            val intent = Intent(activity, ActionsActivity::class.java)
            intent.putExtra("OPEN_FRAG", FragmentConstants.invoiceDetailsModelName)
            intent.putExtra("PRIVE_ORDER_ID", it)
            intent.putExtra("PAYMENT_TYPE", "clear_dues_baas")
            intent.putExtra("FALLBACK_TO_ACTIVITY", SaverPacksActivity::class.java.name)
            // The source is recorded as the setup fragment's class name, not as this activity's.
            intent.putExtra("source_screen", AutoPaySetupFragment::class.java.name)
            // Passing null as the second argument launches with default activity options.
            activity.secondResultLauncher.launch(intent, null)
        }
    }

    override fun onFreeSwapSelected(data: FreeSwapData) {

    }

    override fun onActionRequested(action: String) {

    }

    override fun onOptionsLoaded(
        leaseCarOptions: ArrayList<*>,
        chargerOptions: List<*>,
    ) {

    }

    override fun onRetryClicked() {

    }

    override fun onSwapListUpdated(
        leaseCarOptions: ArrayList<*>,
        chargerOptions: List<*>,
        defaultSelection: Int,
    ) {

    }
}

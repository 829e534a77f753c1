/*
 * Handles clicks on the rate-us dialog's buttons, choosing the path by viewId: each path logs an
 * event, may record a feedback action, dismisses the dialog, then invokes the dialog's callback
 * with true or false.
 */
package app.talvelor.bike.ui.dialog

import android.view.View
import app.talvelor.bike.YuluConsumerApplication

class RateUsClickListener(
    val dialog: RateUsOnPlayStoreDialog,
    // 0: rate button, anything else: later button
    val viewId: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (viewId) {
            0 -> clickOnPositiveButton()
            else -> clickOnLaterButton()
        }
    }

    private fun clickOnLaterButton() {
        YuluConsumerApplication.getInstance().logEvent("ASR_LATER_CTA-BTN")
        if (dialog.logActions) dialog.logFeedbackAction(2)
        dialog.dismiss()
        // callback must be set, or !! throws after the dialog is already dismissed.
        dialog.callback!!.invoke(false)
    }

    private fun clickOnPositiveButton() {
        dialog.trackEvent("ASR_POS-REACT_CTA-BTN")
        if (dialog.logActions) dialog.logFeedbackAction(1)
        dialog.dismiss()
        if (dialog.showInAppRating) {
            // With in-app rating, the review flow runs only when showPopup is true and reviewInfo
            // is present; otherwise the Play Store opens, and the callback always gets false.
            if (dialog.feedbackPopupDetails!!.showPopup == true) {
                dialog.reviewInfo?.let {
                    dialog.reviewManager.launchReviewFlow(dialog.requireActivity(), it)
                        .addOnSuccessListener(RateUsOnPlayStoreDialogOnViewCreatedClosure1x1x1)
                }
                    ?: dialog.openPlayStore()
            } else {
                dialog.openPlayStore()
            }
            dialog.callback!!.invoke(false)
        } else {
            // Without in-app rating, a true showPopup opens nothing and passes true; otherwise the
            // store opens and false is passed.
            if (dialog.feedbackPopupDetails!!.showPopup == true) {
                dialog.callback!!.invoke(true)
            } else {
                dialog.openPlayStore()
                dialog.callback!!.invoke(false)
            }
        }
    }
}

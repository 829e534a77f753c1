/*
 * Observes the submission flag. On any emitted value, true or false, it sends a cancel request
 * built from the sheet's requestId, orderId and reasonIds through the view model's cancel closure.
 * When requestId is null, nothing is sent.
 */
package app.talvelor.bike.ui.wynn.wynnFeedbackPopup

import app.talvelor.bike.baseFactory.apiRx
import app.talvelor.bike.models.requestObjects.CancelWynnRequest

class WynnRequestCancelFeedbackBottomSheetInitObserverClosure2(val sheet: WynnRequestCancelFeedbackBottomSheet) : (Boolean) -> Unit {
    override fun invoke(submitted: Boolean) {
        sheet.requestId?.let {
            apiRx(
                UserFeedbackViewModelCancelWynnClosure(
                    CancelWynnRequest(
                        it,
                        sheet.orderId,
                        sheet.reasonIds
                    ),
                    sheet.feedbackViewModel
                )
            )
        }
    }

}

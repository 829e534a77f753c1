/*
 * Submit click handler: builds an LtrFeedbackRequest from the typed text and the ids of the
 * selected options. It then turns loading on and passes the request to apiRx, wrapped in the view
 * model's submit closure.
 */
package app.talvelor.bike.ui.wynn.wynnFeedbackPopup

import android.view.View
import app.talvelor.bike.baseFactory.apiRx
import app.talvelor.bike.models.requestObjects.LtrFeedbackRequest

class WynnRequestCancelFeedbackBottomSheetInitClickListenerClosure2(private val sheet: WynnRequestCancelFeedbackBottomSheet) : (View) -> Unit {
    override fun invoke(v: View) {
        val ltrFeedbackRequest = LtrFeedbackRequest()
        ltrFeedbackRequest.sourceId = 6
        ltrFeedbackRequest.description = sheet.feedbackText
        // This is null when no adapter was built, for example when the response had no options.
        ltrFeedbackRequest.otherIssuesToImprove = sheet.adapter?.selectedOptions?.map { it.feedback_type_id }
        // postValue delivers on the main thread, where the loading observer shows the loader.
        sheet.feedbackViewModel.loadingLiveData.postValue(true)
        apiRx(UserFeedbackViewModelSubmitFeedBackClosure(ltrFeedbackRequest,sheet.feedbackViewModel))
    }

}

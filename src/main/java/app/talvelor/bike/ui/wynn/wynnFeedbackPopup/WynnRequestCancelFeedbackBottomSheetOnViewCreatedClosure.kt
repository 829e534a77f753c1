/*
 * Runs as the suspend body of the sheet's view setup. It creates the loader dialog and subscribes
 * four view-model LiveData streams to observer closures that share the sheet. It then marks
 * loading as true, starts the feedback-details fetch, and wires the close and submit buttons.
 */
package app.talvelor.bike.ui.wynn.wynnFeedbackPopup

import app.talvelor.bike.util.setSafeOnClickListener
import androidx.lifecycle.Observer
import app.talvelor.bike.baseFactory.executeApi
import app.talvelor.bike.models.feedbackDetailsForWynn.FeedbackDetailsRequest
import app.talvelor.bike.ui.dialog.YuluLoaderV2Dialog
import kotlinx.coroutines.CoroutineScope

internal class WynnRequestCancelFeedbackBottomSheetOnViewCreatedClosure(
    private val sheet: WynnRequestCancelFeedbackBottomSheet
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        // Assigned before any observer is registered, so the dialog exists before loadingLiveData
        // is set to true below.
        sheet.loaderDialog = YuluLoaderV2Dialog(sheet.requireActivity())

        // Bound to viewLifecycleOwner, so updates stop once the sheet's view is destroyed and
        // resume for a recreated view.
        sheet.feedbackViewModel.feedbackDetails.observe(
            sheet.viewLifecycleOwner,
            Observer(WynnRequestCancelFeedbackBottomSheetInitObserverClosure(sheet))
        )

        sheet.feedbackViewModel.feedbackSubmitted.observe(
            sheet.viewLifecycleOwner,
            Observer(WynnRequestCancelFeedbackBottomSheetInitObserverClosure2(sheet))
        )

        sheet.feedbackViewModel.cancelMessage.observe(
            sheet.viewLifecycleOwner,
            Observer(WynnRequestCancelFeedbackBottomSheetInitObserverClosure3(sheet))
        )

        sheet.feedbackViewModel.loadingLiveData.observe(
            sheet.viewLifecycleOwner,
            Observer(WynnRequestCancelFeedbackBottomSheetInitObserverClosure4(sheet))
        )

        //Fetch Feedback Details

        val request = FeedbackDetailsRequest(6)
        val model = sheet.feedbackViewModel
        // postValue can be called off the main thread, but it delivers the value to observers
        // later rather than immediately.
        model.loadingLiveData.postValue(true)
        executeApi(UserFeedbackViewModelOnGetFeedbackDetailsClosure(request, model))

        // binding!! throws if the view binding is null when this runs.
        sheet.binding!!.closeButton.setSafeOnClickListener(
            WynnRequestCancelFeedbackBottomSheetInitClickListenerClosure(sheet)
        )
        sheet.binding!!.submitButton.setSafeOnClickListener(
            WynnRequestCancelFeedbackBottomSheetInitClickListenerClosure2(sheet)
        )
    }
}

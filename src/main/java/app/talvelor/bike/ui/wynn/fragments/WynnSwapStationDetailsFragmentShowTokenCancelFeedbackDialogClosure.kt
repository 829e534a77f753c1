/*
 * Listener for the token feedback dialog in which every callback is empty except
 * onSwapListUpdated. That callback turns the dialog's selections into an LtrFeedbackRequest and
 * passes it to the fragment's swapViewModel. So a change to the dialog reaches the server only
 * through that one method.
 */
package app.talvelor.bike.ui.wynn.fragments

import app.talvelor.bike.lease.models.FreeSwapData
import app.talvelor.bike.models.requestObjects.LtrFeedbackRequest
import app.talvelor.bike.ui.ltr.interfaces.RentalAlertAndNudgeListener

class WynnSwapStationDetailsFragmentShowTokenCancelFeedbackDialogClosure(private val fragment: WynnSwapStationDetailsFragment) :
    RentalAlertAndNudgeListener {
    override fun onCancelClicked() {}
    override fun onConfirmClicked() {}
    override fun onMessageShown(message: String) {}
    override fun onActionRequested(action: String) {}
    override fun dismissDialog() {}
    override fun onAlertAcknowledged() {}
    override fun onRetryClicked() {}
    override fun onFreeSwapSelected(freeSwapData: FreeSwapData) {}
    override fun onHelpClicked() {}
    override fun onAlertTitleSet(title: String) {}

    override fun onDescriptionSet(description: String) {

    }

    override fun onLabelSet(label: String) {

    }

    override fun onHintSet(hint: String) {

    }

    override fun onButtonTextSet(text: String) {

    }

    override fun onImageSet(imageUrl: String) {

    }

    override fun onOptionsLoaded(options: ArrayList<*>, otherOptions: List<*>) {}
    override fun onAlertClosed() {}
    override fun onSubtitleSet(subTitle: String) {}

    override fun onSwapListUpdated(
        swapList: ArrayList<*>,
        swapReasonList: List<*>,
        selectedRating: Int
    ) {
        // The two lists are untyped, so filterIsInstance keeps only entries of the expected type
        // and silently drops the rest. For example, swapList ["Speed", 3] gives keyToImprove
        // ["Speed"], and swapReasonList [2, "x"] gives otherIssuesToImprove [2].
        val swapRequest = LtrFeedbackRequest()
            .apply {
                // The token comes from the fragment's feedbackTokenId when the callback runs, not
                // from the dialog.
                tokenId = fragment.feedbackTokenId
                sourceId = 5
                // The Int rating is widened to Long, so a rating of 4 is sent as 4L.
                rating = selectedRating.toLong()
                keyToImprove = swapList.filterIsInstance<String>()
                otherIssuesToImprove = swapReasonList.filterIsInstance<Int>()
                description = ""
            }
        // Submission goes through the view model; this class does not read or handle its result.
        fragment.swapViewModel.submitLtrFeedback(swapRequest)
    }

    override fun onNudgeClicked() {}
    override fun onNudgeDismissed() {}
    override fun onNudgeShown() {}
    override fun onRentalEnded() {}
}

/*
 * Handles the feedback options response. A null response dismisses the sheet. Otherwise it reveals
 * the other-reason area, sets the titles and attaches the text watcher. It then builds a vertical
 * list of rating_1's options. The adapter it creates is stored on the sheet so the submit handler
 * can read the selected options.
 */
package app.talvelor.bike.ui.wynn.wynnFeedbackPopup

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.talvelor.bike.models.FeedbackResponseModel

class WynnRequestCancelFeedbackBottomSheetInitObserverClosure(private val sheet: WynnRequestCancelFeedbackBottomSheet) : (FeedbackResponseModel?) -> Unit{
    override fun invoke(feedbackResponseModel: FeedbackResponseModel?) {
        if (feedbackResponseModel != null) {
            sheet.binding!!.layoutOtherReason.visibility = View.VISIBLE
            sheet.feedbackModel= feedbackResponseModel
            val feedback =
                sheet.feedbackModel?.feed_backs


            if (feedback != null) {
                // The title changes only when rating_1 has a feedback_title. Otherwise the
                // layout's own text stays.
                feedback.rating_1?.feedback_title?.let { sheet.binding!!.tvTitle.text = it }
            }
            sheet.binding!!.tvReasonTitle.text ="Other reasons"
            sheet.binding!!.etFeedback.addTextChangedListener(FeedbackTextWatcher(sheet))

            sheet.feedbackOptions = sheet.feedbackModel?.feed_backs?.rating_1?.options
            val layoutManager = LinearLayoutManager(sheet.context)
            layoutManager.orientation = LinearLayoutManager.VERTICAL
            sheet.binding!!.recView.layoutManager = layoutManager
            // With no options the adapter is null and the list stays empty. Submit then sends null
            // option ids.
            sheet.adapter = sheet.feedbackOptions?.let { UserFeedbackOptionsAdapter(it, FeedbackAdapterCallback(sheet)) }
            sheet.binding!!.recView.adapter = sheet.adapter
        }else{
            // The sheet has nothing to show without a response, so it closes.
            sheet.dismiss()
        }
    }
}

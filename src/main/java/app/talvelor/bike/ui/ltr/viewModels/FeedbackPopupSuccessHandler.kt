/*
 * Acts as the onSuccess callback of the feedback popup request: it clears the journey loader and,
 * for status 200, forwards the returned popup list to feedbackPopupLiveData.
 */
package app.talvelor.bike.ui.ltr.viewModels

import app.talvelor.bike.baseFactory.baseResponse.ArrayBaseResponseMeta
import app.talvelor.bike.models.FeedbackPopupDetailsResponse

internal class FeedbackPopupSuccessHandler(
    private val viewModel: LtrJourneyViewModel
) : (ArrayBaseResponseMeta<FeedbackPopupDetailsResponse>) -> Unit {
    override fun invoke(meta: ArrayBaseResponseMeta<FeedbackPopupDetailsResponse>) {
        // Any other status clears loading and posts nothing.
        if (meta.status == 200) {
            viewModel.journeyLoaderLiveData.postValue(false)

            // A 200 reply with null data clears loading but leaves the popup LiveData unchanged.
            meta.data?.let {
                viewModel.feedbackPopupLiveData.postValue(it)
            }
        } else viewModel.journeyLoaderLiveData.postValue(false)
    }
}

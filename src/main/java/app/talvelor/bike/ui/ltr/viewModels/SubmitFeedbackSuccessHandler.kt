/*
 * Maps a feedback response to ratingLiveData: it posts true when the status is 200 and false
 * otherwise, so a 201 and a 400 both post false. The response data is not read.
 */
package app.talvelor.bike.ui.ltr.viewModels

import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.LtrFeedbackResponse

internal class SubmitFeedbackSuccessHandler(
    private val viewModel: LtrJourneyViewModel
) :
    (ObjectBaseResponseMeta<LtrFeedbackResponse>) -> Unit {

    override fun invoke(response: ObjectBaseResponseMeta<LtrFeedbackResponse>) {
        if (response.status == 200) {
            viewModel.ratingLiveData.postValue(true)
        } else viewModel.ratingLiveData.postValue(false)
    }
}

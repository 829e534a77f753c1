/*
 * Any failure while sending feedback posts false to ratingLiveData, whatever the error.
 */
package app.talvelor.bike.ui.ltr.viewModels

internal class SubmitFeedbackFailureHandler(private val viewModel: LtrJourneyViewModel) :
    (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        viewModel.ratingLiveData.postValue(false)
    }
}

/*
 * Stores each emitted feedback response on the fragment's feedbackResponse, overwriting whatever
 * value was kept before.
 */
package app.talvelor.bike.ui.ltr.fragments

import app.talvelor.bike.models.FeedbackResponseModel

internal class EndSubscriptionFragmentInitObserverClosure3(
    private val fragment: EndSubscriptionFragment
) : (FeedbackResponseModel) -> Unit {
    override fun invoke(value: FeedbackResponseModel) {
        fragment.feedbackResponse = value
    }
}

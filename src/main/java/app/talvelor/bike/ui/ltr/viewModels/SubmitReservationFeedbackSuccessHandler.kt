/*
 * Handles the parsed response of a reservation feedback submission by branching on its status,
 * with 200 as its own case and every other status falling to the else branch.
 */
package app.talvelor.bike.ui.ltr.viewModels

import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.LtrFeedbackResponse

/**
 * Success handler for reservation feedback submission
 */
internal object SubmitReservationFeedbackSuccessHandler :
    (ObjectBaseResponseMeta<LtrFeedbackResponse>) -> Unit {
    override fun invoke(
        objectBaseResponseMeta: ObjectBaseResponseMeta<LtrFeedbackResponse>
    ) {
        when (objectBaseResponseMeta.status) {
            200 -> {
                // Success
            }
            else -> {
                // API failed with status code
            }
        }
    }
}

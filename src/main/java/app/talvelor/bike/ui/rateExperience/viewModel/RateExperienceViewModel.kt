/*
 * Sends two kinds of ride feedback to the server, each wrapped in makeApiCall with a request from
 * the shared RestClient instance's api. Reservation feedback goes through a view model instance,
 * while journey feedback lives in the companion.
 */
package app.talvelor.bike.ui.rateExperience.viewModel

import app.talvelor.bike.base.BaseViewModel
import app.talvelor.bike.baseFactory.makeApiCall
import app.talvelor.bike.models.requestObjects.LtrFeedbackRequest
import app.talvelor.bike.models.requestObjects.RateRideFeedFackRequest
import app.talvelor.bike.retrofit.RestClient

class RateExperienceViewModel : BaseViewModel() {
    fun submitFeedBack(ltrFeedbackRequest: LtrFeedbackRequest) {
        makeApiCall {
            single = RestClient.getInstance().api.submitReservationFeedback(
                ltrFeedbackRequest
            )
            // The response is not used.
            onSuccess = {

            }
            onFail = {

            }
        }
    }

    companion object {
        /**
         * Needs no view model instance, so any caller can submit journey feedback without creating
         * or owning one.
         */
        fun submitJourneyFeedBack(
            rateRideFeedbackResponse: RateRideFeedFackRequest
        ) {
            makeApiCall {
                single = RestClient.getInstance().api.rateRideFeedbackNew(
                    rateRideFeedbackResponse
                )
                // The response is not used.
                onSuccess = {

                }
                onFail = {

                }
            }
        }
    }
}

/*
 * Turns a resume-journey response into a Result for onResult. Status 200 becomes a success holding
 * the response, and any other status becomes a failure carrying an Exception with a generic
 * message.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.viewModel

import app.talvelor.bike.models.ResumeJourneyResponse
import kotlin.Result

internal class ResumeRideSuccess(private val onResult: (Result<ResumeJourneyResponse>) -> Unit) :
    (ResumeJourneyResponse) -> Unit {
    override fun invoke(response: ResumeJourneyResponse) {
        if (response.status != 200) {
            onResult(Result.failure(Exception("Oops! Something went wrong, please try again.")))
        } else {
            onResult(Result.success(response))
        }
    }
}

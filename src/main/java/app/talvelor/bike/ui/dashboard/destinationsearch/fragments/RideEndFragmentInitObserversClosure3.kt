/*
 * Handles a successful ride-rating response. It hides the progress dialog, stores the response
 * message as the application token, marks feedback as submitted and sets RESULT_OK with
 * FEEDBACK_SUBMIT on the host activity. It then compares fragment.ratingCount with the
 * APP_FEEDBACK_TRIGGER_RATING remote-config value to pick between requesting feedback popup
 * details and posting RideEndRunnable code 1.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.fragments

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Handler
import android.os.Looper
import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.models.RateRideResponseModel

internal class RideEndFragmentInitObserversClosure3(private val fragment: RideEndFragment) : Function1<RateRideResponseModel, Unit> {
    override fun invoke(rateRideResponse: RateRideResponseModel) {
        fragment.hideProgressDialog()
        YuluConsumerApplication.getInstance().token = rateRideResponse.message
        fragment.feedbackSubmitted = true
        var rideEndIntent = Intent()
        rideEndIntent.putExtra("FEEDBACK_SUBMIT", true)
        // If the fragment is detached and activity is null, no result is set.
        fragment.activity?.setResult(RESULT_OK, rideEndIntent)

        val finalRating = fragment.ratingCount


        YuluConsumerApplication.getInstance().appUpdated = true

        // The threshold is read as a Long and then converted to Int. With a threshold of 4, a
        // rating of 5 requests popup details, while 3 posts RideEndRunnable code 1 after 500 ms on
        // the main looper.
        if ((finalRating) >= YuluConsumerApplication.getInstance()
                .remoteConfig.getLong("APP_FEEDBACK_TRIGGER_RATING").toInt()
        ) {
            // If endRideResponse or journeyId is null, this branch does nothing: no popup request
            // and no runnable.
            fragment.endRideResponse?.journeyId?.toLong()?.let {
                (fragment.getViewModel()).getFeedbackPopupDetails(
                    it
                )
            }
        } else {

            Handler(Looper.getMainLooper())
                .postDelayed(
                    RideEndRunnable(1, fragment),
                    500
                )

        }

    }
}

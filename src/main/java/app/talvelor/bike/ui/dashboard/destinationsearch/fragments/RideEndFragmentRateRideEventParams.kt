/*
 * Builds analytics parameters for the short-ride feedback event. They are the feedback sheet's
 * class name, the stored user id, the ride_less_than_2min feedback title when it is loaded, a
 * fixed description, and the journey id and total journey time from the end-ride response.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.fragments

import app.talvelor.bike.analytixConsumers.JsonObjectBuilder
import app.talvelor.bike.ui.dashboard.destinationsearch.fragments.bottomsheets.UserFeedbackBSFragment
import app.talvelor.bike.util.LocalStorage

internal class RideEndFragmentRateRideEventParams(private val fragment: RideEndFragment) :
    (JsonObjectBuilder) -> Unit {
    /**
     * requireContext throws if the fragment is detached, so this builder has to run while the
     * fragment is added.
     */
    override fun invoke(builder: JsonObjectBuilder) = builder.run {
        putString("class_name", UserFeedbackBSFragment::class.java.name)
        putString("user_id", LocalStorage.getInstance(fragment.requireContext()).user.id)
        putString(
            "title", fragment.feedbackResponseModel?.feed_backs?.ride_less_than_2min?.feedback_title
        )
        putString("description", "ride ended in less than 2 minutes")
        fragment.endRideResponse.let { endRideResponseModel ->
            putString("journey_id", endRideResponseModel?.journeyId)
            putString("duration", endRideResponseModel?.total_journey_time)
        }
    }
}

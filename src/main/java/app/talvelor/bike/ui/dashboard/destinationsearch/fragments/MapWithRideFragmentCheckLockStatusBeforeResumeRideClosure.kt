/*
 * Asks the server to resume a paused ride and, on success, swaps the paused view for the active
 * ride panel. It first shows progress and logs a confirm-click event. It then resets several
 * fragment flags and builds the request from the open-journey ids, the last known position and the
 * current lock flag. A non-null response clears the pause state and refreshes the ride UI. A null
 * response or a failure dismisses progress, and a failure also shows its message as a toast.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.fragments

import android.view.View

import app.talvelor.bike.models.requestObjects.ResumeJourneyRequest
import app.talvelor.bike.ui.dashboard.destinationsearch.viewModel.JourneyWithDestinationSearchViewModel
import app.talvelor.bike.util.KotlinUtility

import kotlinx.coroutines.CoroutineScope

import timber.log.Timber

/**
 * Resumes a paused ride with the current lock state and location.
 * Builds a request from current ride and GPS state, sends it to the server,
 * then transitions the UI back to the active ride state on success.
 */
internal class MapWithRideFragmentCheckLockStatusBeforeResumeRideClosure(
    private val fragment: MapWithRideFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.showProgress(false)
        fragment.logEventWithJson(
            "RESUME-R_CONFIRM-CTA-CLICK",
            KotlinUtility.buildJsonObject {
                putString(
                    "bike_category",
                    fragment.hasOpenAndKeepResponse?.hasOpenJourneyResponse?.bike_category.toString()
                )
                putString(
                    "journey_id",
                    fragment.hasOpenAndKeepResponse?.hasOpenJourneyResponse?.journeyId
                )
            }
        )
        // The request flags are reset before the call; isBikeCheckPending is the only one set to
        // true.
        fragment.isResumeRequested = false
        fragment.isBikeCheckPending = true
        fragment.isZoneChecked = false
        fragment.isLockRequested = false
        fragment.isEndRideRequested = false

        // Requires an open journey and a known lastLatLng, since each non-null assertion here
        // throws if its value is missing.
        val resumeJourneyRequest = ResumeJourneyRequest().apply {
            bikeName = fragment.hasOpenAndKeepResponse!!.hasOpenJourneyResponse!!.bikeId
            journeyId = fragment.hasOpenAndKeepResponse!!.hasOpenJourneyResponse!!.journeyId
            latitude = fragment.lastLatLng!!.latitude
            longitude = fragment.lastLatLng!!.longitude
            // Sends the lock as 1 when the vehicle is locked and 0 otherwise.
            lock = if (fragment.isVehicleLocked) 1 else 0
        }

        Timber.d("resume api call started")
        (fragment.viewModel as JourneyWithDestinationSearchViewModel).resumeRideApiWithCallback(resumeJourneyRequest) { result ->
            if (result.isSuccess) {
                val resumeResponse = result.getOrNull()
                Timber.d("resume api call response came")
                if (resumeResponse != null) {
                    Timber.d("resumeResponse received")
                    // Clearing the pause flag comes before refreshRideUi, so the refresh sees the
                    // ride as active.
                    fragment.hasOpenAndKeepResponse?.isUserInPauseState = false
                    // The menu button is hidden and the bottom ride panel is shown for the active
                    // ride.
                    fragment.binding!!.menuButton.visibility = View.GONE
                    fragment.binding!!.bottomPanelLayout.visibility = View.VISIBLE
                    fragment.refreshRideUi()
                } else {
                    fragment.dismissProgress()
                    Timber.d("resume api call response is null")
                }
            }
            // This is checked apart from isSuccess, so a failed call reaches only this branch.
            val exception = result.exceptionOrNull()
            if (exception != null) {
                fragment.dismissProgress()
                Timber.d("resume api call response exception")
                fragment.showToastIfAttached(exception.message)
            }
        }
    }
}

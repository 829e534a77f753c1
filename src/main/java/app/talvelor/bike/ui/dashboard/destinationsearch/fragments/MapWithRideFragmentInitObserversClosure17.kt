/*
 * Handles the resume-ride response, acting only when the status is non-null and equal to 200. A
 * null response, a null status or any other code is ignored entirely, so progress is not dismissed
 * in those cases. On success the stored pause flag is cleared and the ride state refreshed.
 * Ignition-on handling is then launched on the IO dispatcher, progress is dismissed and a resume
 * event is logged.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.fragments

import androidx.lifecycle.lifecycleScope
import app.talvelor.bike.models.ResumeJourneyResponse
import app.talvelor.bike.util.LocalStorage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

class MapWithRideFragmentInitObserversClosure17(
    private val fragment: MapWithRideFragment
) : Function1<ResumeJourneyResponse?, Unit> {

    override fun invoke(response: ResumeJourneyResponse?) {
        response?.status?.let { status ->
            if (status == 200) {
                val user = LocalStorage.getInstance(fragment.context).user
                user.hasOpenAndKeepResponse.isUserInPauseState = false
                LocalStorage.getInstance(fragment.context).saveUser(user)

                fragment.refreshRideState()
                fragment.lifecycleScope.launch(
                    Dispatchers.IO,
                    block = MapWithRideFragmentHandleIgnitionOnEvClosure(fragment)
                )
                Timber.e("IGNITION_ON - Call back ")

                fragment.dismissProgress()
                fragment.logEventName("RESUME-R_RIDE-RESUMED")
            }
        }
    }
}

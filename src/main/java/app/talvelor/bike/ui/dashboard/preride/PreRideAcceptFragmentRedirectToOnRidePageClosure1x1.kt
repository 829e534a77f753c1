/*
 * Ends the pre-ride screen. It hides the progress indicator, returns RESULT_OK with a flag to
 * check for an open journey and the power-on outcome, then finishes the activity.
 */
package app.talvelor.bike.ui.dashboard.preride

import android.app.Activity
import android.content.Intent

import kotlinx.coroutines.CoroutineScope

import timber.log.Timber

internal class PreRideAcceptFragmentRedirectToOnRidePageClosure1x1(private val fragment: PreRideAcceptFragment, private val powerOnSuccessful: Boolean) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.dismissProgress()
        Timber.d("hideLoader7")
        val intent = Intent()
        intent.putExtra("CHECK_FOR_HAS_OPEN_JOURNEY", true)
        intent.putExtra("POWER_ON_SUCCESS", powerOnSuccessful)
        // If the fragment is detached, both calls are skipped and no result is delivered.
        fragment.activity?.setResult(Activity.RESULT_OK, intent)
        fragment.activity?.finish()
    }
}

/*
 * Runs a suspend block that clears the fragment's stored npsDataResponse, then collects the flow
 * that npsViewModel returns for the given request. Each emission posts false to the
 * end-subscription loading LiveData. A non-null value is stored on the fragment and shown in an
 * NpsFeedbackBottomsheet, together with the fragment's npsRating. Null emissions only clear
 * loading.
 */
package app.talvelor.bike.ui.ltr.fragments

import androidx.fragment.app.DialogFragment
import app.talvelor.bike.R
import app.talvelor.bike.models.nps.NpsDataRequest
import app.talvelor.bike.ui.nps.NpsFeedbackBottomsheet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

internal class EndSubscriptionFragmentOnViewCreatedClosure(
    private val fragment: EndSubscriptionFragment,
    private val npsDataRequest: NpsDataRequest
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Cleared first so a response from an earlier run does not linger while this flow is being
        // collected.
        fragment.npsDataResponse = null
        val flow = fragment.npsViewModel.value.getNpsDataFlow(npsDataRequest)
        flow.collect { value ->
            Timber.e("NPSDATAA_04")
            // postValue is used because collection may run off the main thread; it schedules the
            // update instead of applying it immediately.
            fragment.endSubscriptionViewModel().isLoading.postValue(false)
            if (value != null) {
                fragment.npsDataResponse = value
                // Fragment manager work has to run on the main thread, so the sheet is built and
                // shown inside Dispatchers.Main.
                withContext(Dispatchers.Main) {
                    NpsFeedbackBottomsheet
                        .newInstance(
                            fragment.npsDataResponse,
                            fragment.npsRating,
                            "ltr_land_page",
                            "GM"
                        )
                        .apply {
                        setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_frament_theme)
                        showNow(
                            fragment.childFragmentManager,
                            NpsFeedbackBottomsheet::class.java.name
                        )
                    }
                }
            } else {
                fragment.endSubscriptionViewModel().isLoading.postValue(false)
            }
        }
    }
}

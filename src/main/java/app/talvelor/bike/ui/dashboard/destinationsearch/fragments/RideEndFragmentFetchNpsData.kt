/*
 * Collects NPS data for a request and, for each non-null response, stores it on the fragment and
 * shows the feedback bottom sheet one second later. The sheet is built from the stored response
 * and the fragment's npsScore, then styled and attached synchronously to the child fragment
 * manager. The suspend call returns only when the flow completes, because collect handles every
 * emission.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.fragments

import androidx.fragment.app.DialogFragment
import app.talvelor.bike.R
import app.talvelor.bike.models.nps.NpsDataRequest
import app.talvelor.bike.ui.nps.NpsFeedbackBottomsheet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import timber.log.Timber

internal suspend fun RideEndFragment.fetchNpsData(npsDataRequest: NpsDataRequest) {
    npsViewModel.value.let {
        it.getNpsDataFlow(npsDataRequest).collect { npsDataResponse1 ->
            Timber.e("NPSDATAA_02")
            npsDataResponse1?.let {
                npsDataResponse = npsDataResponse1
                withContext(Dispatchers.IO) {
                    // The wait runs on the IO dispatcher, and control then switches back to Main
                    // because fragment transactions must run on the main thread.
                    delay(1000)
                    withContext(Dispatchers.Main) {
                        val bottomSheet = NpsFeedbackBottomsheet.newInstance(
                            npsDataResponse, npsScore, "", "PM"
                        )

                        bottomSheet.setStyle(
                            DialogFragment.STYLE_NORMAL,
                            R.style.dialog_frament_theme
                        )
                        bottomSheet.showNow(
                            childFragmentManager,
                            NpsFeedbackBottomsheet::class.java.name
                        )
                    }
                }
            }
        }
    }
}

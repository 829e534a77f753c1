/*
 * Suspend block that hides the journey loader and, when the model asks for zones, shows a nudge
 * alert about no nearby stations with a "Got it" button.
 */
package app.talvelor.bike.ui.ltr.fragments

import app.talvelor.bike.lease.models.LtrNudgeAlertResponse
import app.talvelor.bike.models.ltrjouneyModel.LtrYMaxAndZoneResponseModel
import kotlinx.coroutines.CoroutineScope

internal class LtrJourneyMapFragmentInitObserverClosure22x1x1x1x4x3(
    private val fragment: LtrJourneyMapFragment,
    private val model: LtrYMaxAndZoneResponseModel?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.journeyViewModel().journeyLoaderLiveData.postValue(false)
        // Comparing with true means false or null skips the alert, while a null model throws.
        if (model!!.show_zones == true) {
            fragment.showNudgeAlert(
                LtrNudgeAlertResponse(
                    false, "", false,
                    "Uh no! No MAX stations or Rideo Centre nearby", "", "", null, "", "", "", "", "", "", false,
                    "Got it", "", "", "", true, false, "", false, "", "", "", null, null
                ), true
            )
        }
    }
}

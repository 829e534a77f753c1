/*
 * Forwards each location-update response unchanged to commandLiveData; no status is checked before
 * posting.
 */
package app.talvelor.bike.ui.ltr.viewModels

import app.talvelor.bike.models.LocationUpdateResponse

internal class CheckForLowBatterySuccessHandler(
    private val viewModel: LtrJourneyViewModel
) : (LocationUpdateResponse) -> Unit {
    override fun invoke(response: LocationUpdateResponse) {
        viewModel.commandLiveData.postValue(response)
    }
}

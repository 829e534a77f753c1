/*
 * Posts the zone-check data on status 200 and null otherwise, so observers always get a value and
 * must treat null as a failed check.
 */
package app.talvelor.bike.ui.ltr.viewModels

import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.lease.models.PreEndZoneCheckResponse

internal class CheckInsideZoneSuccessHandler(
    private val viewModel: LtrJourneyViewModel
) : (ObjectBaseResponseMeta<PreEndZoneCheckResponse>) -> Unit {
    override fun invoke(meta: ObjectBaseResponseMeta<PreEndZoneCheckResponse>) {
        if (meta.status == 200) {
            viewModel.preEndZoneCheckLiveData.postValue(meta.data)
        } else viewModel.preEndZoneCheckLiveData.postValue(null)
    }
}

/*
 * Stores non-null Ooz nudge data in oozNudgeLiveData and ignores a reply with null data.
 */
package app.talvelor.bike.ui.ltr.viewModels

import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.ooznudges.OozNudgesApiResponse

internal class LtrJourneyViewModelFetchOozNudgesClosure1x1(
    private val viewModel: LtrJourneyViewModel
) : (ObjectBaseResponseMeta<OozNudgesApiResponse>) -> Unit {
    override fun invoke(meta: ObjectBaseResponseMeta<OozNudgesApiResponse>) {
        val data = meta.data ?: return
        // Direct value assignment, unlike postValue, must run on the main thread under LiveData
        // rules.
        viewModel.oozNudgeLiveData.value = data
    }
}

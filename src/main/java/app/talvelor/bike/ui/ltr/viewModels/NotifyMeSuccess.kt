/*
 * Publishes the notify-me result to ltrPlanSelection: the data on status 200, otherwise null, so
 * each response posts a value.
 */
package app.talvelor.bike.ui.ltr.viewModels

import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.lease.models.LtrNotifyMeModel

class NotifyMeSuccess(val viewModel: LtrNewOnboardingViewModel) :
    (ObjectBaseResponseMeta<LtrNotifyMeModel>) -> Unit {
    override fun invoke(resp: ObjectBaseResponseMeta<LtrNotifyMeModel>) {
        if (resp.status == 200) {
            viewModel.ltrPlanSelection.postValue(resp.data)
        } else {
            viewModel.ltrPlanSelection.postValue(null)
        }
    }
}

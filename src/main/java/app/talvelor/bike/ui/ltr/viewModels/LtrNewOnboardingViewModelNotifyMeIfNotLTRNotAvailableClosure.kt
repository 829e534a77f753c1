/*
 * Fills a request wrapper for the notify-me call, sent with a location request. Its success
 * handler posts the result to the view model, and its failure handler only logs.
 */
package app.talvelor.bike.ui.ltr.viewModels

import app.talvelor.bike.baseFactory.RequestWrapper
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.lease.models.LtrNotifyMeModel
import app.talvelor.bike.models.requestObjects.LatLngRequest
import app.talvelor.bike.retrofit.RestClient

class LtrNewOnboardingViewModelNotifyMeIfNotLTRNotAvailableClosure(
    val locationRequest: LatLngRequest,
    val viewModel: LtrNewOnboardingViewModel
) : (RequestWrapper<ObjectBaseResponseMeta<LtrNotifyMeModel>>) -> Unit {
    override fun invoke(wrappers: RequestWrapper<ObjectBaseResponseMeta<LtrNotifyMeModel>>) {
        wrappers.single =
            RestClient.getInstance().api.notifyMeIfNotLTRNotAvailable(
                locationRequest
            )
        wrappers.onSuccess = NotifyMeSuccess(viewModel)
        // NotifyMeFailure is a shared object with no view model reference, so a failed call leaves
        // ltrPlanSelection untouched.
        wrappers.onFail = NotifyMeFailure
    }
}

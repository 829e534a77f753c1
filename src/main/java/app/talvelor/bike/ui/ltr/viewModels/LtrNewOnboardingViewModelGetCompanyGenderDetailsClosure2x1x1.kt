/*
 * Fills a RequestWrapper for the companies and gender lookup and forwards its single answer into
 * the ProducerScope of a callbackFlow.
 */
package app.talvelor.bike.ui.ltr.viewModels

import app.talvelor.bike.baseFactory.RequestWrapper
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.profile.CompaniesAndGenderModel
import app.talvelor.bike.retrofit.RestClient

import kotlinx.coroutines.channels.ProducerScope

class LtrNewOnboardingViewModelGetCompanyGenderDetailsClosure2x1x1(private val scope: ProducerScope<CompaniesAndGenderModel?>) : Function1<RequestWrapper<ObjectBaseResponseMeta<CompaniesAndGenderModel>>, Unit> {
    override fun invoke(wrapper: RequestWrapper<ObjectBaseResponseMeta<CompaniesAndGenderModel>>) {
        wrapper.single = RestClient.getInstance().api.getCompaniesAndGenderData()
        // The data is sent without checking the status. Closing right after one trySend makes
        // collectors get exactly one value before the flow completes.
        wrapper.onSuccess = {
            scope.trySend(it.data)
            scope.close()
        }
        // A failure sends null instead, so collectors cannot tell it from a response without data.
        wrapper.onFail = {
            scope.trySend(null)
            scope.close()
        }
    }
}

/*
 * Builds a flow producer for the companies-and-gender data. invoke starts the request on the view
 * model's scope on the IO dispatcher, then suspends in awaitClose so the producer stays open.
 * companyGenderRequest sets up the request. It hands the same ProducerScope to both the success
 * and the failure callback, so each of them works against the producer that the collector sees.
 */
package app.talvelor.bike.ui.kyc.viewModels

import androidx.lifecycle.viewModelScope
import app.talvelor.bike.baseFactory.RequestWrapper
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.baseFactory.executeRequest
import app.talvelor.bike.models.profile.CompaniesAndGenderModel
import app.talvelor.bike.retrofit.RestClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.launch

internal class KycViewModelGetCompanyGenderDetailsClosure2(
    private val viewModel: KycViewModel
) : suspend (ProducerScope<CompaniesAndGenderModel?>) -> Unit {

    override suspend fun invoke(scope: ProducerScope<CompaniesAndGenderModel?>) {
        // The job is launched in viewModelScope, not as a child of the producer scope, so
        // cancelling the collector does not cancel this request.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            executeRequest(
                companyGenderRequest(scope)
            )
        }
        // Keeps the flow open until the collector cancels it
        scope.awaitClose { }
    }
}

private fun companyGenderRequest(scope: ProducerScope<CompaniesAndGenderModel?>): (RequestWrapper<ObjectBaseResponseMeta<CompaniesAndGenderModel>>) -> Unit {
    // Returns a lambda that fills in the RequestWrapper: the network call comes from the shared
    // RestClient instance, and both callbacks receive the scope.
    return { request ->
        request.single = RestClient.getInstance().api.companiesAndGenderData
        request.onSuccess = KycViewModelGetCompanyGenderDetailsClosure2x1x1x1(scope)
        request.onFail = KycViewModelGetCompanyGenderDetailsClosure2x1x1x2(scope)
    }
}

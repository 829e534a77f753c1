/*
 * Sends the KYC details for verification. The request is built from skipCompanyPage and the view
 * model's service type and KYC id. Success reports true through onResult, and any failure reports
 * false.
 */
package app.talvelor.bike.ui.kyc.viewModels

import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

internal class KycViewModelSendKycDetailsForVerificationClosure(
    private val skipCompanyPage: Int,
    private val viewModel: KycViewModel,
    private val onResult: (Boolean) -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A LinkedHashMap keeps the parameters in insertion order.
        val params = LinkedHashMap<String,Any>()
        params["skip_company_page"] = skipCompanyPage
        params["service_type_id"] = viewModel.serviceType
        // A null userKycId is sent as -1L.
        params["user_kyc_id"] = viewModel.userKycId?:-1L
        viewModel.repo.sendKycDetailsForVerification(params)
        .onSuccess {response->
            onResult(true)
        }.onFailure {throwable->
            Timber.d("Error fetching AWS Upload URL ${throwable.message}")
            onResult(false)
        }
    }
}

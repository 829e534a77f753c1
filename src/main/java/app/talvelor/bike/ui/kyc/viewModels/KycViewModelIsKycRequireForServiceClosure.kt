/*
 * Asks the view model's repository whether KYC is needed for the given service, location and flow
 * flags. It reports the outcome through onResult.
 */
package app.talvelor.bike.ui.kyc.viewModels

import app.talvelor.bike.models.kycVerification.KycDetails
import kotlinx.coroutines.CoroutineScope

internal class KycViewModelIsKycRequireForServiceClosure(
    private val viewModel: KycViewModel,
    private val isThroughDeeplink: Boolean,
    private val isCompanyFlow: Int,
    private val bikeCategory: Int,
    private val serviceType: Int,
    private val latitude: Double,
    private val longitude: Double,
    private val onResult: (KycDetails?) -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.repo.checkKycRequired(isThroughDeeplink, isCompanyFlow,
            bikeCategory, serviceType, latitude, longitude)
        .onSuccess { result ->
            if(result!=null){
                onResult(result)
            }else{
                viewModel.serviceType = serviceType
                onResult(null)
            }
        }.onFailure {
            // A failure also reports null, so onResult cannot tell it apart from a null success.
            onResult(null)
        }
    }
}

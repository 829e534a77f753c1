/*
 * Success callback: pushes the response's data, which may be null, into a producer channel, then
 * closes it so the consumer gets one value and finishes.
 */
package app.talvelor.bike.ui.kyc.viewModels

import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.profile.CompaniesAndGenderModel
import kotlinx.coroutines.channels.ProducerScope

class KycViewModelGetCompanyGenderDetailsClosure2x1x1x1(private val scope: ProducerScope<CompaniesAndGenderModel?>) :
    (ObjectBaseResponseMeta<CompaniesAndGenderModel>) -> Unit {
    override fun invoke(response: ObjectBaseResponseMeta<CompaniesAndGenderModel>) {
        // Non-suspending send; its result is ignored.
        scope.trySend(response.data)
        scope.close()
    }
}

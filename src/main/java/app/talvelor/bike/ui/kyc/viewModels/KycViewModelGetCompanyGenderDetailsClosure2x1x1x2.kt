/*
 * Failure callback: turns any error into a single null on the producer channel, then closes it
 * normally, so the consumer sees null rather than the exception.
 */
package app.talvelor.bike.ui.kyc.viewModels

import app.talvelor.bike.models.profile.CompaniesAndGenderModel
import kotlinx.coroutines.channels.ProducerScope

class KycViewModelGetCompanyGenderDetailsClosure2x1x1x2(private val scope: ProducerScope<CompaniesAndGenderModel?>) :
    (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        scope.trySend(null)
        scope.close()
    }
}

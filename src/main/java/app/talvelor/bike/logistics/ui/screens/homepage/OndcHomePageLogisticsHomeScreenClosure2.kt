/*
 * Asks the KYC view model whether KYC is required for the ONDC service type. It passes the leased
 * bike's category and the last known location. Its shape, a suspend function of CoroutineScope,
 * lets it be passed wherever a coroutine block is expected.
 */
package app.talvelor.bike.logistics.ui.screens.homepage

import app.talvelor.bike.appConstants.AppConstants
import app.talvelor.bike.logistics.navigations.UpdatedLocation
import app.talvelor.bike.logistics.ui.screens.LogisticsSharedViewModel
import app.talvelor.bike.ui.kyc.viewModels.KycViewModel
import kotlinx.coroutines.CoroutineScope

internal class OndcHomePageLogisticsHomeScreenClosure2(
    private val kycViewModel: KycViewModel,
    private val logisticsSharedViewModel: LogisticsSharedViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A missing lease status, reservation details or category all fall back to category 0.
        val bikeCategory = logisticsSharedViewModel.leaseStatus?.reservationDetailsModel?.bikeCategory ?: 0
        val serviceType = AppConstants.ServiceTypes.ONDC.id.toInt()
        // Without a known location both coordinates are sent as 0.0, and the KYC check still runs.
        val latitude = UpdatedLocation.lastLocation?.latitude ?: 0.0
        val longitude = UpdatedLocation.lastLocation?.longitude ?: 0.0
        kycViewModel.checkKycRequired(false, bikeCategory, serviceType, latitude, longitude)
    }
}

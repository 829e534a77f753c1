/*
 * Handles a click on the KYC button. It vibrates, then for "rejected" asks the KYC view model to
 * re-check whether KYC is required, and for any other status finishes the host activity.
 */
package app.talvelor.bike.logistics.ui.screens.kyc

import android.app.Activity
import android.content.Context
import app.talvelor.bike.appConstants.AppConstants
import app.talvelor.bike.logistics.Utility
import app.talvelor.bike.logistics.navigations.UpdatedLocation
import app.talvelor.bike.logistics.ui.screens.LogisticsSharedViewModel
import app.talvelor.bike.ui.kyc.viewModels.KycViewModel

class KycPageKycPageClosure7x1x1 (
    private val context: Context,
    private val kycStatus: String?,
    private val kycViewModel: KycViewModel,
    private val logisticsSharedViewModel: LogisticsSharedViewModel,
    private val activity: Activity?
): () -> Unit {
    override fun invoke() {
        Utility.vibrate(context)
        if (kycStatus == "rejected") {
            // Missing values fall back to zero, so with no lease status and no known location the
            // call sends bike category 0 at 0.0, 0.0.
            kycViewModel.checkKycRequired(
                false,
                logisticsSharedViewModel.leaseStatus?.reservationDetailsModel?.bikeCategory
                    ?: 0,
                AppConstants.ServiceTypes.ONDC.id,
                UpdatedLocation.lastLocation?.latitude
                    ?: 0.0,
                UpdatedLocation.lastLocation?.longitude
                    ?: 0.0
            )
        } else if (kycStatus == "review") {
            activity?.finish()
        } else {
            activity?.finish()
        }
    }
}

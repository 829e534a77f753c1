/*
 * Calls KycPage again with the arguments captured at construction and the composer supplied at
 * call time, fitting the Function2<Composer?, Int, Unit> shape.
 */
package app.talvelor.bike.logistics.ui.screens.kyc

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.navigation.NavController

import app.talvelor.bike.logistics.ui.screens.LogisticsSharedViewModel
import app.talvelor.bike.models.ondc.home.UserStateOrderInfoResponse
import app.talvelor.bike.ui.kyc.viewModels.KycViewModel

internal class KycPageKycPageClosure8(
    private val navController: NavController,
    private val logisticsSharedViewModel: LogisticsSharedViewModel,
    private val kycViewModel: KycViewModel,
    private val userStateOrderInfoResponse: UserStateOrderInfoResponse,
    private val kycStatus: String,
    private val changed: Int,
    private val defaultFlags: Int,
) : Function2<Composer?, Int, Unit> {
    override fun invoke(
        composer: Composer?,
        ignored: Int,
    ) {
        // The Int argument is dropped; instead changed has its lowest bit forced on before
        // updateChangedFlags (a changed of 6 becomes 7), while defaultFlags is passed through as
        // is.
        KycPage(
            navController,
            logisticsSharedViewModel,
            kycViewModel,
            userStateOrderInfoResponse,
            kycStatus,
            composer,
            updateChangedFlags(changed or 1),
            defaultFlags,
        )
    }
}

/*
 * Coroutine block that shows the SD refund nudge as a RentalAlertAndNudgeBottomSheet in the
 * fragment's child fragment manager, with SdRefundNudgeCallback as listener and the response plus
 * flags as arguments.
 */
package app.talvelor.bike.ui.wallet.fragments

import android.os.Bundle
import app.talvelor.bike.lease.models.LtrNudgeAlertResponse
import app.talvelor.bike.ui.ltr.popups.RentalAlertAndNudgeBottomSheet
import kotlinx.coroutines.CoroutineScope

class YuluMoneyDetailsFragmentShowSDRefundNudgeClosure1x1(
    private val response: LtrNudgeAlertResponse,
    private val fragment: YuluMoneyDetailsFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val rentalAlertAndNudgeSheet = RentalAlertAndNudgeBottomSheet().apply {
            listener = SdRefundNudgeCallback(fragment)
        }
        val bundle = Bundle().apply {
            putParcelable(
                "LTR_NUDGE_OR_ALERT_RESPONSE",
                response
            )
            putBoolean("FOR_SD_REFUND", true)
            putBoolean("DO_BUTTON_TEXT_RESIZE", false)
        }
        rentalAlertAndNudgeSheet.arguments = bundle
        // The tag is the sheet's class name, which SdRefundNudgeCallback uses to find and dismiss
        // this sheet when its action is accepted.
        rentalAlertAndNudgeSheet.show(
            fragment.childFragmentManager,
            RentalAlertAndNudgeBottomSheet::class.java.name
        )
    }
}

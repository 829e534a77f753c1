/*
 * Draws the withdraw button's label. The text comes from the response's ctaText, or "Withdraw Now"
 * when the response or ctaText is null. The text colour depends on the payout amount.
 */
package app.talvelor.bike.logistics.ui.screens.payments

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.talvelor.bike.models.ondc.payment.WithdrawalMoneyResponse
import app.talvelor.bike.ui.theme.AppColors
import app.talvelor.bike.ui.theme.MyTypography

class WithdrawMoneyWithdrawMoneyClosure4x1x4(
    private val withdrawalMoneyDetails: State<WithdrawalMoneyResponse?>,
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(p1: RowScope) {
        Text(
            text = withdrawalMoneyDetails.value?.ctaText ?: "Withdraw Now",
            modifier =
                androidx.compose.ui.Modifier.padding(
                    start = 36.dp,
                    top = 22.dp,
                    end = 36.dp,
                    bottom = 22.dp,
                ),
            color =
                withdrawalMoneyDetails.value?.payoutDetails?.payoutAmount?.let {
                    // Only an amount above zero gives the positive colour. For example, 0 or a
                    // negative amount takes the else branch, and a null anywhere in the response
                    // chain falls through to the elvis default.
                    if (it > 0) {
                        AppColors.positiveText
                    } else {
                        AppColors.secondaryText
                    }
                } ?: AppColors.secondaryText,
            fontSize = 16.sp,
            style = MyTypography.satoshiSemiBoldStyle,
        )
    }
}

/*
 * Renders the payment status cards of a withdrawal response as lazy list items, one card per
 * PaymentStatusCard. The class acts as a LazyListScope content function. Each invoke reads the
 * current State value and falls back to an empty list when the response or its card list is null,
 * so no items are emitted. Each card shows the status and the amount, then either an estimated
 * date or a trailing arrow, depending on showSideArrowImage. A click on a card goes to a handler
 * built from that card's detail and the context.
 */
package app.talvelor.bike.logistics.ui.screens.payments

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.talvelor.bike.R
import app.talvelor.bike.models.ondc.payment.PaymentStatusCard
import app.talvelor.bike.models.ondc.payment.WithdrawalMoneyResponse
import app.talvelor.bike.ui.theme.AppColors
import app.talvelor.bike.ui.theme.MyTypography

class WithdrawMoneyWithdrawMoneyClosure4x1x2x1(
    private val withdrawalMoneyDetails: State<WithdrawalMoneyResponse?>,
    private val context: Context,
) : Function1<LazyListScope, Unit> {
    override fun invoke(listScope: LazyListScope) {
        // With key null, Compose keys items by position, so the remembered interaction source
        // stays with an index rather than with a particular card. The indication of null means
        // clicks show no ripple.
        listScope.items(
            items = withdrawalMoneyDetails.value?.paymentStatusCardDetails ?: emptyList(),
            key = null,
            itemContent = { paymentDetail: PaymentStatusCard ->
                val cardColors = CardDefaults.cardColors(containerColor = AppColors.cardBackground)
                val interactionSource = remember { MutableInteractionSource() }
                Card(
                    modifier =
                        Modifier
                            .padding(vertical = 8.dp)
                            .clickable(
                                interactionSource = interactionSource,
                                indication = null,
                                onClick =
                                    WithdrawMoneyWithdrawMoneyClosure4x1x2x1x1x2(paymentDetail, context),
                            ),
                    shape = RoundedCornerShape(16.dp),
                    colors = cardColors,
                ) {
                    // The outer row holds the text column and, when showSideArrowImage is true,
                    // the arrow icon at its end.
                    Row(
                        modifier =
                            Modifier
                                .fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The weight makes the column take the width left over after the arrow and
                        // its spacer are measured, so the text never pushes the icon off the card.
                        Column(
                            modifier =
                                Modifier
                                    .fillMaxWidth()
                                    .padding(24.dp)
                                    .weight(1.0F),
                            verticalArrangement = Arrangement.spacedBy(16.dp),
                            horizontalAlignment = Alignment.Start,
                        ) {
                            Text(
                                text = paymentDetail.status,
                                color = AppColors.statusText,
                                fontSize = 16.sp,
                                style = MyTypography.satoshiRegularStyle,
                            )
                            // The second line of the card puts the amount on the left and the
                            // optional date on the right.
                            Row(
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                // The rupee sign and a space are prepended, so an amount of 250
                                // shows as ₹ 250.
                                Text(
                                    text = "₹ " + paymentDetail.amount,
                                    modifier =
                                        Modifier.padding(
                                            vertical = 8.dp,
                                        ),
                                    color = AppColors.amountText,
                                    fontSize = 16.sp,
                                    style = MyTypography.satoshiSemiBoldStyle,
                                )
                                // This weighted spacer takes all free width in the row, which
                                // pushes the date text to the right edge.
                                Spacer(modifier = Modifier.weight(1f))
                                // This branch and the arrow branch below test opposite values of
                                // the same flag. A card therefore shows either the date or the
                                // arrow, never both.
                                if (paymentDetail.showSideArrowImage.not()) {
                                    // The estimated date is shown through its toString form, with
                                    // no formatting applied here.
                                    Text(
                                        text = paymentDetail.estimatedDateWithTime.toString(),
                                        color = AppColors.secondaryText,
                                        fontSize = 16.sp,
                                        style = MyTypography.satoshiRegularStyle,
                                    )
                                }
                            }
                        }
                        if (paymentDetail.showSideArrowImage) {
                            // Next to the column's weight of 1.0, a weight of 0.01 gives this
                            // spacer about 1% of the free width (0.01 / 1.01), which leaves a thin
                            // gap before the arrow.
                            Spacer(modifier = Modifier.weight(0.01F))
                            // The icon is centred vertically in the row and has a fixed size of 24
                            // dp, independent of the column's height.
                            Icon(
                                painter = painterResource(id = R.drawable.arrow_right),
                                contentDescription = "",
                                modifier =
                                    Modifier
                                        .size(24.dp)
                                        .align(Alignment.CenterVertically),
                                tint = AppColors.iconTint,
                            )
                        }
                    }
                }
            },
        )
    }
}

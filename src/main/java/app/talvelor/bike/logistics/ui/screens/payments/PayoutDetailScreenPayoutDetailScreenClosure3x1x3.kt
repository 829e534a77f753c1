/*
 * Composable row content that shows the response's ctaText at 16sp, with 36dp horizontal and 12dp
 * vertical padding.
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

import app.talvelor.bike.models.ondc.payment.PayoutDetailsApiResponse
import app.talvelor.bike.ui.theme.MyTypography

internal class PayoutDetailScreenPayoutDetailScreenClosure3x1x3(
    private val payoutDetails: State<PayoutDetailsApiResponse?>,
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(
        scope: RowScope,
    ) {
        // Reading payoutDetails.value during composition makes this label recompose when the
        // response changes. Before a response arrives, or when ctaText is null, it shows an empty
        // string. The row scope is not used.
        Text(
            modifier =
                Modifier.padding(
                    start = 36.dp,
                    top = 12.dp,
                    end = 36.dp,
                    bottom = 12.dp,
                ),
            text = payoutDetails.value?.ctaText ?: "",
            fontSize = 16.sp,
            style = MyTypography.satoshiRegularStyle,
        )
    }
}

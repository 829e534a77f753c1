/*
 * Renders an earnings card inside a column: a title, a large amount, a thin divider and a
 * subtitle, each read from the observed earnings response with fixed fallbacks. The whole card is
 * one click target whose handler is built from the shared view model and navigation controller,
 * and clicking it shows no ripple. Reading earningsResponse.value during composition makes the
 * card recompose whenever that state changes.
 */
package app.talvelor.bike.logistics.ui.screens.homepage

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import app.talvelor.bike.logistics.ui.screens.LogisticsSharedViewModel
import app.talvelor.bike.models.ondc.UserEarningApiResponse
import app.talvelor.bike.ui.theme.AppColors
import app.talvelor.bike.ui.theme.MyTypography

/**
 * Holds the State object rather than its value, so each composition reads the latest response.
 */
internal class OndcHomePageLogisticsHomeScreenClosure15x3x1x2x1x1(
    private val logisticsSharedViewModel: LogisticsSharedViewModel,
    private val navController: NavController,
    private val earningsResponse: State<UserEarningApiResponse?>
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(columnScope: ColumnScope) {
        // remember keeps one interaction source across recompositions, so the clickable modifier
        // is not handed a new one each time.
        val interactionSource = remember { MutableInteractionSource() }
        Column(
            modifier = Modifier.padding(24.dp).fillMaxWidth().clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = OndcHomePageLogisticsHomeScreenClosure15x3x1x2x1x1x2(logisticsSharedViewModel, navController)
            ),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A null response or a null title both show "Earnings".
            val title = earningsResponse.value?.title ?: "Earnings"
            Text(
                text = title,
                color = AppColors.icon,
                fontSize = 14.sp,
                style = MyTypography.satoshiRegularStyle
            )
            // An empty amount falls back to zero
            val amount = if (earningsResponse.value?.titleValue != null && earningsResponse.value?.titleValue?.isEmpty() == false) {
                earningsResponse.value?.titleValue
            } else {
                null
            }
            // For example, a titleValue of "" leaves amount null and shows "₹0", while "₹350" is
            // shown unchanged.
            val displayAmount = amount ?: "₹0"
            Text(
                text = displayAmount,
                modifier = Modifier.padding(vertical = 8.dp),
                color = AppColors.textPrimary,
                fontSize = 32.sp,
                style = MyTypography.satoshiSemiBoldStyle
            )
            // The divider has no padding, so it spans the full column width between the amount and
            // the subtitle.
            HorizontalDivider(
                modifier = Modifier.padding(0.dp),
                thickness = 0.5f.dp,
                color = AppColors.separator
            )
            // The subtitle is used only when the response exists and its subtitle is non-empty, so
            // a subtitle of "" shows "Completed orders: 0".
            val subtitle = if (earningsResponse.value != null &&
                earningsResponse.value?.subtitle.isNullOrEmpty() == false) {
                earningsResponse.value?.subtitle ?: "Completed orders: 0"
            } else {
                "Completed orders: 0"
            }
            Text(
                text = subtitle,
                color = AppColors.icon,
                fontSize = 14.sp,
                style = MyTypography.satoshiRegularStyle
            )
        }
    }
}

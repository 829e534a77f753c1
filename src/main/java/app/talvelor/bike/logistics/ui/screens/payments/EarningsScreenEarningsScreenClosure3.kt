/*
 * Builds the scrollable body of the earnings screen from a padding value handed in by the caller.
 * A card shows the current balance and today's earnings, both read from the held earnings
 * response. Two option rows follow, and each gets a handler object built around the same
 * NavController. The response is read through a State, so this content recomposes whenever that
 * state changes. The navigation controller is only passed on to the handlers.
 */
package app.talvelor.bike.logistics.ui.screens.payments

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController

import app.talvelor.bike.models.ondc.UserEarningApiResponse
import app.talvelor.bike.ui.theme.AppColors
import app.talvelor.bike.ui.theme.MyTypography

internal class EarningsScreenEarningsScreenClosure3(private val userEarnings: State<UserEarningApiResponse?>, private val navController: NavController) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(paddingValues: PaddingValues) {
        // Pins the column to the reported screen width in dp, so a screen reported as 411 dp wide
        // gives Modifier.width(411.dp).
        val screenWidth = LocalConfiguration.current.screenWidthDp.toFloat()
        // Padding comes before verticalScroll, so it insets the scrolling region instead of
        // scrolling with the content. rememberScrollState keeps the scroll position across
        // recompositions.
        val mod =
            Modifier
                .width(screenWidth.dp)
                .padding(paddingValues)
                .verticalScroll(rememberScrollState())

        // Children stack from the top and the start edge in declaration order: the earnings card,
        // a 24 dp gap, then the two option rows.
        Column(mod,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // ============= Earnings section ============
            Box(modifier = Modifier
                .background(color = AppColors.cardBackground)
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(horizontal = 24.dp)) {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Spacer(modifier = Modifier.height(12.dp))
                    Text(text = "Earnings", fontSize = 32.sp, style = MyTypography.satoshiSemiBoldStyle, color = AppColors.primaryText)
                    Spacer(modifier = Modifier.height(64.dp))
                    Text(text = "Total balance", fontSize = 16.sp, style = MyTypography.satoshiRegularStyle, color = AppColors.primaryText)
                    Spacer(modifier = Modifier.height(16.dp))
                    // Falls back to the literal ₹0 when the chain yields null, as when the state
                    // holds no response yet. Otherwise the balance is shown exactly as the text it
                    // arrives as, with no formatting.
                    Text(
                        text = userEarnings.value?.currentBalance ?: "₹0",
                        fontSize = 64.sp,
                        style = MyTypography.satoshiSemiBoldStyle,
                        color = AppColors.highlightText
                    )
                    Spacer(modifier = Modifier.height(36.dp))
                    Text(text = "Today’s earnings: ${userEarnings.value?.titleValue}", fontSize = 16.sp, style = MyTypography.satoshiRegularStyle, color = AppColors.secondaryText)
                    Spacer(modifier = Modifier.height(48.dp))
                }
            }

            Spacer(modifier = Modifier.height(24.dp))

            // ============= Buttons =============
            OptionItem("Withdraw money", EarningsScreenEarningsScreenClosure3x1x2(navController))
            // Both rows are built the same way and each wraps the shared navController in its own
            // handler object, so the two rows differ only in their label and handler class.
            OptionItem("Earnings history", EarningsScreenEarningsScreenClosure3x1x3(navController))
        }
    }
}

/*
 * Fills a padded content slot with the withdrawal history: a loader driven by isLoading, then a
 * column holding a heading and a lazy list. The list shows either a single empty-state item or one
 * WithdrawalOrderItem row for each transaction. isLoading is a State read inside invoke, so its
 * changes recompose this content. The transaction list and the animation result are read as they
 * were passed in.
 */
package app.talvelor.bike.logistics.ui.screens.payments

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import app.talvelor.bike.R
import app.talvelor.bike.logistics.ui.screens.composable.LottieLoaderAnimation
import app.talvelor.bike.models.ondc.payment.WithdrawalTransaction
import app.talvelor.bike.ui.theme.AppColors
import app.talvelor.bike.ui.theme.MyTypography
import com.airbnb.lottie.compose.LottieCompositionResult

internal class WithdrawalHistoryWithdrawalHistoryScreenClosure3(
    private val isLoading: State<Boolean>,
    private val withdrawalTransactionHistory: List<WithdrawalTransaction>,
    private val compositionDelegate: LottieCompositionResult,
    private val navController: NavController
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(innerPadding: PaddingValues) {
        // The loader is emitted outside the padded Column, so innerPadding is not applied to it.
        // Only its background modifier is set here.
        LottieLoaderAnimation(
            modifier = Modifier.background(AppColors.loaderBackgroundColor),
            isLoading = isLoading.value
        )

        // Applying innerPadding keeps the heading and the list clear of whatever the enclosing
        // slot reserves, such as bars.
        val paddingModifier = Modifier.padding(innerPadding)
        Column(modifier = paddingModifier) {
            Text(
                text = "Withdrawal History",
                modifier = Modifier.padding(start = 24.dp),
                color = AppColors.titleTextColor,
                fontSize = 32.sp,
                style = MyTypography.satoshiSemiBoldStyle
            )
            Spacer(modifier = Modifier.height(48.dp))
            LazyColumn {
                // The list has either one empty-state item or as many rows as there are
                // transactions, never both. For example, zero transactions give one item and three
                // transactions give three rows.
                if (withdrawalTransactionHistory.isEmpty()) {
                    // Empty state: show the animation once it has loaded
                    item {
                        // The value stays null until the animation has loaded. Until then the
                        // empty-state item draws nothing, so an empty history shows only the
                        // heading.
                        val composition = compositionDelegate.value
                        if (composition != null) {
                            NoHistory(
                                modifier = Modifier.fillMaxSize(),
                                composition = composition
                            )
                        }
                    }
                } else {
                    // No key is given, so rows are identified by their position, and animateItem
                    // follows positions rather than particular transactions. The fields are mapped
                    // as icon to imageUrl, title to amount, subtitle to description and value to
                    // date.
                    itemsIndexed(withdrawalTransactionHistory) { _, orderItem ->
                        WithdrawalOrderItem(
                            imageUrl = orderItem.icon,
                            placeholder = R.drawable.ds_earning,
                            amount = orderItem.title,
                            description = orderItem.subtitle,
                            date = orderItem.value,
                            modifier = Modifier.animateItem(),
                            navController = navController
                        )
                    }
                }
            }
        }
    }
}

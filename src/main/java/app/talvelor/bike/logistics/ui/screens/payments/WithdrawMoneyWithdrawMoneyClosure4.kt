/*
 * Renders the withdraw-money screen body as a composable that receives padding from its caller.
 * The loader and the controls all read the same State holders, so a change to the loading flag or
 * to the withdrawal response recomposes the screen. The header, payout amount and balance appear
 * only once the response is non-null. Separate composable objects, fed by the same response state,
 * build the list of details and the button content. The withdraw button passes taps through a 500
 * ms debounce to a handler built from the context, view model and payout request.
 */
package app.talvelor.bike.logistics.ui.screens.payments

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController

import app.talvelor.bike.R
import app.talvelor.bike.logistics.Utility
import app.talvelor.bike.logistics.ui.screens.composable.LottieLoaderAnimation
import app.talvelor.bike.models.ondc.payment.GeneratePayoutLinkRequest
import app.talvelor.bike.models.ondc.payment.WithdrawalMoneyResponse
import app.talvelor.bike.ui.theme.AppColors
import app.talvelor.bike.ui.theme.MyTypography

import java.util.Locale

/**
 * The screen's inputs are held as constructor fields, so an instance can be used wherever a
 * composable function of PaddingValues is expected, and invoking it draws the whole body.
 */
class WithdrawMoneyWithdrawMoneyClosure4(
    private val isLoadingState: State<Boolean>,
    private val withdrawalMoneyDetailsState: State<WithdrawalMoneyResponse?>,
    private val navController: NavController,
    private val listState: LazyListState,
    private val context: android.content.Context,
    private val viewModel: WithdrawalMoneyViewModel,
    private val generatePayoutLinkRequest: GeneratePayoutLinkRequest
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(
        p: PaddingValues
    ) {
        // The loader is emitted before the column and receives the current loading flag. Reading
        // .value here subscribes this composable to changes in that flag.
        LottieLoaderAnimation(
            modifier = Modifier
                .background(color= AppColors.loaderBackground),

            isLoadingState.value
        )
        // The width is pinned to the configured screen width in dp instead of filling the parent.
        // The caller's padding p is applied inside that width, so the content clears whatever
        // insets were passed in.
        Column(
            modifier = Modifier
                .width((LocalConfiguration.current.screenWidthDp).dp)
                .padding(p)
                .fillMaxHeight()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        )
        {
            Box(
                modifier = Modifier
                    .background(color = AppColors.headerBackground)
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(horizontal = 24.dp),
                contentAlignment = Alignment.TopStart
            )
            {
                Column(
                    modifier = Modifier
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                )
                {
                    Spacer(Modifier.height(12.dp))
                    // While the response is null, everything after the top spacer is skipped, and
                    // the header shows only the 12 dp spacer on its background.
                    withdrawalMoneyDetailsState.value?.let { withdrawalMoneyItem ->
                        Text(
                            text = withdrawalMoneyItem.headerLabel,
                            color = AppColors.primaryColor,
                            fontSize = 32.sp,
                            style = MyTypography.satoshiSemiBoldStyle
                        )
                        Spacer(Modifier.height(64.dp))
                        Row(
                            modifier = Modifier,
                            horizontalArrangement = Arrangement.spacedBy(10.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Text(
                                text = "Payout amount",
                                color = AppColors.primaryColor,
                                fontSize = 16.sp,
                                style = MyTypography.satoshiRegularStyle
                            )
                            // The info icon appears only for a payout amount above zero. At 0 or
                            // below, the row holds just the label. Tapping the icon runs a handler
                            // built from navController.
                            if (withdrawalMoneyItem.payoutDetails.payoutAmount > 0)
                                Icon(
                                    painter = painterResource(R.drawable.info),
                                    contentDescription = "Info",
                                    modifier = Modifier
                                        .clickable(
                                            onClick = WithdrawMoneyWithdrawMoneyClosure4x1x1x1x1x1x1(navController)
                                        )
                                )
                        }
                        Spacer(modifier = Modifier.height(16.dp))
                        // The amount is formatted to two decimals with the device locale and
                        // prefixed by the response's currency symbol. For example, 1234.5 shows as
                        // 1234.50 under an English locale and as 1234,50 under a German one.
                        Text(
                            text = "${withdrawalMoneyItem.currencySymbol}${
                                String.format(
                                    Locale.getDefault(),
                                    "%.2f",
                                    withdrawalMoneyItem.payoutDetails.payoutAmount
                                )
                            }",
                            fontSize = 64.sp,
                            color = AppColors.amountTextColor,
                            style = MyTypography.satoshiSemiBoldStyle,
                        )
                        Spacer(modifier = Modifier.height(36.dp))
                        // The total balance is concatenated as it stands, without the two-decimal
                        // locale formatting used for the payout amount above.
                        Text(text = "Total balance: \u20b9"+withdrawalMoneyItem.totalBalance,
                            color = AppColors.secondaryTextColor,
                            fontSize = 16.sp,
                            style = MyTypography.satoshiRegularStyle,)
                        Spacer(modifier = Modifier.height(48.dp))
                    }
                }
            }
            Spacer(modifier = Modifier.height(36.dp))
            Box(
                modifier = Modifier
                    .weight(weight= 1F)
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // The list items come from a separate object that reads the same response state
                // and context. Because listState is passed in, the caller owns the scroll
                // position.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize(),
                    state = listState,
                    content = WithdrawMoneyWithdrawMoneyClosure4x1x2x1(withdrawalMoneyDetailsState, context)
                )
            }
            Spacer(modifier = Modifier.height(10.dp))
            // The withdraw handler is built from context, view model and payout request, then
            // handed to the debounce wrapper below instead of to the button directly.
            val onWithdrawButtonClick: () -> Unit =
                WithdrawMoneyWithdrawMoneyClosure4x1x3(context, viewModel, generatePayoutLinkRequest)
            // The button is enabled only when a response exists and its ctaEnable flag is true, so
            // a null response keeps it disabled. Zero content padding leaves all inner spacing to
            // the content object, which reads the same response state.
            Button(
                // Debounced so rapid repeated taps trigger a single action
                onClick = Utility.debounceClick(
                  500L, onWithdrawButtonClick
                ),
                modifier = Modifier
                    .wrapContentSize()
                    .align(alignment = Alignment.CenterHorizontally)
                   ,
                enabled = withdrawalMoneyDetailsState.value?.ctaEnable ?: false,
                shape = RoundedCornerShape(100),
                colors = ButtonDefaults.buttonColors(
                    containerColor =  AppColors.primaryColor
                ),
                contentPadding = PaddingValues(start = 0.dp, end = 0.dp, top = 0.dp, bottom = 0.dp),
                content = { WithdrawMoneyWithdrawMoneyClosure4x1x4(withdrawalMoneyDetailsState).invoke(this) },
            )
            // The final spacer keeps the button 24 dp above the end of the column.
            Spacer(modifier = Modifier.height(24.dp))
        }
    }

}

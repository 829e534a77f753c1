/*
 * Shows the withdraw-money screen. On first composition it raises the view model's loading flag
 * and starts the details fetch in the view model's scope. It then builds a payout request from the
 * fetched amounts. When the payout-link state turns non-null, an effect tries to open that link in
 * another app, first with a browsable fallback intent and then with a toast. The scaffold's top
 * bar goes back or to the withdrawal history page, and the body is drawn by
 * WithdrawMoneyWithdrawMoneyClosure4 from the shared states, list state, context, view model and
 * request.
 */
package app.talvelor.bike.logistics.ui.screens.payments

import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import app.talvelor.bike.logistics.Utility
import app.talvelor.bike.logistics.navigations.Dest
import app.talvelor.bike.logistics.ui.screens.LogisticsSharedViewModel
import app.talvelor.bike.logistics.ui.screens.composable.AppBarType
import app.talvelor.bike.logistics.ui.screens.composable.CustomAppBar
import app.talvelor.bike.models.ondc.payment.GeneratePayoutLinkRequest
import app.talvelor.bike.ui.theme.AppColors
import kotlinx.coroutines.launch

@Composable
fun WithdrawMoney(navController: NavController, model: LogisticsSharedViewModel,
                  viewModel: WithdrawalMoneyViewModel = hiltViewModel()){
    val withdrawMoneyDetailsState = Utility.collectFlowAsState(flow = viewModel.withdrawMoneyDetailsState)
    val loadingState= Utility.collectFlowAsState(flow = viewModel.loadingState)
    val context = LocalContext.current
    // Keyed on Unit, so the fetch starts once each time the screen enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit) {
        viewModel.loading.value = true
        viewModel.viewModelScope.launch(block = WithdrawalMoneyViewModelGetWithdrawMoneyDetailsClosure(viewModel))
    }
    // Rebuilt on every recomposition; until details arrive, a null payoutDetails gives a request
    // of (0.0, 0.0, "razorpay").
    val request = GeneratePayoutLinkRequest(
        withdrawMoneyDetailsState.value?.payoutDetails?.payoutAmount ?: 0.0,
        withdrawMoneyDetailsState.value?.payoutDetails?.withdrawalbleAmount ?: 0.0,
        "razorpay"
    )
    val payoutLinkResponse = Utility.collectFlowAsState(flow = viewModel.payoutLinkState)
    // Keyed on the response, so each new response resets the link; a null response or null link
    // gives an empty string.
    val payoutLink = remember(payoutLinkResponse.value){ mutableStateOf(payoutLinkResponse.value?.payoutLink ?: "") }
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(payoutLink.value))
    val listState= rememberLazyListState()
    // Restarts only when the response value changes by equality, so an equal response arriving
    // again does not reopen the link.
    LaunchedEffect(payoutLinkResponse.value) {
        if(payoutLinkResponse.value != null){
            try {
                // resolveActivity returns null when no installed activity handles the intent,
                // which sends control to the browsable fallback.
                if (intent.resolveActivity(context.packageManager) != null) {
                    context.startActivity(intent)
                } else {
                    val fallbackIntent = Intent(Intent.ACTION_VIEW, Uri.parse(payoutLink.value))
                    fallbackIntent.addCategory(Intent.CATEGORY_BROWSABLE)
                    // The new-task flag lets the start work from a context that is not an
                    // activity; assigning flags replaces any others.
                    fallbackIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    if (fallbackIntent.resolveActivity(context.packageManager) != null) {
                        context.startActivity(fallbackIntent)
                    } else {
                        Toast.makeText(context, "No browser found to open the link", Toast.LENGTH_SHORT).show()
                    }
                }
            } catch (e: Exception) {
                Toast.makeText(context, "Error opening the link", Toast.LENGTH_SHORT).show()
            }
        }
    }
    Scaffold(
        topBar = {
            Column(modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
                Spacer(modifier = Modifier.height(24.dp))
                CustomAppBar(
                    title = "History",
                    AppBarType.SmallNoTitle,
                    true,
                    {
                        // The back action pops the stack, and the action button opens the
                        // withdrawal history page.
                        navController.popBackStack()
                    }, onActionClick = {
                        navController.navigate(Dest.WithdrawalHistoryPage)
                    },
                    color = AppColors.appBarBackgroundColor
                )
            }
        },
        content = { WithdrawMoneyWithdrawMoneyClosure4(
            loadingState, withdrawMoneyDetailsState, navController, listState, context, viewModel, request
        ).invoke(it) }
    )
}

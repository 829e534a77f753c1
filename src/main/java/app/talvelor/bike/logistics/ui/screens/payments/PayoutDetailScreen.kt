/*
 * Shows a payout's details: the first time the screen enters composition, it marks the view model
 * as loading, clears any details it holds and asks it to fetch them again. The collected loading
 * and details states then go to the scaffold body closure. The top bar closure gets the help
 * toggle, the nav controller and the shared logistics view model. The helper composables below lay
 * out a row with a label at the start and a value at the end, in regular or semibold weight, plus
 * a thin divider.
 */
package app.talvelor.bike.logistics.ui.screens.payments

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import app.talvelor.bike.logistics.Utility
import app.talvelor.bike.logistics.ui.screens.LogisticsSharedViewModel
import app.talvelor.bike.ui.theme.AppColors
import app.talvelor.bike.ui.theme.MyTypography
import kotlinx.coroutines.launch

@Composable
fun PayoutDetailScreen(
    navController: NavController,
    logisticsSharedViewModel: LogisticsSharedViewModel,
    viewModel: PayoutDetailViewModel = hiltViewModel()
) {
    LocalContext.current
    // Remembered so the help toggle survives recomposition; it starts false and only the top bar
    // closure receives it.
    val showOrderHelp = remember { mutableStateOf(false) }
    val isLoading = Utility.collectFlowAsState(viewModel.isLoading)
    val payoutDetails = Utility.collectFlowAsState(viewModel.payoutDetails)

    // Reset the screen state and load the payout details once
    LaunchedEffect(Unit) {
        // The backing flows are written directly, so any value left from an earlier visit is
        // replaced before the fetch starts.
        viewModel._isLoading.value = true
        viewModel._payoutDetails.value = null
        viewModel.getPayoutDetails()
    }

    Scaffold(
        topBar = { PayoutDetailScreenPayoutDetailScreenClosure2(
            showOrderHelp,
            navController,
            logisticsSharedViewModel
        ).invoke() },
        content = { PayoutDetailScreenPayoutDetailScreenClosure3(isLoading, payoutDetails, navController).invoke(it) }
    )
}

@Composable
fun NormalTextView(
    title: String,
    value: String,
    titleColor: Color = AppColors.primaryText,
    valueColor: Color = AppColors.primaryText
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = title,
            color = titleColor,
            fontSize = 16.sp,
            style = MyTypography.satoshiRegularStyle
        )
        // The weighted spacer takes all the width left after both texts, so the title sits at the
        // start and the value at the far end of the row.
        Spacer(modifier = Modifier.weight(1f))
        Text(
            text = value,
            color = valueColor,
            fontSize = 16.sp,
            style = MyTypography.satoshiRegularStyle
        )
    }
}

/**
 * Same start and end row layout as NormalTextView, but both texts use the semibold style.
 */
@Composable
fun BoldTextView(
  title: String,
  value: String,
  titleColor: Color = AppColors.primaryText,
  valueColor: Color = AppColors.primaryText
) {
  Row(
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.CenterVertically
  ) {
    Text(
      text = title,
      color = titleColor,
      fontSize = 16.sp,
      style = MyTypography.satoshiSemiBoldStyle
    )
    Spacer(modifier = Modifier.weight(1f))
    Text(
      text = value,
      color = valueColor,
      fontSize = 16.sp,
      style = MyTypography.satoshiSemiBoldStyle
    )
  }
}

@Composable
fun LineView(color: Color) {
  // Draws a 1dp line in the caller's color.
  HorizontalDivider(
    color = color,
    thickness = 1.dp
  )
}

/*
 * Shows a screen listing the courier's withdrawal history and supplies its empty-state and row
 * composables. WithdrawalHistoryScreen builds a history request from the last known location and
 * asks the view model to fetch it once. It then collects the view model's history and loading
 * states. Only the transactions of the first earning entry are handed, with the loading state, to
 * the Scaffold content closure, together with the empty-state animation.
 */
package app.talvelor.bike.logistics.ui.screens.payments

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import app.talvelor.bike.R
import app.talvelor.bike.logistics.Utility
import app.talvelor.bike.logistics.navigations.UpdatedLocation
import app.talvelor.bike.logistics.ui.screens.LogisticsSharedViewModel
import app.talvelor.bike.models.ondc.payment.WithdrawalHistoryRequest
import app.talvelor.bike.ui.theme.AppColors
import app.talvelor.bike.ui.theme.MyTypography
import coil.compose.rememberAsyncImagePainter
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition

@Composable
fun WithdrawalHistoryScreen(
    navController: NavController,
    sharedViewModel: LogisticsSharedViewModel,
    viewModel: WithdrawalMoneyViewModel = hiltViewModel()
) {
    // Rebuilt on every recomposition, but only the instance from the first composition reaches the
    // view model. Latitude and longitude fall back to 0.0 when UpdatedLocation has no last
    // location, so a missing fix still sends a request.
    val request = WithdrawalHistoryRequest(
        UpdatedLocation.lastLocation?.latitude ?: 0.0,
        UpdatedLocation.lastLocation?.longitude ?: 0.0,
        "daily",
        1,
        15
    )
    // Lottie loads the raw resource asynchronously and returns a state; the content closure gets
    // this state rather than a finished composition.
    val noHistoryComposition = rememberLottieComposition(
        LottieCompositionSpec.RawRes(
            R.raw.no_history_testing
        )
    )
    // Keyed on Unit, so the fetch runs once each time the screen enters composition and is not
    // repeated on recomposition.
    LaunchedEffect(Unit) {
        // The loading flag is set before the request starts, so the loading state already reads
        // true while the fetch is in flight.
        viewModel.loading.value = true
        viewModel.getWithdrawalHistory(request)
    }
    // Collecting the flow as state makes the screen recompose whenever the view model publishes a
    // new history result.
    val withdrawalHistoryState = Utility.collectState(viewModel.withdrawalHistoryState)
    // Only the first earning entry's transactions are listed
    val transactions = if (withdrawalHistoryState.value?.earningData.isNullOrEmpty())
        emptyList()
    else {
        // The non-null assertion relies on the isNullOrEmpty check above; for example, with three
        // earning entries only entry 0's transactions are shown.
        withdrawalHistoryState.value?.earningData?.get(0)!!.transactions
    }
    val loadingState = Utility.collectState(viewModel.loadingState)
    // Both Scaffold slots delegate to closure objects, and the content closure receives the
    // Scaffold's inner padding through invoke(it).
    Scaffold(
        topBar = { WithdrawalHistoryWithdrawalHistoryScreenClosure2(navController).invoke() },
        content = { WithdrawalHistoryWithdrawalHistoryScreenClosure3(
            loadingState,
            transactions,
            noHistoryComposition,
            navController
        ).invoke(it) }
    )
}

/**
 * Draws the empty-history placeholder: a looping animation above a title and a hint line, centred
 * horizontally in the given modifier.
 */
@Composable
fun NoHistory(
    modifier: Modifier,
    composition: LottieComposition,
    isLoading: Boolean = true
) {
    Column(
        modifier = modifier.alpha(1F),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // IterateForever keeps the animation looping for as long as the placeholder stays on
        // screen.
        LottieAnimation(
            composition = composition,
            modifier = Modifier.size(200.dp),
            iterations = LottieConstants.IterateForever
        )
        Spacer(Modifier.height(16.dp))
        Text(
            text = "No History",
            color = AppColors.primaryText,
            fontSize = 24.sp,
            style = MyTypography.satoshiSemiBoldStyle
        )
        Spacer(Modifier.height(8.dp))
        Text(
            text = "You'll see your earnings here",
            color = AppColors.secondaryText,
            fontSize = 16.sp,
            style = MyTypography.satoshiRegularStyle
        )
    }
}

/**
 * Draws one history row with an icon, amount, description and date on the right, followed by an
 * inset divider; tapping anywhere in the row runs WithdrawalHistoryWithdrawalOrderItemClosure.
 */
@Composable
fun WithdrawalOrderItem(
    imageUrl: String,
    @DrawableRes placeholder: Int,
    amount: String,
    description: String,
    date: String,
    modifier: Modifier,
    navController: NavController
) {
    Column(
        modifier = modifier.clickable(onClick = WithdrawalHistoryWithdrawalOrderItemClosure),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The background is applied after the padding, so the white fill covers only the area
        // inside the 24dp insets.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 24.dp,
                    top = 24.dp,
                    end = 24.dp
                ).background(Color.White),
            verticalAlignment = Alignment.Top
        ) {
            // Coil loads imageUrl into a 40dp box and shows the placeholder drawable until the
            // image is ready.
            Image(
                painter = rememberAsyncImagePainter(
                    model = imageUrl,
                    placeholder = painterResource(placeholder),
                    contentScale = ContentScale.Fit
                ),
                contentDescription = null,
                modifier = Modifier
                    .size(40.dp)
                    .align(Alignment.CenterVertically),
                contentScale = ContentScale.Fit
            )
            Spacer(Modifier.width(16.dp))
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = amount,
                    color = AppColors.primaryText,
                    fontSize = 20.sp,
                    style = MyTypography.satoshiRegularStyle
                )
                Spacer(Modifier.height(8.dp))
                Text(
                    text = description,
                    color = AppColors.secondaryText,
                    fontSize = 16.sp,
                    style = MyTypography.satoshiRegularStyle
                )
            }
            // The weighted spacer takes all the remaining width, which pushes the date to the
            // row's end edge.
            Spacer(Modifier.weight(1F))
            Text(
                text = date,
                color = AppColors.secondaryText,
                fontSize = 16.sp,
                style = MyTypography.satoshiRegularStyle
            )
        }
        Spacer(Modifier.height(24.dp))
        // The 24dp side insets line the divider up with the row content's padding above.
        HorizontalDivider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 24.dp, end = 24.dp),
            thickness = 0.5.dp,
            color = AppColors.divider
        )
    }
}

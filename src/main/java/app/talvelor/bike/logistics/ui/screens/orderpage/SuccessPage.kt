package app.talvelor.bike.logistics.ui.screens.orderpage

import android.app.Activity
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat
import androidx.navigation.NavController

import app.talvelor.bike.R
import app.talvelor.bike.logistics.ui.screens.LogisticsSharedViewModel
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition

/**
 * Shown when an order is delivered: counts up to the order's earning (saved in LocalStorage by
 * the order screens) over a looping celebration animation, with "Continue" back to home.
 */
@Composable
fun SuccessPage(
    navController: NavController,
    logisticsSharedViewModel: LogisticsSharedViewModel
) {
    val context = LocalContext.current
    val localStorage = lazy(SuccessPageSuccessPageLocalStorageClosure2(context))
    // Read once when the page enters; a missing earning shows as "0".
    val earning = remember { mutableStateOf(localStorage.value.orderEarning ?: "0") }
    val composition = rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.successful_swap))
    val insetsController =
        WindowCompat.getInsetsController((context as Activity).window, LocalView.current)

    Scaffold(
        content = { SuccessPageSuccessPageClosure6(earning, context, navController, composition, insetsController).invoke(it) }
    )
}

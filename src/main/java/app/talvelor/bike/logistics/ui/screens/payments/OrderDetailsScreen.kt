/*
 * Shows the details of one order. On first composition it asks OrderPageViewModel to fetch that
 * order's details, then collects the view model's mutableLocation flow. That location goes into
 * both the top-bar and content lambdas of a Scaffold. OrderBrief and LocationDetails are stateless
 * layouts: one for an order's ID, time, status and earning, and one for a place's icon, name and
 * address.
 */
package app.talvelor.bike.logistics.ui.screens.payments

import androidx.activity.ComponentActivity
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import app.talvelor.bike.logistics.Utility
import app.talvelor.bike.logistics.ui.screens.LogisticsSharedViewModel
import app.talvelor.bike.logistics.ui.screens.orderpage.OrderPageViewModel
import app.talvelor.bike.models.ondc.payment.OrderDetailByIdRequest
import app.talvelor.bike.ui.theme.AppColors
import app.talvelor.bike.ui.theme.MyTypography
import coil.compose.rememberAsyncImagePainter

@Composable
fun OrderDetailsScreen(
    navController: NavController = rememberNavController(),
    logisticsSharedViewModel: LogisticsSharedViewModel = hiltViewModel(),
    orderPageViewModel: OrderPageViewModel = hiltViewModel(),
    orderId: Long
) {
    // The `as` cast throws ClassCastException when the composition's context is not a
    // ComponentActivity.
    val context = LocalContext.current as ComponentActivity
    // Not wrapped in remember, so each recomposition builds a fresh Lazy, whose value is made only
    // when first read.
    val localStorage = lazy(OrderDetailsScreenOrderDetailsScreenLocalStorageClosure2(context))

    // Keyed on Unit, so the fetch runs once when the screen enters composition. A later change of
    // orderId alone does not fetch again.
    LaunchedEffect(Unit) {
        orderPageViewModel.fetchOrderDetails(OrderDetailByIdRequest(orderId))
    }

    val mutableLocation = Utility.collectFlowAsState(orderPageViewModel.mutableLocation)

    Scaffold(
        topBar = { OrderDetailsScreenOrderDetailsScreenClosure2(navController, mutableLocation, localStorage).invoke() },
        content = { OrderDetailsScreenOrderDetailsScreenClosure3(orderId, mutableLocation).invoke(it) }
    )
}


/**
 * Emits its texts and spacers straight into the caller's layout with no wrapping container, so the
 * caller's parent decides how they are arranged. The earning uses Double's default string form
 * with no rounding: 120.5 shows as ₹120.5 and 120.0 as ₹120.0.
 */
@Composable
fun OrderBrief(
    orderId: Long,
    deliveredTime: String,
    orderStatus: String,
    orderEarning: Double
) {
    Text(
        text = "Order ID - $orderId",
        fontSize = 16.sp,
        color = AppColors.secondaryText,
        style = MyTypography.satoshiRegularStyle
    )

    Spacer(Modifier.height(8.dp))

    Text(
        text = deliveredTime,
        fontSize = 16.sp,
        color = AppColors.secondaryText,
        style = MyTypography.satoshiRegularStyle
    )

    Spacer(Modifier.height(8.dp))

    Text(
        text = orderStatus,
        fontSize = 16.sp,
        color = AppColors.greyText,
        style = MyTypography.satoshiRegularStyle
    )

    // The wider gap sets the earning apart from the detail lines above.
    Spacer(Modifier.height(36.dp))

    Text(
        text = "₹$orderEarning",
        fontSize = 32.sp,
        color = AppColors.primaryText,
        style = MyTypography.satoshiSemiBoldStyle
    )
}

@Composable
fun LocationDetails(
    name: String,
    address: String,
    @DrawableRes image: Int,
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
    ) {
        // Coil is given the drawable resource id as its model. If that load fails, the same
        // resource is drawn through painterResource. With a null contentDescription, accessibility
        // services skip the image.
        Image(
            painter = rememberAsyncImagePainter(
                model = image,
                error = painterResource(image),
                contentScale = ContentScale.Fit
            ),
            contentDescription = null,
            contentScale = ContentScale.Fit,
            modifier = Modifier
                .size(56.dp),
        )

        Spacer(Modifier.width(16.dp))

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = name,
                fontSize = 20.sp,
                color = AppColors.primaryText,
                style = MyTypography.satoshiSemiBoldStyle
            )

            Spacer(Modifier.height(8.dp))

            Text(
                text = address,
                fontSize = 16.sp,
                color = AppColors.secondaryText,
                style = MyTypography.satoshiRegularStyle
            )
        }
    }
}

/*
 * Displays the rider's earnings. On entering composition it asks OrderPageViewModel to load user
 * earnings for the last known location, then collects the view model's userEarnings flow as state.
 * A Scaffold places a back-only app bar on top and hands the collected state and the NavController
 * to a closure object that draws the body. OptionItem is a reusable row with a title, a
 * right-arrow icon and a divider. The row's tap and the icon's tap both get a callback built from
 * the same onClick.
 */
package app.talvelor.bike.logistics.ui.screens.payments

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController

import app.talvelor.bike.R
import app.talvelor.bike.logistics.Utility
import app.talvelor.bike.logistics.navigations.UpdatedLocation
import app.talvelor.bike.logistics.ui.screens.LogisticsSharedViewModel
import app.talvelor.bike.logistics.ui.screens.composable.AppBarType
import app.talvelor.bike.logistics.ui.screens.composable.CustomAppBar
import app.talvelor.bike.logistics.ui.screens.composable.CustomIcon
import app.talvelor.bike.logistics.ui.screens.orderpage.OrderPageViewModel
import app.talvelor.bike.models.ondc.UserEarningApiRequest
import app.talvelor.bike.ui.theme.AppColors
import app.talvelor.bike.ui.theme.MyTypography

@Composable
fun EarningsScreen(navController: NavController,model: LogisticsSharedViewModel, orderPageViewModel: OrderPageViewModel = hiltViewModel()){

    // Keyed on Unit, this fetch runs once each time the screen enters composition, and
    // recomposition does not repeat it.
    LaunchedEffect(Unit) {
        // If no location has been recorded yet, latitude and longitude are sent as null rather
        // than skipping the request.
        orderPageViewModel.getUserEarnings(
            UserEarningApiRequest(
                language = "en",
                latitude = UpdatedLocation.lastLocation?.latitude,
                longitude = UpdatedLocation.lastLocation?.longitude

            )
        )
    }

    // Because this is observed state, the screen recomposes when the fetch result is emitted.
    val paymentData = Utility.collectFlowAsState(orderPageViewModel.userEarnings)


    Scaffold (
        topBar = {
            Column {
                Spacer(modifier = Modifier.height(24.dp))
                // Only back navigation does anything here, by popping the back stack; the action
                // click is a no-op.
                CustomAppBar(
                    title = "Help?",
                    type = AppBarType.SmallNoTitle,
                    visible = false,
                    onBackClick = {navController.popBackStack() },
                    onActionClick = { },
                    color = AppColors.appBarBrand,
                )
            }
        },
        // The body reads the collected earnings state and navigates from its options
        content = { EarningsScreenEarningsScreenClosure3(paymentData, navController).invoke(it) },
    )
}

@Composable
fun OptionItem(title: String, onClick: () -> Unit) {
    Column (
        modifier = Modifier
            .padding(horizontal = 24.dp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = remember(onClick) { EarningsScreenOptionItemClosure2x1(onClick) }
            ),
    ){
        Spacer(modifier = Modifier.height(24.dp))
        Row(
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .fillMaxWidth()
        ){
            Text(title, color = AppColors.optionText, fontSize = 16.sp, style = MyTypography.myiTextsSatoshiRegular)

            CustomIcon(
                innerSize = 24.dp,
                iconDrawable = R.drawable.ds_arrow_right_small,
                iconClick = remember(onClick) { EarningsScreenOptionItemClosure3x1x1x1(onClick) }
            )
        }

        Spacer(modifier = Modifier.height(24.dp))

        HorizontalDivider(
            color = AppColors.divider,
        )
    }

}

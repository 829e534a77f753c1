/*
 * Renders an earnings history screen with Daily, Weekly and Monthly tabs, together with the
 * section and row composables it is built from. EarningsHistoryScreen collects one response flow
 * per tab and a loading flow from EarningHistoryViewModel, and maps each tab label to its latest
 * response. It restarts a launched effect whenever the selected tab index changes. The scaffold
 * content receives that map, the per-tab scroll states, the loading state and a request body.
 * EarningsSection lays out a header and one animated entry per transaction, and OrderItem draws a
 * single clickable row with an image, texts and a divider.
 */
package app.talvelor.bike.logistics.ui.screens.payments

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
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
import app.talvelor.bike.models.ondc.payment.EarningData
import app.talvelor.bike.models.ondc.payment.EarningHistoryRequest
import app.talvelor.bike.models.ondc.payment.EarningHistoryResponse
import app.talvelor.bike.ui.theme.AppColors
import app.talvelor.bike.ui.theme.MyTypography
import coil.compose.rememberAsyncImagePainter
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition

@Composable
fun EarningsHistoryScreen(
    model: EarningHistoryViewModel = hiltViewModel(),
    sharedViewModel: LogisticsSharedViewModel,
    controller: NavController
) {

    // tabData below hard-codes the same strings, so a label changed here must change there too or
    // lookups by label find no response.
    val availableTabs = listOf("Daily", "Weekly", "Monthly")
    // Saved with rememberSaveable, so the selected index survives configuration changes; it is
    // read through intValue, which also keys the effect below.
    val selectedTabIndex = rememberSaveable(init = EarningHistoryEarningsHistoryScreenSelectedTabIndexClosure)

    // One scroll state per tab, kept across tab switches
    val scrollMemory = remember { availableTabs.associateWith { LazyListState() } }

    // Plain remember, so this flag resets to false when the activity is recreated; in the shown
    // code it is only handed to the launched effect.
    val showBottomSheet = remember { mutableStateOf(false) }

    // Reading .value here makes the screen recompose whenever any of the three tab flows emits,
    // not only the visible tab's flow.
    val dailyState = Utility.collectFlowAsState(flow = model.dailyHistoryState).value
    val weeklyState = Utility.collectFlowAsState(flow = model.weeklyHistoryState).value
    val monthlyState = Utility.collectFlowAsState(flow = model.monthlyHistoryState).value

    // Kept as a State without reading value, so the flag is read wherever the content reads it
    // rather than here.
    val isLoading = Utility.collectFlowAsState(flow = model.loadingState)


    // Rebuilt on every recomposition; values are nullable, so a tab may have no response yet.
    val tabData = mapOf<String, EarningHistoryResponse?>(
        "Daily" to dailyState,
        "Weekly" to weeklyState,
        "Monthly" to monthlyState
    )

    // Built anew on every recomposition from UpdatedLocation.lastLocation at that moment; with no
    // known location both coordinates fall back to 0.0. The "daily" string is fixed whatever tab
    // is selected.
    val sampleBody = EarningHistoryRequest(
        UpdatedLocation.lastLocation?.latitude ?: 0.0,
        UpdatedLocation.lastLocation?.longitude ?: 0.0,
        "daily",
        1,
        10
    )

    // Loaded from a raw resource and passed to the content together with the tab data.
    val composition = rememberLottieComposition(
        spec = LottieCompositionSpec.RawRes(R.raw.no_history_testing)
    )

    // Restarts, cancelling any running block, each time the selected index changes. The block that
    // runs is the instance built in the composition that launched it, so it sees tabData and
    // sampleBody as they were then, not later emissions.
    LaunchedEffect(
        selectedTabIndex.intValue,
        EarningHistoryEarningsHistoryScreenClosure(availableTabs, selectedTabIndex, tabData, sampleBody, model, showBottomSheet)
    )


    // The content lambda forwards the Scaffold's inner padding (it) as the closure's invoke
    // argument.
    Scaffold(
        topBar = { EarningHistoryEarningsHistoryScreenClosure2(controller).invoke() },
        content = { EarningHistoryEarningsHistoryScreenClosure3(availableTabs, selectedTabIndex, tabData, scrollMemory, isLoading, controller, model, sampleBody, composition).invoke(it) }
    )
}

@Composable
fun EarningsSection(
    data: EarningData,
    controller: NavController,
    orderTitle: String,
    modifier: Modifier
) {
    // Recomputed only when data stops being equal to the previous value, so the list is not
    // re-read on each recomposition with the same data.
    val transactions = remember(data) { data.transactions }
    val LAYOUT_HIErARCHY_CONTENT_COLUMN = modifier.fillMaxWidth()
    Column(LAYOUT_HIErARCHY_CONTENT_COLUMN,  Arrangement.Top, Alignment.Start) {
        // The header appears if either the title or the amount is non-empty; a missing one is
        // drawn as an empty string so the other keeps its place.
        if ((data.title?.isNotEmpty() == true ) || data.earning_amount?.isNotEmpty()==true){
            Row(Modifier.padding(
                start = 24.dp,
                top = 36.dp,
                end = 24.dp,
                bottom = 12.dp
            ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top){
                Text(
                    text = data.title?:"",
                    color = AppColors.headingText,
                    fontSize = 18.sp,
                    style = MyTypography.satoshiSemiBoldStyle
                )
                // Weighted spacer pushes the amount to the end of the row.
                Spacer(Modifier.weight(1f))
                Text(
                    text = data.earning_amount?:"",
                    color = AppColors.headingText,
                    fontSize = 18.sp,
                    style = MyTypography.satoshiSemiBoldStyle
                )
            }
        } else{
            // Without a header, a 36dp white strip keeps a gap above the transactions equal to the
            // header's top padding.
            Spacer(Modifier.height(36.dp).fillMaxWidth().background(Color.White))

        }

        // Each transaction gets its own AnimatedVisibility with visible fixed to true. The row
        // comes from the closure built from the item, orderTitle and controller, invoked with the
        // animation scope as receiver. Items carry no key, so they are tracked by position.
        transactions.forEach{ item ->
            AnimatedVisibility(
                visible = true,
                enter = fadeIn() + expandVertically(),
                exit = fadeOut() + shrinkVertically(),
                content = { EarningHistoryEarningsSectionClosure1x2x1(item, orderTitle, controller).invoke(this) }
            )
        }
    }

}

/**
 * Draws one transaction row; onClick defaults to EarningHistoryOrderItemClosure when none is
 * given.
 */
@Composable
fun OrderItem(
    itemTitle: String = "",
    image: Int,
    provider: String,
    earnigs: String,
    amount: String,
    onClick: () -> Unit = EarningHistoryOrderItemClosure,
) {
    // The wrapper around onClick is remembered against onClick, so clickable gets the same lambda
    // until the caller passes a different one. The whole column, divider included, is the click
    // target.
    Column(Modifier.clickable(onClick = remember(onClick) { EarningHistoryOrderItemClosure2x1(onClick) }), Arrangement.Top, Alignment.Start) {
        // Padding comes before background, so only the area inside the 24dp insets is painted
        // white.
        Row(
            Modifier
                .fillMaxWidth()
                .padding(
                    start = 24.dp,
                    top = 24.dp,
                    end = 24.dp,
                    bottom = 0.dp
                )
                .background(Color.White),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {

            // Loads the image from itemTitle, showing the local drawable until it arrives
            Image(
                painter = rememberAsyncImagePainter(
                    model = itemTitle,
                    placeholder = painterResource(image),
                    contentScale = ContentScale.Fit
                ),
                contentDescription = null,
                modifier = Modifier.size(40.dp).align(Alignment.CenterVertically),
                contentScale = ContentScale.Fit
            )

            Spacer(Modifier.width(16.dp))

            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = provider,
                    color = AppColors.primaryText,
                    fontSize = 20.sp,
                    style = MyTypography.satoshiRegularStyle
                )
                Spacer(Modifier.height(8.dp))
                Text(
                    text = earnigs,
                    color = AppColors.secondaryText,
                    fontSize = 16.sp,
                    style = MyTypography.satoshiRegularStyle,
                )
            }

            // Takes all leftover width so the amount sits at the end edge, after the provider
            // column.
            Spacer(Modifier.weight(1f))

            Text(
                text = amount,
                color = AppColors.secondaryText,
                fontSize = 16.sp,
                style = MyTypography.satoshiRegularStyle
            )
        }
        // Supplies the gap below the row, since the row's own bottom padding is 0dp.
        Spacer(Modifier.height(24.dp))
        // Inset 24dp on each side to line up with the row content above.
        HorizontalDivider(
            thickness = 0.5.dp,
            color = AppColors.divider,
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 24.dp,
                    end = 24.dp
                )
        )
    }
}

/*
 * Builds the body of the earnings screen inside the scaffold's inner padding: a title, a tab row,
 * a loader, and then either the selected tab's earnings list or an empty-state animation. The
 * shared MutableIntState selectedTabIndex links the parts: the tab callback is built from it, and
 * reading it chooses which title is used as the key into the per-tab data map and list-state map.
 * A change to that index recomposes the body with the other tab's data and scroll position.
 * Scrolling the visible list triggers a utility handler through a launched effect.
 */
package app.talvelor.bike.logistics.ui.screens.payments

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController

import app.talvelor.bike.logistics.Utility
import app.talvelor.bike.logistics.ui.screens.composable.LottieLoaderAnimation
import app.talvelor.bike.logistics.ui.screens.composable.CustomTabLayout
import app.talvelor.bike.models.ondc.payment.EarningHistoryRequest
import app.talvelor.bike.models.ondc.payment.EarningHistoryResponse
import app.talvelor.bike.ui.theme.AppColors
import app.talvelor.bike.ui.theme.MyTypography

import com.airbnb.lottie.compose.LottieCompositionResult

internal class EarningHistoryEarningsHistoryScreenClosure3(
    private val tabTitles: List<String>,
    private val selectedTabIndex: MutableIntState,
    private val earningsDataMap: Map<String, EarningHistoryResponse?>,
    private val listStates: Map<String, LazyListState>,
    private val loaderState: State<Boolean>,
    private val navController: NavController,
    private val viewModel: EarningHistoryViewModel,
    private val earningHistoryRequest: EarningHistoryRequest,
    private val compositionResult: LottieCompositionResult
) : @Composable (PaddingValues) -> Unit {

    @Composable
    override fun invoke(innerPadding: PaddingValues) {
        val context = LocalContext.current
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .background(AppColors.screenBackground)
                .padding(top = 12.dp)
        ) {
            Text(
                text = "Earnings",
                style = MyTypography.titleStyle,
                color = AppColors.primaryText,
                fontSize = 32.sp,
                modifier = Modifier.padding(horizontal = 24.dp)
            )
            Spacer(modifier = Modifier.height(32.dp))
            CustomTabLayout(
                tabTitles = tabTitles,
                onTabSelected = remember(selectedTabIndex) {
                    // The callback is remembered with selectedTabIndex as its key, so
                    // CustomTabLayout gets the same callback object on every recomposition.
                    EarningHistoryEarningsHistoryScreenClosure3x1x1x1(selectedTabIndex)
                }
            )
            // Reading intValue makes this composition depend on the index, so a tab switch
            // recomposes from here. The index must lie within tabTitles, or the lookup throws.
            val selectedTab = tabTitles[selectedTabIndex.intValue]
            // The value is null when the map has no response for this tab; the check below handles
            // that case.
            val earningData = earningsDataMap[selectedTab]
            // The `!!` throws if listStates has no entry for the selected title, so every tab
            // title needs a list state. Keeping one state per tab preserves each tab's scroll
            // position separately.
            val listState = listStates[selectedTab]!!

            val hapticFeedback = LocalHapticFeedback.current
            val pressOffsetY = remember { mutableIntStateOf(0) }
            // The loader is drawn in both branches, above the list or the empty state.
            LottieLoaderAnimation(
                isLoading = loaderState.value,
                modifier = Modifier.background(AppColors.screenBackground)
            )
            // The list is shown only for a non-null response with a non-empty earning_data. A null
            // response, a null list and an empty list all fall through to the empty state.
            if (earningData?.earning_data != null && earningData.earning_data.isNotEmpty()) {
                LazyColumn(
                    state = listState,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Keys come from the supplied key function, so rows keep their identity when
                    // the data changes.
                    items(
                        earningData.earning_data,
                        key = EarningHistoryEarningsHistoryScreenClosure3x1x2x1
                    ) { item ->
                        EarningsSection(item, navController, selectedTab, Modifier)
                    }

                    // A single extra item is appended after all earning rows. It gets the view
                    // model, request, tab index and data map, and receives the outer Column scope
                    // as well as its own item scope.
                    item(
                        content = { EarningHistoryEarningsHistoryScreenClosure3x1x2x3(
                            viewModel,
                            selectedTab,
                            this@Column,
                            context,
                            earningHistoryRequest,
                            selectedTabIndex,
                            earningsDataMap
                        ).invoke(this) }
                    )
                }
            } else {
                // The empty state appears only after the Lottie composition has loaded. Until
                // then, nothing is drawn below the loader.
                compositionResult.value?.let { composition ->
                    NoHistory(
                        modifier = Modifier.fillMaxWidth(),
                        composition = composition,
                        isLoading = loaderState.value
                    )
                }
            }

            // The remember is keyed on listState, so switching tabs builds a new derived state for
            // that tab's list. derivedStateOf changes only when the scrolling flag flips.
            val isScrolling = remember(listState) {
                derivedStateOf { listState.isScrollInProgress }
            }

            // Re-runs whenever the list starts or stops scrolling
            LaunchedEffect(key1 = isScrolling.value) {
                // The effect restarts on both transitions, and this live check limits the handler
                // to scroll starts. For example, a scroll start flips the key to true and the
                // handler runs; a stop flips it to false and nothing runs.
                if (listState.isScrollInProgress) {
                    Utility.handleListScroll(context)
                }
            }
        }
    }
}

/*
 * Suspend block that loads the selected tab's earnings when none are cached. If the tab's response
 * is null or its earning_data is empty, it raises both the screen's progress flag and the view
 * model's loading flag, fills the shared request in place, and launches the fetch in the view
 * model's scope without waiting for it.
 */
package app.talvelor.bike.logistics.ui.screens.payments

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.talvelor.bike.models.ondc.payment.EarningHistoryRequest
import app.talvelor.bike.models.ondc.payment.EarningHistoryResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class EarningHistoryEarningsHistoryScreenClosure(
    private val tabTitles: List<String>,
    private val selectedTabIndex: MutableIntState,
    private val earningsDataMap: Map<String, EarningHistoryResponse?>,
    private val earningHistoryRequest: EarningHistoryRequest,
    private val viewModel: EarningHistoryViewModel,
    private val progress: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val selectedTab = tabTitles[selectedTabIndex.intValue]
        // Only fetch when the selected tab has no earnings loaded yet
        if (earningsDataMap[selectedTab] == null || earningsDataMap[selectedTab]?.earning_data.isNullOrEmpty()) {
            progress.value = true
            earningHistoryRequest.period = selectedTab.lowercase()
            // Period id is one-based: tab index 0 sends 1.
            earningHistoryRequest.periodId = selectedTabIndex.intValue + 1
            // A missing response gives 0, and an item_count of 12.7 truncates to 12.
            earningHistoryRequest.itemCount = (earningsDataMap[selectedTab]?.item_count ?: 0.0).toInt()
            viewModel.loading.value = true
            viewModel.viewModelScope.launch(
                block = EarningHistoryViewModelGetEarningHistoryClosure(viewModel, earningHistoryRequest, selectedTab)
            )
        }
    }
}

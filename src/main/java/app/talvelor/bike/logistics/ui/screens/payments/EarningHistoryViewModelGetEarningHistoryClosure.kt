/*
 * Coroutine body that fetches earning history for one period and stores it in the view model. On
 * success it marks the history as loaded and writes the response to the flow that matches type. A
 * returned response also records its item count, and a count of -1 marks that period's end.
 * Loading is cleared on both the normal and the exception paths.
 */
package app.talvelor.bike.logistics.ui.screens.payments

import app.talvelor.bike.models.ondc.payment.EarningHistoryRequest
import kotlinx.coroutines.CoroutineScope

internal class EarningHistoryViewModelGetEarningHistoryClosure(
    private val viewModel: EarningHistoryViewModel,
    private val request: EarningHistoryRequest,
    private val type: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        with(viewModel) {
            try {
                val result = repository.getEarningHistory(request)
                if (result.isSuccess)_historyLoaded.value = true
                val historyResponse = result.getOrNull()
                if (result.isSuccess) {
                    // Any other type updates no flow but still adds an itemCounts entry.
                    when (type) {
                        "Daily" -> _dailyHistory.value = historyResponse
                        "Weekly" -> _weeklyHistory.value = historyResponse
                        "Monthly" -> _monthlyHistory.value = historyResponse
                    }
                }
                historyResponse?.let { itemCounts[type] = it.item_count }
               historyResponse?.let { if (it.item_count==-1L){
                   endReached[type] = true
               } }
                _loading.value = false
            } catch (e: Exception) {
                e.printStackTrace()
                _loading.value = false
            }
        }
    }
}

/*
 * Holds earning-history state: one nullable response flow per period, a loaded flag, a loading
 * flag, and item counts and end markers for each period. The mutable flows are internal, so the
 * fetch closure writes them while screens read the read-only views. Both maps are keyed by the
 * period names Daily, Weekly and Monthly.
 */
package app.talvelor.bike.logistics.ui.screens.payments

import androidx.lifecycle.ViewModel
import app.talvelor.bike.logistics.domain.repository.OndcRepository
import app.talvelor.bike.models.ondc.payment.EarningHistoryResponse
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class EarningHistoryViewModel @Inject constructor(internal val repository: OndcRepository) :
    ViewModel() {
    internal val _dailyHistory = MutableStateFlow<EarningHistoryResponse?>(null)
    val dailyHistoryState: StateFlow<EarningHistoryResponse?> = _dailyHistory
    internal val _weeklyHistory = MutableStateFlow<EarningHistoryResponse?>(null)
    val weeklyHistoryState: StateFlow<EarningHistoryResponse?> = _weeklyHistory
    internal val _monthlyHistory = MutableStateFlow<EarningHistoryResponse?>(null)
    val monthlyHistoryState: StateFlow<EarningHistoryResponse?> = _monthlyHistory
    internal val _historyLoaded = MutableStateFlow<Boolean?>(null)
    /**
     * Starts as true, so screens show loading until a fetch finishes.
     */
    internal val _loading = MutableStateFlow(true)

    /** The loading flag as the screens set it before a request. */
    val loading: MutableStateFlow<Boolean> get() = _loading
    val loadingState: StateFlow<Boolean> = _loading.asStateFlow()
    val itemCounts = linkedMapOf("Daily" to 0L, "Weekly" to 0L, "Monthly" to 0L)
    val endReached = linkedMapOf("Daily" to false, "Weekly" to false, "Monthly" to false)
}

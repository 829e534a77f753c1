/*
 * Holds the state for the withdrawal screens: nullable flows for withdrawal details, withdrawal
 * history and payout-link responses, plus a loading flag. Each data flow starts as null, and
 * loading starts as false. Requests run as closure objects launched in viewModelScope. They call
 * the repository and write the outcome into the mutable flows, clearing loading on success and on
 * failure. Nothing here sets loading to true.
 */
package app.talvelor.bike.logistics.ui.screens.payments

import androidx.lifecycle.ViewModel
import app.talvelor.bike.logistics.domain.repository.OndcRepository
import app.talvelor.bike.models.ondc.payment.GeneratePayoutLinkResponse
import app.talvelor.bike.models.ondc.payment.WithdrawalMoneyResponse
import app.talvelor.bike.models.ondc.payment.WithdrawalHistoryResponse
import androidx.lifecycle.viewModelScope
import app.talvelor.bike.models.ondc.payment.WithdrawalHistoryRequest
import kotlinx.coroutines.launch
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class WithdrawalMoneyViewModel @Inject constructor(val repository: OndcRepository) :
    ViewModel() {
    /**
     * The backing flows are public and mutable so the closure classes can write them. A null value
     * means no successful response has arrived yet.
     */
    val _withdrawMoneyDetails: MutableStateFlow<WithdrawalMoneyResponse?> =
        MutableStateFlow(null)
    val withdrawMoneyDetailsState: StateFlow<WithdrawalMoneyResponse?> =
        _withdrawMoneyDetails.asStateFlow()

    val _withdrawalHistory: MutableStateFlow<WithdrawalHistoryResponse?> =
        MutableStateFlow(null)
    val withdrawalHistoryState: StateFlow<WithdrawalHistoryResponse?> =
        _withdrawalHistory.asStateFlow()

    val _payoutLink: MutableStateFlow<GeneratePayoutLinkResponse?> =
        MutableStateFlow(null)
    val payoutLinkState: StateFlow<GeneratePayoutLinkResponse?> =
        _payoutLink.asStateFlow()


    /**
     * Cleared by every closure on both success and failure.
     */
    val _loading: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val loadingState: StateFlow<Boolean> = _loading.asStateFlow()

    /** The same flow as [_loading], under the name the screens set before a call. */
    val loading: MutableStateFlow<Boolean>
        get() = _loading

    /**
     * Returns at once, and the response appears later on withdrawalHistoryState. If it is called
     * twice, both requests run, and the one that finishes last overwrites the other.
     */
    fun getWithdrawalHistory(withdrawalHistoryRequest: WithdrawalHistoryRequest) {
        viewModelScope.launch(
            block = WithdrawalMoneyViewModelGetWithdrawalHistoryClosure(this, withdrawalHistoryRequest)
        )
    }
}

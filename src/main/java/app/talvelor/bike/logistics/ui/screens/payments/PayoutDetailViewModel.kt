/*
 * Holds the state of the payout detail screen: a nullable payout response and a loading flag, each
 * exposed read-only through asStateFlow. getPayoutDetails fills both from the repository within
 * viewModelScope, so the work is cancelled along with the view model.
 */
package app.talvelor.bike.logistics.ui.screens.payments

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.talvelor.bike.logistics.domain.repository.OndcRepository
import app.talvelor.bike.models.ondc.payment.PayoutDetailsApiResponse

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class PayoutDetailViewModel @Inject constructor(

val ondcRepository: OndcRepository,
) : ViewModel() {

    val _payoutDetails =
        MutableStateFlow<PayoutDetailsApiResponse?>(null)
    val payoutDetails: StateFlow<PayoutDetailsApiResponse?> = _payoutDetails.asStateFlow()

    val _isLoading = MutableStateFlow<Boolean>(false)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()


    /**
     * Launches one coroutine that calls the repository once. On success the result replaces the
     * payout details. When an exception is present the details are reset to null. In both cases
     * loading is set to false.
     */
    fun getPayoutDetails() {
        viewModelScope.launch {
            ondcRepository.getPayoutDetails().also {
                if (it.isSuccess) {
                    _isLoading.value=false
                    _payoutDetails.value = it.getOrNull()
                }
                if (it.exceptionOrNull() != null) {
                    _isLoading.value=false
                    _payoutDetails.value = null
                }
            }
        }
    }


}

/*
 * Fetches referral benefits for a location and exposes them through a state flow, while a separate
 * LiveData carries the current screen. A fetch first sets the progress flag, then awaits the
 * repository and swaps in a fresh state holding the response, or null when the call fails.
 */
package app.talvelor.bike.ui.referAndEarn.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.talvelor.bike.ui.referAndEarn.ReferAndEarnActivity.Screen
import app.talvelor.bike.ui.referAndEarn.repo.ReferAndEarnRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

class ReferralBenefitsViewModel @Inject constructor(
    private val repository: ReferAndEarnRepository,
) : ViewModel() {


    private val screen = MutableLiveData<Screen?>(null)

    val screenLiveData: LiveData<Screen?> = screen

    private val uiState = MutableStateFlow(ReferralBenefitsUiState())
    val state: StateFlow<ReferralBenefitsUiState> = uiState

    lateinit var referralCode: String
    var shareMessage: String? = ""

    /**
     * Assigning value requires the main thread, so call this from the UI, not from a background
     * coroutine.
     */
    fun setScreen(s: Screen) {
        screen.value = s
    }

    fun fetchReferralBenefits(
        latitude: Double,
        longitude: Double
    ) {
        // MutableStateFlow accepts updates from any thread, so the state can be set from the IO
        // dispatcher directly.
        viewModelScope.launch(Dispatchers.IO) {
            uiState.update {
                it.copy(inProgress = true)
            }
            val result = repository.fetchReferralBenefits(latitude, longitude)
            Timber.e("Referral_ Users response $result")
            // Replaces the whole state, which also clears the progress flag
            uiState.value = ReferralBenefitsUiState(benefitsResponse = result.getOrNull())
        }
    }
}

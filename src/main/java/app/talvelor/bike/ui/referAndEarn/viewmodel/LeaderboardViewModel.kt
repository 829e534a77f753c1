/*
 * Loads the referral leaderboard once, when the view model is created, and publishes it as a
 * read-only state flow. The repository call runs in viewModelScope, so it is cancelled when the
 * view model is cleared.
 */
package app.talvelor.bike.ui.referAndEarn.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.talvelor.bike.ui.referAndEarn.repo.LeaderboardRepository
import app.talvelor.bike.ui.referAndEarn.uiState.LeaderboardUiState
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class LeaderboardViewModel @Inject constructor(
    private val repository: LeaderboardRepository,
) : ViewModel() {

    private val mutableState = MutableStateFlow(LeaderboardUiState())
    val state: StateFlow<LeaderboardUiState> = mutableState.asStateFlow()

    init {
        viewModelScope.launch {
            val result = repository.getReferralLeaderboardDetails()
            // Both the initial state and a failed fetch carry null data, so observers cannot tell
            // them apart.
            if (result.isSuccess) {
                mutableState.value = LeaderboardUiState(data = result.getOrNull())
            } else {
                mutableState.value = LeaderboardUiState(null)
            }
        }
    }

}

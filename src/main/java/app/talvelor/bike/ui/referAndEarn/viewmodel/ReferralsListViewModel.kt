/*
 * Holds the referrals screen state. fetchReferrals loads referrals from the repository on the IO
 * dispatcher, replaces the whole state with the response and then filters it by the current tab
 * and search query. filterReferrals builds filteredReferralsList from the stored response and
 * records the tab and query. It cancels any earlier filtering job before starting a new one. The
 * UI reads all of this through uiState.
 */
package app.talvelor.bike.ui.referAndEarn.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.talvelor.bike.models.referrals.UserReferralModel
import app.talvelor.bike.models.referrals.UserReferralResponse
import app.talvelor.bike.ui.referAndEarn.repo.ReferAndEarnRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class ReferralsListViewModel @Inject constructor(
    private val repository: ReferAndEarnRepository
) :ViewModel(){

    data class UiState(
        val inProgress : Boolean = false,
        val shareInProgress : Boolean = false,
        val selectedTab : String = "Pending",
        val searchQuery : String = "",
        val referralsResponse : UserReferralResponse? = null,
        val filteredReferralsList : List<UserReferralModel> = emptyList()
    ){
        /**
         * True only when the response holds at least one referral whose status matches the tab. A
         * null response, or any tab other than "Pending" or "Success", gives false.
         */
        fun hasReferralsForTab() = when(this.selectedTab){
            "Pending" ->  this.referralsResponse?.referrals?.any { it.status == "pending" } == true
            "Success" ->  this.referralsResponse?.referrals?.any { it.status == "success" } == true
            else -> false
        }

        companion object {}
    }

    private val mutableUiState : MutableStateFlow<UiState> = MutableStateFlow(UiState())
    /**
     * Exposes the same flow as a read-only StateFlow, so only this view model can change the
     * state.
     */
    val uiState : StateFlow<UiState> = mutableUiState

    fun fetchReferrals(latitude: Double, longitude: Double){
        viewModelScope.launch(Dispatchers.IO) {
            mutableUiState.update { it.copy(inProgress = true) }
            val result = repository.fetchUserReferrals(latitude, longitude)
            Timber.e("Referral_ Benefits response : received response")
            if (result.isSuccess) {
                val referralsResponse = result.getOrThrow()
                // Builds a fresh default state, so inProgress and shareInProgress go back to
                // false, selectedTab to "Pending" and searchQuery to empty.
                mutableUiState.value = UiState(
                    referralsResponse = referralsResponse
                )
                // Because the state was just reset, this filters with "Pending" and an empty
                // query. For example, a response with two pending referrals and one successful one
                // yields a list of the two pending ones.
                filterReferrals(
                    selectedTab = uiState.value.selectedTab,
                    searchQuery = uiState.value.searchQuery
                )
            } else mutableUiState.value = UiState()
        }
    }

    fun setShareInProgress(shareInProgress : Boolean){
        mutableUiState.update { it.copy(shareInProgress = shareInProgress) }
    }

    private var filterJob: Job? = null
    /**
     * Unknown tabs map to an empty status, so only referrals whose status equals "" pass the
     * filter.
     */
    fun filterReferrals(selectedTab: String, searchQuery: String){
        // Tab labels map to the lowercase status values used by the referrals
        val statusFilter = when(selectedTab){
            "Pending" -> "pending"
            "Success" -> "success"
            else -> ""
        }
        filterJob?.cancel()
        filterJob = viewModelScope.launch(Dispatchers.IO) {
            Timber.e("Referral_ Benefits response : filtering Started")
            val filteredReferrals = (uiState.value.referralsResponse?.referrals ?: emptyList())
                .filter { it.status == statusFilter }
                .filter {
                    // A blank query keeps every referral on the tab. Otherwise the trimmed query
                    // must appear, ignoring case, in the title or subtitle, and null fields count
                    // as empty. For example, " ride " matches the title "Bike Ride".
                    if(searchQuery.isBlank()) true
                    else (it.title ?: "").contains(searchQuery.trim(), ignoreCase = true)
                            || (it.subtitle ?: "").contains(searchQuery.trim(), ignoreCase = true)
                }
            Timber.e("Referral_ Benefits response : filtering Done")

            // The tab and query are written together with the list they produced, so the state
            // never shows a list from a different tab.
            mutableUiState.update {
                it.copy(
                    selectedTab = selectedTab,
                    searchQuery = searchQuery,
                    filteredReferralsList = filteredReferrals
                )
            }
            Timber.e("Referral_ Benefits response : State updated")
        }
    }
}

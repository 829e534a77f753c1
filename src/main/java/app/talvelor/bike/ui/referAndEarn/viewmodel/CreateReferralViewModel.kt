package app.talvelor.bike.ui.referAndEarn.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.talvelor.bike.R
import app.talvelor.bike.models.ErrorModel
import app.talvelor.bike.models.event.EventBody
import app.talvelor.bike.models.referrals.CreateReferralResponse
import app.talvelor.bike.ui.referAndEarn.repo.ReferAndEarnRepository
import com.google.gson.Gson
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import retrofit2.HttpException

/**
 * State of the create-referral form: the friend's country (flag and dialling code), national
 * number and name, and the submit progress. A successful referral is emitted on resultFlow; the
 * analytics events of the form go out on eventLiveData.
 */
@HiltViewModel
class CreateReferralViewModel @Inject constructor(
    private val repository: ReferAndEarnRepository,
) : ViewModel() {

    data class UiState(
        val isLoading: Boolean = false,
        val isSubmitting: Boolean = false,
        val countryFlag: Int = R.drawable.flag_in,
        val countryCode: Int = 91,
        val phoneNumber: Long? = null,
        val name: String = "",
        val toastMessage: String? = null,
    )

    val uiState = MutableStateFlow(UiState())

    private val mutableResultFlow = MutableSharedFlow<Result<CreateReferralResponse>>()
    val resultFlow: SharedFlow<Result<CreateReferralResponse>> = mutableResultFlow

    private val event = MutableLiveData<Pair<String, EventBody>>()
    val eventLiveData: LiveData<Pair<String, EventBody>> = event

    /** The user's own referral code, shared in the link after a referral is made. */
    var referralCode: String = ""

    fun setLoading(loading: Boolean) {
        uiState.update { it.copy(isLoading = loading) }
    }

    /** Keeps only the digits of what was typed; an empty field clears the number. */
    fun onPhoneChange(phone: String) {
        val digits = phone.filter { it.isDigit() }
        uiState.update { it.copy(phoneNumber = digits.toLongOrNull()) }
    }

    fun onNameChange(name: String) {
        uiState.update { it.copy(name = name) }
    }

    fun clearPhone() {
        uiState.update { it.copy(phoneNumber = null) }
    }

    fun dismissToast() {
        uiState.update { it.copy(toastMessage = null) }
    }

    fun trackEvent(eventName: String) {
        event.value = Pair(eventName, EventBody())
    }

    /**
     * Sends the referral of the friend in the form. A failure shows its message as a toast; a
     * success goes to resultFlow.
     */
    fun createReferral(sourceId: Int, userId: Long, latitude: Double, longitude: Double) {
        val state = uiState.value
        val phone = state.phoneNumber ?: return
        uiState.update { it.copy(isSubmitting = true) }
        viewModelScope.launch(Dispatchers.IO) {
            val result = repository.createReferral(
                sourceId, userId, state.name.trim(), "+${state.countryCode}$phone", latitude, longitude
            )
            val error = result.exceptionOrNull()
            // An error answer carries the server's message in its body (an ErrorModel).
            val serverMessage = (error as? HttpException)?.response()?.errorBody()?.string()
                ?.let { runCatching { Gson().fromJson(it, ErrorModel::class.java)?.message }.getOrNull() }
            uiState.update {
                it.copy(isSubmitting = false, toastMessage = serverMessage ?: error?.message)
            }
            if (result.isSuccess) mutableResultFlow.emit(result)
        }
    }
}

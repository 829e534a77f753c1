/*
 * Meant to run inside a ProducerScope such as a callbackFlow block. It flags loading, starts
 * SetPasswordCoroutine on the IO dispatcher and suspends until the channel closes.
 */
package app.talvelor.bike.ui.profileV2.viewmodels

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.launch

suspend fun ProducerScope<Boolean>.setPasswordProducer(
    viewModel: ProfileViewModel,
    phone: String,
    phoneCountryCode: String,
    oldPassword: String,
    newPassword: String
) {
    viewModel.loadingLiveData.postValue(true)
    // The job is launched in viewModelScope rather than in this producer's scope.
    // SetPasswordCoroutine receives the producer so it can send the Boolean result.
    viewModel.viewModelScope.launch(Dispatchers.IO) {
        SetPasswordCoroutine(viewModel, phone, phoneCountryCode, oldPassword, newPassword, this@setPasswordProducer)()
    }
    // Keeps the channel open until the request sends its result and closes it
    awaitClose { }
}

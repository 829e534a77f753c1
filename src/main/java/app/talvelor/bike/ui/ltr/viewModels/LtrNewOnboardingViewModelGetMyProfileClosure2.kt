/*
 * Acts as a suspend producer block for a channel of nullable profile responses. It starts the
 * request on the view model's scope with the IO dispatcher, passes it the producer scope, and then
 * suspends in awaitClose.
 */
package app.talvelor.bike.ui.ltr.viewModels

import androidx.lifecycle.viewModelScope
import app.talvelor.bike.models.profile.ProfileResponseModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.launch

class LtrNewOnboardingViewModelGetMyProfileClosure2(private val model: LtrNewOnboardingViewModel) :
    suspend (ProducerScope<ProfileResponseModel?>) -> Unit {

    override suspend fun invoke(scope: ProducerScope<ProfileResponseModel?>){
        // launch returns at once, so awaitClose is reached while the request is still running. The
        // job is a child of viewModelScope rather than the producer scope, so closing the channel
        // does not cancel it.
        model.viewModelScope.launch(Dispatchers.IO, block = LtrNewOnboardingViewModelGetMyProfileClosure2x1(scope))
        // Keeps the flow open until the collector cancels it
        scope.awaitClose(LtrNewOnboardingViewModelGetMyProfileClosure2x2)
    }
}

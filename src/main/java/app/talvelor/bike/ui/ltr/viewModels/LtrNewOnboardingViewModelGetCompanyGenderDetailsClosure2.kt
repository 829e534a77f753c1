/*
 * Runs the producer for company and gender details by starting the API call on the view model's IO
 * scope, then suspending until the channel closes.
 */
package app.talvelor.bike.ui.ltr.viewModels

import androidx.lifecycle.viewModelScope
import app.talvelor.bike.baseFactory.callApi
import app.talvelor.bike.models.profile.CompaniesAndGenderModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.launch

class LtrNewOnboardingViewModelGetCompanyGenderDetailsClosure2(
    private val model: LtrNewOnboardingViewModel
) : suspend (ProducerScope<CompaniesAndGenderModel?>) -> Unit {
    override suspend fun invoke(scope: ProducerScope<CompaniesAndGenderModel?>) {
        // The request runs in viewModelScope rather than the producer scope, so it lives as long
        // as the view model.
        model.viewModelScope.launch(Dispatchers.IO) {
            // The producer scope is handed to the callback so results can be sent into the
            // channel.
            callApi(LtrNewOnboardingViewModelGetCompanyGenderDetailsClosure2x1x1(scope))
        }
        // Keeps the producer open until the channel is closed
        scope.awaitClose { }
    }
}

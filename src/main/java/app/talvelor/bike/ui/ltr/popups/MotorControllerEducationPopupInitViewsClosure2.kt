package app.talvelor.bike.ui.ltr.popups

import app.talvelor.bike.models.nps.NpsDataRequest
import kotlinx.coroutines.CoroutineScope

/** Loads the NPS question of the activation, kept to be asked after "got it". */
internal class MotorControllerEducationPopupInitViewsClosure2(
    private val view: MotorControllerEducationPopup,
    private val npsDataRequest: NpsDataRequest
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        view.npsViewModel.value.getNpsDataFlow(npsDataRequest).collect { value ->
            view.npsResponse = value
        }
    }
}

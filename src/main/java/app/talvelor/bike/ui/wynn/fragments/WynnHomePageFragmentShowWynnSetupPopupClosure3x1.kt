/*
 * Sends the stored active reservation id to the view model's onboarding-status update and collects
 * the flow it returns. The setup popup is dismissed on each emission whose status is 200.
 */
package app.talvelor.bike.ui.wynn.fragments

import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.util.LocalStorage
import kotlinx.coroutines.CoroutineScope

class WynnHomePageFragmentShowWynnSetupPopupClosure3x1(private val fragment: WynnHomePageFragment) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A missing reservation, details or id gives null.
        val reservationID = LocalStorage.getInstance(fragment.requireContext())
            .activeReservation?.reservationDetails?.reservationID?.toInt()
        fragment.viewModel.getUpdateWynnOnboardingStatus(reservationID)
            .collect {
                // Emissions with any other status leave the popup open.
                if ((it as ObjectBaseResponseMeta).status == 200) {
                    fragment.setupPopup?.dismiss()
                }
            }
    }
}

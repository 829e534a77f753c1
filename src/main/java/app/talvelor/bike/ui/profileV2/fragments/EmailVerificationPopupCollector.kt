/*
 * Handles the email verification popup response. It always clears the loading flag first, so the
 * spinner stops even when nothing arrives. A null response ends the call. Any other response is
 * shown by a closure launched on the fragment's lifecycle scope.
 */
package app.talvelor.bike.ui.profileV2.fragments

import androidx.lifecycle.lifecycleScope
import app.talvelor.bike.models.profile.EmailVerificationPopupResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/** [FlowCollector.emit] body of [ProfileLandingFragment.fetchEmailVerificationPopup]. */
internal class EmailVerificationPopupCollector(
    private val fragment: ProfileLandingFragment,
    private val canStartTimer: Boolean,
) : FlowCollector<EmailVerificationPopupResponse?> {
    override suspend fun emit(value: EmailVerificationPopupResponse?) {
        // This comes before the null check so a failed request still hides the loader.
        fragment.profileChangeViewModel.loadingLiveData.postValue(false)
        // A failed request emits null: there is no popup to show.
        if (value == null) return
        // Dispatchers.Main keeps the popup's view work on the main thread, whatever context the
        // flow was collected in.
        fragment.lifecycleScope.launch(
            Dispatchers.Main,
            block = ProfileLandingFragmentShowEmailVerificationPopupClosure(fragment, canStartTimer, value),
        )
    }
}

package app.talvelor.bike.ui.profileV2.fragments

import kotlinx.coroutines.CoroutineScope

/** Requests the email verification popup for [email] and shows it once it arrives. */
internal class ProfileLandingFragmentFetchEmailVerificationPopupClosure(
    private val email: String,
    private val fragment: ProfileLandingFragment,
    private val canStartTimer: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The request body is a single-entry map keyed "email"; each response the flow emits goes
        // to the collector, which may show a popup.
        val hashMap = HashMap<String, String>()
        hashMap["email"] = email
        fragment.profileChangeViewModel.getEmailVerificationPopup(hashMap)
            .collect(EmailVerificationPopupCollector(fragment, canStartTimer))
    }
}

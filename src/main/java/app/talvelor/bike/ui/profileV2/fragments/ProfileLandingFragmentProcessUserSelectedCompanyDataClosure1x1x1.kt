package app.talvelor.bike.ui.profileV2.fragments

import kotlinx.coroutines.CoroutineScope

/** Refreshes the submit button after a company selection. */
internal class ProfileLandingFragmentProcessUserSelectedCompanyDataClosure1x1x1(
    private val fragment: ProfileLandingFragment,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Coroutine body that only re-evaluates the submit button and ignores its scope argument.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.updateSubmitButtonState()
    }
}

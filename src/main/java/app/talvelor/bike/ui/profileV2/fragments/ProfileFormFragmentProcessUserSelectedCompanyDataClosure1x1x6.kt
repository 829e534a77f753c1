/*
 * Sets the company name field from the shared AtomicReference, reading it only when the coroutine
 * runs, so the latest value stored there is shown.
 */
package app.talvelor.bike.ui.profileV2.fragments

import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.CoroutineScope

internal class ProfileFormFragmentProcessUserSelectedCompanyDataClosure1x1x6(
    private val fragment: ProfileFormFragment,
    private val finalCompanyDisplayText: AtomicReference<String?>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.binding.companyNameText.setText(finalCompanyDisplayText.get())
    }
}

/*
 * When run as a coroutine, calls the fragment's updateAfterCompanySelection and does nothing else.
 */
package app.talvelor.bike.ui.profileV2.fragments

import kotlinx.coroutines.CoroutineScope

internal class ProfileFormFragmentProcessUserSelectedCompanyDataClosure1x1x1(
    private val fragment: ProfileFormFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.updateAfterCompanySelection()
    }
}

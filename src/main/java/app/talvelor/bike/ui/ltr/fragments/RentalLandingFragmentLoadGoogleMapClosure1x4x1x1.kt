/*
 * Coroutine body whose only step is to have the fragment apply its filter.
 */
package app.talvelor.bike.ui.ltr.fragments

import kotlinx.coroutines.CoroutineScope

internal class RentalLandingFragmentLoadGoogleMapClosure1x4x1x1(
    private val fragment: RentalLandingFragment,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.applyFilter()
    }
}

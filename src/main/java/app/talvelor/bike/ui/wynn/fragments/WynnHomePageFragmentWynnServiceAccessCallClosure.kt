/*
 * Sends a service access decision through the view model. On each emission with status 200, it
 * dismisses the key-sharing popup and reloads the home page cards; other statuses are ignored.
 */
package app.talvelor.bike.ui.wynn.fragments

import kotlinx.coroutines.CoroutineScope

internal class WynnHomePageFragmentWynnServiceAccessCallClosure(
    private val fragment: WynnHomePageFragment,
    private val serviceId: Int,
    private val accessDenied: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.wynnServiceAccess(serviceId, accessDenied).collect {
            if (it.status == 200) {
                fragment.keySharingPopup?.dismiss()
                fragment.fetchHomePageCards()
            }
        }
    }
}

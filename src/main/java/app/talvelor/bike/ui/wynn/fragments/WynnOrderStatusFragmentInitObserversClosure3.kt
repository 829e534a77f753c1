/*
 * Handles an updated Wynn status by saving a non-null response to LocalStorage and then sending
 * the host activity back to its start screen.
 */
package app.talvelor.bike.ui.wynn.fragments

import app.talvelor.bike.models.responseobjects.WynnStatusResponse
import app.talvelor.bike.ui.wynn.WynnBaseActivity
import app.talvelor.bike.util.LocalStorage

/** Updated Wynn status: persist it and redirect to the start screen. */
internal class WynnOrderStatusFragmentInitObserversClosure3(
    private val fragment: WynnOrderStatusFragment,
) : (WynnStatusResponse?) -> Unit {
    override fun invoke(it: WynnStatusResponse?) {
        // The redirect runs even when the response is null. The cast throws ClassCastException
        // unless the host activity is a WynnBaseActivity.
        it?.let { wynnStatusResponse ->
            LocalStorage.getInstance(fragment.requireContext()).saveWynnStatusResponse(wynnStatusResponse)
        }
        (fragment.requireActivity() as WynnBaseActivity).redirectToStartScreen()
    }
}

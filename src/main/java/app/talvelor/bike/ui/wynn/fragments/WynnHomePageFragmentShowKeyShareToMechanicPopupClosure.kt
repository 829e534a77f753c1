/*
 * Shows the key-sharing-with-mechanic popup. The popup is built once and cached on the fragment,
 * so later calls reuse that instance and its handlers. Allow and deny both launch the
 * service-access call on the IO dispatcher with the fragment's counter converted by toInt(). Allow
 * passes false and deny passes true.
 */
package app.talvelor.bike.ui.wynn.fragments

import androidx.lifecycle.lifecycleScope
import app.talvelor.bike.ui.wynn.popups.KeySharingWithMechanicPopup
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WynnHomePageFragmentShowKeyShareToMechanicPopupClosure(
    private val fragment: WynnHomePageFragment,
    private val isCancellable: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            if (fragment.keySharingPopup == null) {
                fragment.keySharingPopup = KeySharingWithMechanicPopup()
                // Cancellability is set only at creation, so isCancellable from later calls has no
                // effect while the popup is cached.
                fragment.keySharingPopup?.setCancelable(isCancellable)
                fragment.keySharingPopup?.onAllowClick = {
                    fragment.counter?.let {
                        fragment.lifecycleScope.launch(
                            Dispatchers.IO,
                            block = WynnHomePageFragmentWynnServiceAccessCallClosure(fragment, it.toInt(), false)
                        )
                    }
                }
                fragment.keySharingPopup?.onDenyClick = {
                    fragment.counter?.let {
                        fragment.lifecycleScope.launch(
                            Dispatchers.IO,
                            block = WynnHomePageFragmentWynnServiceAccessCallClosure(fragment, it.toInt(), true)
                        )
                    }
                }
            }
            // showNow commits at once and throws IllegalStateException if the fragment manager has
            // already saved its state; that exception is caught and printed.
            fragment.keySharingPopup?.showNow(
                fragment.childFragmentManager,
                KeySharingWithMechanicPopup::class.java.name
            )
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }
}

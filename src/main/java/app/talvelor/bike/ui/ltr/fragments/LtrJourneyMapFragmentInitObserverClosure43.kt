/*
 * Logs an error-level Timber message, then asks yuluSyncAsync to close BLE with a QR-redirect
 * closure built from the received flag, the fragment and false.
 */
package app.talvelor.bike.ui.ltr.fragments

import timber.log.Timber

internal class LtrJourneyMapFragmentInitObserverClosure43(private val fragment: LtrJourneyMapFragment) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        Timber.e("redirectToQrCodeScreen")
        // The !! throws NullPointerException if yuluSyncAsync is null; the incoming Boolean is
        // passed through unchanged.
        fragment.yuluSyncAsync!!.closeBle(LtrJourneyMapFragmentRedirectToQrCodeScreenClosure(it, fragment, false))
    }
}

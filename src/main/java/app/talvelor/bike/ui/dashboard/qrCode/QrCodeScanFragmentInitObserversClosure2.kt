/*
 * Observer of a boolean result: true passes the fragment's pendingCode through toInt to
 * handleRequestResult, and does nothing when no code is pending; false restarts the scanner.
 */
package app.talvelor.bike.ui.dashboard.qrCode

internal class QrCodeScanFragmentInitObserversClosure2( private val fragment: QrCodeScanFragment ) : ((Boolean) -> Unit) {
    override fun invoke( value: Boolean ) {
        if (value) {
            fragment.pendingCode?.run {
                fragment.handleRequestResult( toInt() )
            }
        } else {
            fragment.restartScanner()
        }
    }

}

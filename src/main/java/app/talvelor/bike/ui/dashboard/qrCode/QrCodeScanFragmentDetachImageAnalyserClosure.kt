/*
 * A coroutine body that logs, suspends for five seconds, then calls the fragment's detachAnalyzer;
 * its scope argument is unused.
 */
package app.talvelor.bike.ui.dashboard.qrCode

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import timber.log.Timber

internal class QrCodeScanFragmentDetachImageAnalyserClosure(
    private val fragment: QrCodeScanFragment,
) : suspend (CoroutineScope) -> Unit {
    // Waits five seconds, then detaches the analyzer on the main thread.
    override suspend fun invoke( scope: CoroutineScope ) {
        Timber.e("Started Delay for 5sec")
        // delay is cancellable, so cancelling the launching job within these five seconds skips
        // the detach.
        delay( 5000L )
        withContext( Dispatchers.Main ) {
            fragment.detachAnalyzer()
        }
    }
}

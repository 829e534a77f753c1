/*
 * A coroutine body that does nothing: invoking it returns at once and ignores the scope.
 */
package app.talvelor.bike.ui.dashboard.qrCode

import kotlinx.coroutines.CoroutineScope

internal class QrCodeScanFragmentInitObserversClosure : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke( scope: CoroutineScope ) = Unit
}

/*
 * Ends the pending state after a failed order-status update.
 */
package app.talvelor.bike.logistics.ui.screens.orderpage

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlinx.coroutines.CoroutineScope

internal class OtpVerificationScreenOtpVerificationScreenClosure4x1(
    private val currentKeyboard: SoftwareKeyboardController?,
    private val updateOrderStatusFailure: State<String?>,
    private val progress: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // A null value means there has been no failure, so nothing changes. Otherwise the loader
        // is turned off and the keyboard is hidden, but only if a controller exists.
        if (updateOrderStatusFailure.value != null) {
            progress.value = false
            currentKeyboard?.hide()
        }
    }
}

/*
 * Hides the loader once a dismiss signal has arrived.
 */
package app.talvelor.bike.logistics.ui.screens.orderpage

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

internal class OtpVerificationScreenOtpVerificationScreenClosure1x1(
    private val dismissLoaderState: State<Boolean?>,
    private val progress: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // Only an explicit true clears progress. False or null leave it as it is.
        if (dismissLoaderState.value == true) {
            progress.value = false
        }
    }
}

/*
 * Suspend block that sets the captured progress state back to 0f each time it runs and does not
 * use the scope it receives.
 */
package app.talvelor.bike.logistics.ui.screens.orderpage

import androidx.compose.runtime.MutableFloatState
import kotlinx.coroutines.CoroutineScope

internal class AcceptOrderScreenSmoothCountdownProgressIndicatorClosure1x1(
    private val progressLocal: MutableFloatState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        progressLocal.floatValue = 0f
    }
}

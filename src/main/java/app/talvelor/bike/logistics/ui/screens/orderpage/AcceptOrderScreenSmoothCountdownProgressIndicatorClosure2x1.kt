/*
 * Suspend block that reads the current animated progress value without storing or returning it;
 * the scope it receives is unused.
 */
package app.talvelor.bike.logistics.ui.screens.orderpage

import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

internal class AcceptOrderScreenSmoothCountdownProgressIndicatorClosure2x1(
    private val animatedProgress: State<Float>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        animatedProgress.value
    }
}

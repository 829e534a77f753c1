/*
 * Suspend function object that clears the progress flag once the dismiss-loader state reports
 * true.
 */
package app.talvelor.bike.logistics.ui.screens.orderpage

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import kotlinx.coroutines.CoroutineScope

internal class OrderCancelScreenOrderCancelScreenClosure7x1(
    private val dismissLoaderState: State<Boolean?>,
    private val progress: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Comparing with true handles the nullable state: null and false both leave progress
        // untouched.
        if (dismissLoaderState.value == true) {
            progress.value = false
        }
    }
}

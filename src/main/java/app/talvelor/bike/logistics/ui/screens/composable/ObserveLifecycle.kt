/*
 * Composes the given content while a lifecycle observer, built from the background and foreground
 * callbacks, stays attached to the current owner's lifecycle.
 */
package app.talvelor.bike.logistics.ui.screens.composable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner

@Composable
fun ObserveLifecycle(
    onEnterBackground: () -> Unit,
    onEnterForeground: () -> Unit,
    content: @Composable () -> Unit
) {
    val lifecycle = LocalLifecycleOwner.current.lifecycle

    // Keyed on the lifecycle, so a new owner removes the old observer and attaches a new one;
    // onDispose detaches it on leaving composition, so the callbacks stop firing.
    DisposableEffect(lifecycle) {
        val observer = ObserveLifecycleObserver(onEnterBackground, onEnterForeground)
        lifecycle.addObserver(observer)
        onDispose {
            lifecycle.removeObserver(observer)
        }
    }

    content()
}

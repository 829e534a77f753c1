/*
 * Wraps a State<Float> as a lambda that reads the state's current value each time it is called.
 */
package app.talvelor.bike.logistics.ui.screens.composable

import androidx.compose.runtime.State

internal class CustomLinearProgressBarThreeStateProgressBarClosure1x1x1(
    private val progressDelegate: State<Float>,
) : Function0<Float> {

    override fun invoke(): Float {
        return this.progressDelegate.value
    }
}

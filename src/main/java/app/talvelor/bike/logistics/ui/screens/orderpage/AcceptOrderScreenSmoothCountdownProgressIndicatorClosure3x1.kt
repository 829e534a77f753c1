/*
 * Provider that returns the animated progress, read from State at the moment the provider is
 * called.
 */
package app.talvelor.bike.logistics.ui.screens.orderpage

import androidx.compose.runtime.State

internal class AcceptOrderScreenSmoothCountdownProgressIndicatorClosure3x1 (
    private val animatedProgress: State<Float>
) : () -> Float {
    override fun invoke(): Float {
        return animatedProgress.value

    }

}

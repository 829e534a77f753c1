/*
 * Composable function object that draws the preview counter: 100 reached over 3000 ms, sliding
 * upward.
 */
package app.talvelor.bike.logistics.ui.screens.composable

import androidx.compose.runtime.Composable

internal class AnimatedCounterPreviewAnimatedCounterClosure(
    changed: Int
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        AnimatedCounter(100, 3000, true)
    }
}

/*
 * A shared no-op () -> Unit, for callers that need an empty callback.
 */
package app.talvelor.bike.logistics.ui.screens.composable

internal object AnimatedCounterV2RewardScreenClosure1x1x1 : () -> Unit {
    // Deliberately does nothing.
    override fun invoke() {
    }
}

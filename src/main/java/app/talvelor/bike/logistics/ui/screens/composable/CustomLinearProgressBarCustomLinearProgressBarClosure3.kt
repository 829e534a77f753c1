/*
 * Wraps one call to CustomLinearProgressBar as a parameterless composable function object, so a
 * caller can hand over a ready-made block. The nine captured values are forwarded in the same
 * order they are declared in the constructor.
 */
package app.talvelor.bike.logistics.ui.screens.composable

import androidx.compose.runtime.Composable

// changed and default are the recomposition flags of the calling scope
class CustomLinearProgressBarCustomLinearProgressBarClosure3(
    private val progress1: Float,
    private val progress2: Float,
    private val progress3: Float,
    private val onTimeText: String,
    private val orderStatusText: String,
    private val isLoading: Boolean,
    private val isButtonDisabled: Boolean,
    private val isAnimate: Boolean,
    private val onOrderStatusButtonClicked: () -> Unit,
    changed: Int,
    default: Int

    ) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Argument order must match CustomLinearProgressBar's parameters, since they are passed by
        // position.
        CustomLinearProgressBar(progress1, progress2, progress3, onTimeText, orderStatusText, isLoading, isButtonDisabled, isAnimate, onOrderStatusButtonClicked)
    }

}

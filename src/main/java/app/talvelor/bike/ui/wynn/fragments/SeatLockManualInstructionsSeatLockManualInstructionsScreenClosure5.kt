package app.talvelor.bike.ui.wynn.fragments

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Re-runs SeatLockManualInstructionsScreen with the captured arguments when its scope is
 * recomposed. The changed/default masks of the compiled form are kept for callers that pass them;
 * the Compose compiler computes its own, so they are not forwarded.
 */
internal class SeatLockManualInstructionsSeatLockManualInstructionsScreenClosure5(
    private val modifier: Modifier,
    private val onBackClick: () -> Unit,
    private val onContinueClick: () -> Unit,
    private val changed: Int,
    private val default: Int
) {
    @Composable
    fun invoke() {
        SeatLockManualInstructionsScreen(
            modifier = modifier,
            onBackClick = onBackClick,
            onContinueClick = onContinueClick
        )
    }
}

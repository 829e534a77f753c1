/*
 * A composable function object taking PaddingValues, so a host can pass its inner padding to the
 * instructions body along with the stored modifier and continue callback.
 */
package app.talvelor.bike.ui.wynn.fragments

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

// Body that applies the given inner padding to the instructions content
internal class SeatLockManualInstructionsSeatLockManualInstructionsScreenClosure4(
    private val modifier: Modifier,
    private val onContinueClick: () -> Unit
) : @Composable (PaddingValues) -> Unit {

    @Composable
    override fun invoke(paddingValues: PaddingValues) {
        // Padding follows the stored modifier's chain, and the remembered wrapper stays the same
        // object while onContinueClick is unchanged.
        SeatLockManualInstructionsContent(
            modifier = modifier.padding(paddingValues),
            onContinueClick = remember(onContinueClick) { { onContinueClick() } }
        )
    }
}

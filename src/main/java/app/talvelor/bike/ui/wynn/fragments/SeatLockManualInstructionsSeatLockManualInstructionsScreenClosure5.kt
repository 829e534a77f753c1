package app.talvelor.bike.ui.wynn.fragments

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

// Re-runs SeatLockManualInstructionsScreen when its scope is recomposed
internal class SeatLockManualInstructionsSeatLockManualInstructionsScreenClosure5(
    private val modifier: Modifier,
    private val onBackClick: () -> Unit,
    private val onContinueClick: () -> Unit,
    private val changed: Int,
    private val default: Int
) : (Composer, Int) -> Unit {

    /**
     * The changed flags are rebuilt from the captured mask with bit 1 set, forcing the restarted
     * call to recompose rather than skip; the incoming force value is ignored.
     */
    override fun invoke(composer: Composer, force: Int) {
        SeatLockManualInstructionsScreen(
            modifier,
            onBackClick,
            onContinueClick,
            composer,
            updateChangedFlags(changed or 1),
            default
        )
    }
}

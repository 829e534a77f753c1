package app.talvelor.bike.ui.wynn.fragments

// Click handler that forwards to the screen's back callback.
internal class SeatLockManualInstructionsSeatLockManualInstructionsScreenClosure3x1x1x1(
    private val onBackClick: () -> Unit
) : () -> Unit {
    /**
     * This runs each time the top bar's back action fires and calls onBackClick with no further
     * checks.
     */
    override fun invoke() {
        onBackClick()
    }
}

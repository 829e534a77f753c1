package app.talvelor.bike.logistics.ui.screens.payments

// Click handler that does nothing.
internal object WithdrawalHistoryWithdrawalOrderItemClosure : () -> Unit {
    /**
     * Used where a click callback is required but a tap must do nothing.
     */
    override fun invoke() {
        return
    }
}

package app.talvelor.bike.ui.ltr.fragments

/**
 * Verifies the scanned battery code against the current token and passes each result to the collector.
 */
internal suspend fun BatterySwapProcessFragment.verifyOldBattery(bid:String){
    // The swap id is the fixed value "new" and the token id may be null when no token status is
    // loaded; each emitted result goes to the collector together with the scanned code.
    viewModel.verifyBattery(
        batteryId = bid,
        vid = "new",
        tokenId = tokenStatus?.token_id
    ).collect(BatterySwapProcessFragmentOnViewCreatedClosure7x2x1(this,bid))


}

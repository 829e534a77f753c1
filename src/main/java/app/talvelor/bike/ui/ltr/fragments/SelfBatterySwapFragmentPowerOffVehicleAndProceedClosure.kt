package app.talvelor.bike.ui.ltr.fragments

object SelfBatterySwapFragmentPowerOffVehicleAndProceedClosure : (Boolean) -> Unit {
    /**
     * The Boolean outcome of powering off is discarded, so no step waits on it.
     */
    override fun invoke(value: Boolean) {
        // The result is ignored.
    }
}

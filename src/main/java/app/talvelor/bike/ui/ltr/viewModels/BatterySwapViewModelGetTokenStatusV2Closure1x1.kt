/*
 * One shared instance serves wherever a zero-argument callback is required.
 */
package app.talvelor.bike.ui.ltr.viewModels

object BatterySwapViewModelGetTokenStatusV2Closure1x1 : () -> Unit {
    // Intentionally does nothing.
    override fun invoke() {
    }
}

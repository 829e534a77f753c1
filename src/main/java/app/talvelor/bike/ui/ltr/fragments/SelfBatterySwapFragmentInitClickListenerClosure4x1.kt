/*
 * No-op callback, usable wherever a () -> Unit action is required.
 */
package app.talvelor.bike.ui.ltr.fragments

object SelfBatterySwapFragmentInitClickListenerClosure4x1 : () -> Unit{
    override fun invoke() {}
}

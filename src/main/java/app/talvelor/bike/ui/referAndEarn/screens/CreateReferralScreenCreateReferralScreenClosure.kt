/*
 * Shared callback object whose invoke takes nothing and does nothing.
 */
package app.talvelor.bike.ui.referAndEarn.screens

internal object CreateReferralScreenCreateReferralScreenClosure : Function0<Unit> {
    override fun invoke() {}
}

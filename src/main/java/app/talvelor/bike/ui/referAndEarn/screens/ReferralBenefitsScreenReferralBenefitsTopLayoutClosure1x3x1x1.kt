/*
 * Runs the optional referrals-list callback when invoked, and does nothing if it is null.
 */
package app.talvelor.bike.ui.referAndEarn.screens

internal class ReferralBenefitsScreenReferralBenefitsTopLayoutClosure1x3x1x1(private val onReferralsListClicked: (() -> Unit)?) : Function0<Unit> {
    override fun invoke() {
        onReferralsListClicked?.invoke()
    }
}

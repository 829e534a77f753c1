/*
 * Calls the nullable referrals-list callback on each invoke, and skips the call when none was
 * given.
 */
package app.talvelor.bike.ui.referAndEarn.screens

internal class ReferralBenefitsScreenReferralBenefitsTopLayoutClosure1x4x1(private val onReferralsListClicked: (() -> Unit)?) : Function0<Unit> {
    override fun invoke() {
        onReferralsListClicked?.invoke()
    }
}

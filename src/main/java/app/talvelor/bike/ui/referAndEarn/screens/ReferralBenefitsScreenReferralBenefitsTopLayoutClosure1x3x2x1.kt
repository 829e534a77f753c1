/*
 * Runs the optional leaderboard callback when invoked, and does nothing if it is null.
 */
package app.talvelor.bike.ui.referAndEarn.screens

internal class ReferralBenefitsScreenReferralBenefitsTopLayoutClosure1x3x2x1(private val onLeaderboardClicked: (() -> Unit)?) : Function0<Unit> {
    override fun invoke() {
        onLeaderboardClicked?.invoke()
    }
}

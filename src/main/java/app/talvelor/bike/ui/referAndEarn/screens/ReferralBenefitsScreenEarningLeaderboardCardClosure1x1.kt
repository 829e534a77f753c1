/*
 * Forwards each invocation directly to the captured onClick callback, adding no logic or checks.
 */
package app.talvelor.bike.ui.referAndEarn.screens

import kotlin.jvm.internal.Lambda

internal class ReferralBenefitsScreenEarningLeaderboardCardClosure1x1(
    private val onClick: Function0<Unit>
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        onClick.invoke()
    }
}

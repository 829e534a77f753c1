/*
 * Wraps onReferNowClicked in a Function0 whose invoke forwards each call unchanged.
 */
package app.talvelor.bike.ui.referAndEarn.screens

internal class LeaderboardScreenFooterSectionClosure1x1x1(
    private val onReferNowClicked: () -> Unit
) : Function0<Unit> {
    override fun invoke() {
        onReferNowClicked()
    }
}

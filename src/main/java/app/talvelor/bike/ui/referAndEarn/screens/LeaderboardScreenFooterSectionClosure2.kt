/*
 * Calls FooterSection again with the captured footer details and click callback and the Composer
 * given to invoke. The captured changed flags get 0x1 ORed in and are passed through
 * updateChangedFlags.
 */
package app.talvelor.bike.ui.referAndEarn.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

import app.talvelor.bike.models.referrals.ReferralBottomCardDetails

internal class LeaderboardScreenFooterSectionClosure2(
    private val footerDetails: ReferralBottomCardDetails?,
    private val onReferNowClicked: () -> Unit,
    private val changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        force: Int
    ) : Unit = FooterSection(footerDetails, onReferNowClicked, composer, updateChangedFlags(changed or 0x1))
}

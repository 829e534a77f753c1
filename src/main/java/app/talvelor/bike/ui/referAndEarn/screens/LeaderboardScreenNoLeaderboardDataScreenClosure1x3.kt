/*
 * Draws the empty-leaderboard page's call-to-action label as a Material 3 Text inside a Row, with
 * its wording from the optional ReferralBottomCardDetails and its colour and style from the app
 * theme.
 */
package app.talvelor.bike.ui.referAndEarn.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.unit.sp

import app.talvelor.bike.models.referrals.ReferralBottomCardDetails
import app.talvelor.bike.ui.theme.AppColors
import app.talvelor.bike.ui.theme.MyTypography

internal class LeaderboardScreenNoLeaderboardDataScreenClosure1x3(
    private val pageDetails: ReferralBottomCardDetails?
) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(
        scope: RowScope,
        composer: Composer,
        changed: Int
    ) {
        // Only when the flags masked with 0x51 equal 0x10 and impl.A() returns true does it call
        // impl.Q() and return without drawing.
        if (changed and 0x51 == 0x10) {
            val impl = composer as ComposerImpl
            if (impl.A()) {
                impl.Q()
                return
            }
        }
        // A null pageDetails or null ctaText falls back to "refer now"; fontSize and lineHeight
        // are passed explicitly alongside the style.
        Text(
            text = pageDetails?.ctaText ?: "refer now",
            color = AppColors.ctaTextColor,
            fontSize = 18.sp,
            lineHeight = 20.sp,
            style = MyTypography.ctaTextStyle
        )
    }
}

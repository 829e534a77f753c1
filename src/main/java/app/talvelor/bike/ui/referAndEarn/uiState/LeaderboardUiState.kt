/*
 * Holds the referral leaderboard response for the UI, null until loaded.
 */
package app.talvelor.bike.ui.referAndEarn.uiState

import app.talvelor.bike.models.referrals.ReferralLeaderboardResponse

data class LeaderboardUiState (
    val data: ReferralLeaderboardResponse? = null
)

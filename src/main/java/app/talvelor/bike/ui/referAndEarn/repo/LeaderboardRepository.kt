/*
 * Fetches referral leaderboard details from the injected ReferralApis and passes the reply through
 * toResult.
 */
package app.talvelor.bike.ui.referAndEarn.repo

import app.talvelor.bike.retrofit.apis.ReferralApis
import app.talvelor.bike.retrofit.toResult
import javax.inject.Inject

class LeaderboardRepository @Inject constructor(
	private val referralApis: ReferralApis,
) {
	/**
	 * Suspending, so callers must run it inside a coroutine.
	 */
	suspend fun getReferralLeaderboardDetails() =
		referralApis.getReferralLeaderboardDetails().toResult()
}

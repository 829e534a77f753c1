/*
 * Sends referral calls through the injected ReferralApis to create a referral, fetch referral
 * benefits and list the user's referrals, passing each reply through toResult.
 */
package app.talvelor.bike.ui.referAndEarn.repo

import app.talvelor.bike.models.referrals.CreateReferralRequest
import app.talvelor.bike.retrofit.apis.ReferralApis
import app.talvelor.bike.retrofit.toResult
import javax.inject.Inject

class ReferAndEarnRepository @Inject constructor(
	private val referralApis: ReferralApis,
) {
	/**
	 * Bundles all six arguments into one CreateReferralRequest body, matched by parameter name.
	 */
	suspend fun createReferral(
		sourceId : Int,
		userId : Long,
		name : String,
		phone : String,
		sourceLat : Double,
		sourceLng : Double
	) = referralApis.createReferral(
		CreateReferralRequest(
			sourceId = sourceId,
			userId = userId,
			name = name,
			phone = phone,
			sourceLat = sourceLat,
			sourceLng = sourceLng
		)
	).toResult()
	
	/**
	 * The third argument is always the fixed string "android"; only the coordinates vary per call.
	 */
	suspend fun fetchReferralBenefits(
		sourceLat : Double,
		sourceLng : Double,
	) = referralApis.getReferralBenefits(
		sourceLat,
		sourceLng,
		"android",
	).toResult()
	
	suspend fun fetchUserReferrals(
		sourceLat: Double,
		sourceLng: Double,
	) = referralApis.getUserReferrals(
		sourceLat,
		sourceLng,
	).toResult()
}

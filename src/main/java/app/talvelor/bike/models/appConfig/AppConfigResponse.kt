/*
 * Gson maps the app-config JSON reply onto this class. Annotated properties read snake_case keys,
 * while unannotated ones match JSON keys by their property names, so renaming those breaks
 * parsing.
 */
package app.talvelor.bike.models.appConfig

import app.talvelor.bike.models.Config
import app.talvelor.bike.models.ResourceDetail

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class AppConfigResponse(
	var getAllConfig : ArrayList<Config>?,
	val forceUpdate : ForceUpdateConfig?,
	val userLicenseStatus : UserLicenseConfig?,
	val preRideResource : ArrayList<ResourceDetail>?,
	var appResourceConfig: AppResourceConfig?,
	@SerializedName("switch_design_token_to_default_android")
	val switchDesignTokenToDefaultAndroid : Boolean?,
	@SerializedName("design_token_version")
	val designTokenVersion : String?,
	@SerializedName("is_referral_leaderboard_enabled")
	val isReferralLeaderboardEnabled : Boolean? = false,
)

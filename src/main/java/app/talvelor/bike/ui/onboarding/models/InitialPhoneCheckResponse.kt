/*
 * Holds the reply to the first phone check as Int fields and an optional ab_case string, with
 * Parcelable code generated by @Parcelize.
 */
package app.talvelor.bike.ui.onboarding.models

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class InitialPhoneCheckResponse (
    val is_new_user: Int,
    val is_otp_validation_required: Int,
    val is_password_set: Int,
    val ab_case : String?,
    val newly_onboarded: Int,
    val direct_set_password : Int
): Parcelable

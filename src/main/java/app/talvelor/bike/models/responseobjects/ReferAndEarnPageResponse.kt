/*
 * Pairs the shared-ride and rental referral details, either of which may be null.
 */
package app.talvelor.bike.models.responseobjects

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ReferAndEarnPageResponse(
    val shared_ride_referal_details: ReferAndEarnDetail?,
    val rental_referal_details: ReferAndEarnDetail?
):Parcelable

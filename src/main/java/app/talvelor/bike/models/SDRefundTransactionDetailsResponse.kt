/*
 * Response holder where every field is nullable, so Gson leaves any missing key as null.
 */
package app.talvelor.bike.models

import app.talvelor.bike.lease.models.SDRefundDetails
import app.talvelor.bike.models.sdModels.SDRefundNudge

data class SDRefundTransactionDetailsResponse(
    val skip: Int?,
    val data: SDRefundDetails?,
    val refund_change: SDRefundNudge?
)

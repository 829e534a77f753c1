/*
 * Holds a nullable payout link, so callers must check for null.
 */
package app.talvelor.bike.models.ondc.payment

data class GeneratePayoutLinkResponse(
    val payoutLink:String?
)

package app.talvelor.bike.models.requestObjects

/** Body of the cancel-wynn call: the request to cancel, its order and the reasons picked. */
data class CancelWynnRequest(
    val requestId: String,
    val orderId: String?,
    val reasonIds: IntArray?
)

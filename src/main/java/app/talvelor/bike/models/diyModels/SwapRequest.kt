package app.talvelor.bike.models.diyModels

/**
 * The coordinates are always sent; the swap is asked for by reservation or by token, so either
 * id (and old_bms_id) may be null.
 */
data class SwapRequest(
        val latitude: Double,
        val longitude: Double,
        val reservation_id: Int?,
        val token_id: Long?,
    val old_bms_id : String?
)

package app.talvelor.bike.models.diyModels

/**
 * Only old_bms_id may be null; the coordinates, reservation and token are always required.
 */
data class SwapRequest(
        val latitude: Double,
        val longitude: Double,
        val reservation_id: Int,
        val token_id: Long,
    val old_bms_id : String?
)

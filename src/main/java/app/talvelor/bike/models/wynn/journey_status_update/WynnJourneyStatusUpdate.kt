/*
 * Bundles one journey status report: guest and reservation IDs, lock state, location and bike
 * readings. No property has SerializedName, so any Gson mapping uses these names as keys.
 */
package app.talvelor.bike.models.wynn.journey_status_update

data class WynnJourneyStatusUpdate(
    val appVersion : String?,
    val bike_name : String?,
    val dte : String?,
    val guest_id : String?,
    val guest_name : String?,
    val is_lock : Int,
    val latitude : Double?,
    val longitude : Double?,
    val odo : String?,
    val offline_time : String?,
    val online_time : String?,
    val reservation_id : String?,
    val soc : String?,
    val timestamp : String?,
    val voltage : String?
)

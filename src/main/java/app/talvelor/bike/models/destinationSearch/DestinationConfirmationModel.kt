package app.talvelor.bike.models.destinationSearch

import app.talvelor.bike.models.requestObjects.BaseRequest
import kotlinx.parcelize.Parcelize

/**
 * Field names are the JSON keys as written, so they stay snake_case; renaming one changes what is
 * sent.
 */
@Parcelize
data class DestinationConfirmationModel(
    var destination_latitude: Double,
    var destination_longitude: Double,
    var latitude: Double,
    var longitude: Double,
    var address : String,
    val bike_category:Int,
    val zone_id:Long,
    var journey_id:Long
): BaseRequest()

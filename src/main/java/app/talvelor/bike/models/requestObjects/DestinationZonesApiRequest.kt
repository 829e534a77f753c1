package app.talvelor.bike.models.requestObjects

/**
 * Body of the destination-zones call: the user's position, the drop point, the vehicle type and
 * the drop address.
 */
data class DestinationZonesApiRequest(
    val latitude: Double,
    val longitude: Double,
    val dropLatitude: Double,
    val dropLongitude: Double,
    val vehicleType: Int,
    val dropAddress: String
)

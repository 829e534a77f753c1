package app.talvelor.bike.models.gmapsresponse

/**
 * A place suggested for the search field: its position (0, 0 until it is looked up), its name,
 * the address line under it and the maps place id (null for a recent search).
 */
data class AutoSuggestAddressAndLocation(
    val lat: Double,
    val lng: Double,
    val address: String?,
    val subLocText: String?,
    val googlePlaceId: String?
) {
    /** The name shown in the suggestion row. */
    val placeName: String?
        get() = address

    /** The address line shown under the name. */
    val placeAddress: String?
        get() = subLocText

    val placeID: String?
        get() = googlePlaceId

    val latitude: Double
        get() = lat

    val longitude: Double
        get() = lng
}

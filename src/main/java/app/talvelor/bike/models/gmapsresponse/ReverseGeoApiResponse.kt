package app.talvelor.bike.models.gmapsresponse

import app.talvelor.bike.models.LatLngModel

/**
 * The geocoding answer; callers take the first result: its address components (locality and
 * sublocality by type), position, formatted address and place id.
 */
data class ReverseGeoApiResponse(
    val results: List<GeoResult>
) {
    data class GeoResult(
        val address_components: List<AddressComponent>,
        val types: List<String>,
        val geometry: Geometry,
        val formatted_address: String,
        val place_id: String
    )

    data class AddressComponent(
        val long_name: String,
        val short_name: String,
        val types: List<String>
    )

    data class Geometry(
        val location: LatLngModel
    )
}

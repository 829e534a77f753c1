/*
 * Holds the ride-details reply that Gson fills from JSON through the SerializedName keys, and
 * turns its map fields into a JourneyMapDetailModel. Data goes one way: the JSON is parsed into
 * RideDetailsResponse, then toJourneyMapDetailModel reads only the coordinate, flag and path
 * fields and leaves the invoice, timing and support fields alone. The conversion creates a new
 * model and changes nothing on the response.
 */
package app.talvelor.bike.models.pastRide

import app.talvelor.bike.models.wrongWayDetection.JourneyRouteHistoryModel
import app.talvelor.bike.util.ktx.toLatLng
import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName

/**
 * Some property names differ from their JSON keys, so renaming a property is safe, but changing a
 * SerializedName string breaks parsing. The payment and refund lists reuse Invoice. Defaults such
 * as invoices = null work for Kotlin calls, but Gson may fill objects without running this
 * constructor, so a key missing from the JSON can still leave a non-null-typed field null. Each
 * coordinate list holds one inner List<Double> per point.
 */
data class RideDetailsResponse(
    @SerializedName("start_zone") val start_zone: String,
    @SerializedName("end_zone") val end_zone: String,
    @SerializedName("invoice_details_text") val invoice_details_text: String,
    @SerializedName("invoice_details_list") var invoices: ArrayList<Invoice>? = null,
    @SerializedName("payment_details_list") var payments: ArrayList<Invoice>? = null,
    @SerializedName("refund_details_list") var refunds: ArrayList<Invoice>? = null,
    @SerializedName("payment_details_text") var payment_details_text: String,
    @SerializedName("refund_details_text") var refund_details_text: String,
    @SerializedName("bike_category") var bikeCategory: Int,
    @SerializedName("final_amount") var final_amount: Int,
    @SerializedName("final_amount_string") var final_amount_string: String,
    @SerializedName("bike_name") var bike_name: String,
    @SerializedName("start_timestamp") var start_timestamp: Long,
    @SerializedName("end_timestamp") var end_timestamp: Long,
    @SerializedName("journey_distance") var journey_distance: String,
    @SerializedName("total_chared_time") var total_chared_time: String,
    @SerializedName("usage_time") var usage_time: String,
    @SerializedName("ride_time") var ride_time: String,
    @SerializedName("charged_pause_time") var charged_pause_time: String,
    @SerializedName("cat_id") var cat_id: Int,
    @SerializedName("yulu_points") var yulu_points: Int,
    @SerializedName("yulu_points_title") var yulu_points_title: String,
    @SerializedName("is_help_and_support_enabled") var is_help_and_support_enabled: Int,
    @SerializedName("help_and_support_title") var help_and_support_title: String,
    @SerializedName("help_and_support_subtitle") var help_and_support_subtitle: String,
    @SerializedName("help_and_support_link") var help_and_support_link: String,
    @SerializedName("is_outside_yz") var is_outside_yz: Boolean,
    @SerializedName("wrongway_journey_detail") var journey_route_details: ArrayList<JourneyRouteHistoryModel>?,
    @SerializedName("bike_group") var bike_group: Int,
    @SerializedName("show_invoice_detail") var show_invoice_detail: Boolean?,
    @SerializedName("start_latitude") var startLatitude: Double?,
    @SerializedName("start_longitude") var startLongitude: Double?,
    @SerializedName("end_latitude") var endLatitude: Double?,
    @SerializedName("end_longitude") var endLongitude: Double?,
    @SerializedName("show_journey_map") var showJourneyMap: Boolean?,
    @SerializedName("is_journey_ooz") var isJourneyOoz: Boolean?,
    @SerializedName("encoded_journey_path") var encodedJourneyPath: String?,
    @SerializedName("journey_path_coords") var journeyPathCoordinates: List<List<Double>>?,
    @SerializedName("city_boundary") var cityBoundary: List<List<Double>>?,
    @SerializedName("operational_zone") var operationalZone: List<List<Double>>?

    )

/**
 * Builds the map model; each point or list is null when its source data is missing, and no
 * step throws on absent fields. Start and end points need both latitude and longitude.
 */
fun RideDetailsResponse.toJourneyMapDetailModel(): JourneyMapDetailModel {
    // The `!!` is needed because smart casts do not apply to these var properties; the null check
    // on the same line keeps it from throwing. With startLatitude = 12.9 and startLongitude =
    // null, start becomes null.
    val start = if (startLatitude == null || startLongitude == null) null else LatLng(startLatitude!!, startLongitude!!)
    // Each pair is checked on its own, so a valid start with a null end, or the reverse, can reach
    // the model.
    val end = if (endLatitude == null || endLongitude == null) null else LatLng(endLatitude!!, endLongitude!!)
    // The argument order must match the JourneyMapDetailModel constructor: start, end, show
    // flag, OOZ flag, encoded path, path, boundary, zone.
    return JourneyMapDetailModel(
        start,
        end,
        showJourneyMap,
        isJourneyOoz,
        encodedJourneyPath,
        journeyPathCoordinates?.map { it.toLatLng() },
        cityBoundary?.map { it.toLatLng() },
        operationalZone?.map { it.toLatLng() }
    )
}

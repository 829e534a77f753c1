package app.talvelor.bike.models.ltrjouneyModel

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One element of the rental landing map: a yulu zone ("yz"), a ymax station ("ymax"), a zone with
 * bikes ("yz_bike") or a stray bike ("stray_bike"), with the counts of bikes by kind and the
 * zone's opening hours.
 */
@Parcelize
data class LtrMapElement(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("subtitle")
    val subtitle: String? = null,
    @SerializedName("station_name")
    val station_name: String? = null,
    @SerializedName("zone_description")
    val zone_description: String? = null,
    @SerializedName("zone_id")
    val zone_id: Int = 0,
    @SerializedName("bike_name")
    val bike_name: String? = null,
    @SerializedName("bike_group")
    val bike_group: Int? = null,
    @SerializedName("bike_category")
    val bike_category: Int? = null,
    @SerializedName("is_yz")
    val is_yz: Int = 0,
    @SerializedName("is_zone_plus")
    val is_zone_plus: Int = 0,
    @SerializedName("is_miracle_zone")
    val is_miracle_zone: Int = 0,
    @SerializedName("is_express_zone")
    val is_express_zone: Int = 0,
    @SerializedName("is_dex_zone")
    val is_dex_zone: Int = 0,
    @SerializedName("bike_count")
    val bike_count: Int = 0,
    @SerializedName("miracle_count")
    val miracle_count: Int = 0,
    @SerializedName("express_count")
    val express_count: Int = 0,
    @SerializedName("dex_count")
    val dex_count: Int = 0,
    @SerializedName("inside_zone")
    val inside_zone: Boolean = false,
    @SerializedName("latitude")
    val latitude: Double = 0.0,
    @SerializedName("longitude")
    val longitude: Double = 0.0,
    @SerializedName("estimated_distance_range")
    val estimated_distance_range: String? = null,
    @SerializedName("open_schedule")
    val open_schedule: OpenSchedule? = null,
) : Parcelable

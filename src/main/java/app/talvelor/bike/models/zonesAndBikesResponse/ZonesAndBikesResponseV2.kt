/*
 * Carries zone, polygon and bike-category data as one Parcelable value; @Parcelize generates its
 * parceling code from the constructor properties.
 */
package app.talvelor.bike.models.zonesAndBikesResponse

import android.os.Parcelable
import app.talvelor.bike.models.newbikelocationresponse.Polygon
import kotlinx.parcelize.Parcelize

/**
 * Only available_bike_categories may be null; every list property must be non-null.
 */
@Parcelize
data class ZonesAndBikesResponseV2(
    var is_in_city_boundary: Boolean,
    var polygons: List<Polygon>,
    var operations_zones: List<OperatingZone>,
    var available_bike_categories: IntArray?,
    var default_bike_category: Int,
    var zones: List<ZoneDetailV2>,
    var check_for_vehicle_type: Boolean,
    var show_toggle: Boolean
): Parcelable

/*
 * Carries one zone's data: its id, position, distance, bike and photo counts, Int flags for zone
 * kind and privacy, and two mutable bike lists that start empty. @Parcelize generates the
 * Parcelable code from every constructor property.
 */
package app.talvelor.bike.models.zonesAndBikesResponse

import android.os.Parcelable
import app.talvelor.bike.models.newbikelocationresponse.ZoneDistanceV2
import kotlinx.parcelize.Parcelize

@Parcelize
data class ZoneDetail(
        var id: Long,
        var description: String?,
        var move_count: Int,
        var miracle_count: Int,
        var dex_count: Int,
        var latitude: Double,
        var longitude: Double,
        var distance: Double,
        var is_move_zone: Int,
        var is_miracle_zone: Int,
        var is_private: Int,
        var yz_photo_count: Int,
        var yz_photo_thumbnail: String?,
        var move_bikes: MutableList<BikeDetail> = mutableListOf(),
        var miracle_bikes: MutableList<BikeDetail> = mutableListOf(),
        var zone_distance: ZoneDistanceV2?
) : Parcelable

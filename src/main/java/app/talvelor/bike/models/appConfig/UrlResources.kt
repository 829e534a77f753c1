/*
 * Holds string values that Gson reads from a JSON configuration object, one property per key. Each
 * property's JSON key comes from its SerializedName annotation, so the JSON contract lives in
 * those strings and not in the Kotlin names.
 */
package app.talvelor.bike.models.appConfig

import com.google.gson.annotations.SerializedName

/**
 * Every property is a nullable var, so a missing key or a JSON null leaves that property null
 * instead of failing the parse, and callers must null-check. Renaming a property is harmless, but
 * editing an annotation string changes which key is read: changing "yulu_zone_icon" would leave
 * yuluZoneIcon null for existing payloads.
 */
data class UrlResources (
    @SerializedName("empty_yulu_zone_icon") var emptyYuluZoneIcon: String?,
    @SerializedName("ltr_my_bike_miracle_icon") var ltrMyBikeMiracleIcon: String?,
    @SerializedName("ltr_my_bike_move_icon") var ltrMyBikeMoveIcon: String?,
    @SerializedName("ltr_my_bike_dex_icon") var ltrMyBikeDexIcon: String?,
    @SerializedName("ltr_my_bike_miracleV2_icon") var ltrMyBikeMiracleV2Icon: String?,
    @SerializedName("ltr_service_card_icon") var ltrServiceCardIcon: String?,
    @SerializedName("max_station_icon") var maxStationIcon: String?,
    @SerializedName("quick_ride_service_card_icon") var quickRideServiceCardIcon: String?,
    @SerializedName("wynn_service_card_icon") var wynnServiceCardIcon: String?,
    @SerializedName("miracle_v1_stray_bike_icon") var miracleV1StrayBikeIcon: String?,
    @SerializedName("miracle_v2_stray_bike_icon") var miracleV2StrayBikeIcon: String?,
    @SerializedName("dex_stray_bike_icon") var dexStrayBikeIcon: String?,
    @SerializedName("move_stray_bike_icon") var moveStrayBikeIcon: String?,
    @SerializedName("yulu_zone_icon") var yuluZoneIcon: String?,
    @SerializedName("private_yulu_zone_icon") var privateYuluZoneIcon: String?,
    @SerializedName("live_journey_rider_icon") var liveJourneyRiderIcon: String?,
    @SerializedName("empty_max_station_icon") var emptyMaxStationIcon: String?,
    @SerializedName("empty_private_yulu_zone_icon") var emptyPrivateYuluZoneIcon: String?,
    @SerializedName("bottom_nav_home_icon") var bottomNavHomeIcon: String?,
    @SerializedName("bottom_nav_money_icon") var bottomNavMoneyIcon: String?,
    @SerializedName("bottom_nav_help_icon") var bottomNavHelpIcon: String?,
    @SerializedName("bottom_nav_menu_icon") var bottomNavMenuIcon: String?
)

/*
 * Maps one JSON object about a ride to Kotlin properties that Gson fills by reflection. Each
 * @SerializedName gives the exact JSON key, which mixes snake_case keys with camelCase keys such
 * as couponData and gmapUrl, so renaming a property is safe only if its annotation stays.
 * Coordinates arrive and stay as String, while timestamps, distances and money-like values are
 * Int.
 */
package app.talvelor.bike.models.ltrjouneyModel

import com.google.gson.annotations.SerializedName

/**
 * Every property is a var, so a parsed instance can be changed in place, and the generated equals,
 * hashCode and copy cover all of them. Gson parses couponData and destinationData as generic
 * values because their type is Any?: a JSON object becomes a map, an array becomes a list and a
 * number becomes a Double. For an Int field, a fractional JSON value such as 12.5 makes Gson throw
 * instead of rounding.
 */
data class StartRideResponseModel(
    @SerializedName("adjustable_str")
    var adjustableStr: String,
    @SerializedName("adjusted_str")
    var adjustedStr: String,
    @SerializedName("after_tolerance_adjusted")
    var afterToleranceAdjusted: Int,
    @SerializedName("amount")
    var amount: Int,
    @SerializedName("before_deductions")
    var beforeDeductions: Int,
    @SerializedName("bike_category")
    var bikeCategory: Int,
    @SerializedName("bill_time")
    var billTime: Int,
    @SerializedName("billing_units_used")
    var billingUnitsUsed: Int,
    @SerializedName("bonus_1")
    var bonus1: Int,
    @SerializedName("couponData")
    var couponData: Any?,
    @SerializedName("coupon_used")
    var couponUsed: Boolean,
    @SerializedName("current_latitude")
    var currentLatitude: String,
    @SerializedName("current_longitude")
    var currentLongitude: String,
    @SerializedName("destinationData")
    var destinationData: Any?,
    @SerializedName("end_latitude")
    var endLatitude: String,
    @SerializedName("end_longitude")
    var endLongitude: String,
    @SerializedName("end_timestamp")
    var endTimestamp: Int,
    @SerializedName("fare_text_1")
    var fareText1: String,
    @SerializedName("fare_text_2")
    var fareText2: String,
    @SerializedName("fare_text_3")
    var fareText3: String,
    @SerializedName("gmapUrl")
    var gmapUrl: String,
    @SerializedName("gmapUrlNew")
    var gmapUrlNew: String,
    @SerializedName("imei")
    var imei: String,
    @SerializedName("is_locked")
    var isLocked: Int,
    @SerializedName("is_locked_timestamp")
    var isLockedTimestamp: Int,
    @SerializedName("item_name")
    var itemName: Int,
    @SerializedName("item_name_promo")
    var itemNamePromo: String,
    @SerializedName("journey_av_speed")
    var journeyAvSpeed: Int,
    @SerializedName("journey_calories")
    var journeyCalories: Int,
    @SerializedName("journey_carbon")
    var journeyCarbon: Int,
    @SerializedName("journey_distance")
    var journeyDistance: Int,
    @SerializedName("journey_id")
    var journeyId: Int,
    @SerializedName("journey_time")
    var journeyTime: Int,
    @SerializedName("minutes_km_used")
    var minutesKmUsed: Int,
    @SerializedName("promo_deductions")
    var promoDeductions: Int,
    @SerializedName("reservation_ended")
    var reservationEnded: String,
    @SerializedName("start_latitude")
    var startLatitude: String,
    @SerializedName("start_longitude")
    var startLongitude: String,
    @SerializedName("start_timestamp")
    var startTimestamp: Int,
    @SerializedName("time_saved")
    var timeSaved: String
)

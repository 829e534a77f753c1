/*
 * Models one event record that pairs an old and a new battery with a state, timestamp, token, bike
 * and fault list, all of them nullable.
 */
package app.talvelor.bike.models.diyModels

import com.google.gson.annotations.SerializedName

/**
 * Gson fills each field from its SerializedName key, not from the property name, so renaming a
 * property keeps parsing intact, while editing a key string leaves that field null; both soc
 * values stay Strings, and fault arrives as an ArrayList of Int ids.
 */
data class EventData(@SerializedName("state")
                     val stateName: String?,
                     @SerializedName("old_bms")
                     val oldBmsID: String?,
                     @SerializedName("old_batt")
                     val oldBatteryQRCode: String?,
                     @SerializedName("new_bms")
                     val newBmsID: String?,
                     @SerializedName("new_batt")
                     val newBatteryQRCode: String?,
                     @SerializedName("timestamp")
                     val timestamp: Long?,
                     @SerializedName("request_id")
                     val requestId: String?,
                     @SerializedName("token_id")
                     val tokenID: Long?,
                     @SerializedName("bike")
                     val bikeNumber: String?,
                     @SerializedName("old_soc")
                     val oldBatterySoc: String?,
                     @SerializedName("new_soc")
                     val newBatterySoc: String?,
                     @SerializedName("state_id")
                     val stateId: Int?,
                     @SerializedName("mode")
                     val vehicleMode: String?,
                     @SerializedName("fault")
                     val faultIDList: ArrayList<Int>?)

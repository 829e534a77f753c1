/*
 * Gson request body that sends only the bike name under "bike_name".
 */
package app.talvelor.bike.models.bikeDetails

import com.google.gson.annotations.SerializedName

data class BikeBleDetailsRequestShared(
    @SerializedName("bike_name") val bikeName: String
)

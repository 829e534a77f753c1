/*
 * Wraps Google Maps web calls made through a lazily built GoogleMapsApis client and turns each
 * reply into a Kotlin Result, so callers never see a thrown exception. Coordinates go out as
 * "lat,lng" strings. Reverse-geocode replies are cut down to the first result's position,
 * formatted address, place id and sublocality name. The three methods share only the client and
 * can be called in any order.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.repo

import app.talvelor.bike.models.gmapsresponse.AutoSuggestAddressAndLocation
import app.talvelor.bike.models.gmapsresponse.GmapsDirectionsApiResponse
import app.talvelor.bike.models.gmapsresponse.ReverseGeoApiResponse
import app.talvelor.bike.retrofit.RestClient
import app.talvelor.bike.retrofit.apis.GoogleMapsApis
import com.google.android.gms.maps.model.LatLng

class GmapsApisRepo {
    /**
     * Created on first use from the RestClient singleton, then reused by all three methods.
     */
    val googleMapsApis: GoogleMapsApis by lazy {
        RestClient.getInstance().googleMapsApis
    }

    suspend fun getWalkingDirections(
        apiKey: String,
        origin: LatLng,
        destination: LatLng,
        mode: String
    ): Result<GmapsDirectionsApiResponse?> {
        return try {
            // Uses Kotlin's default Double text, e.g. latitude 12.5 and longitude 77.25 give
            // "12.5,77.25".
            val originString = "${origin.latitude},${origin.longitude}"
            val destinationString = "${destination.latitude},${destination.longitude}"
            val apiResponse = googleMapsApis.getDirections(
                apiKey,
                origin = originString,
                destination = destinationString,
                mode
            )
            // There are three outcomes: a 2xx reply with a body is a success, a 2xx reply with a
            // null body is a NullPointerException failure, and any other status is an
            // IllegalStateException failure.
            if (apiResponse.isSuccessful) {
                apiResponse.body()?.let {
                    Result.success(
                        it
                    )
                } ?: Result.failure(NullPointerException("Data is null"))
            } else {
                Result.failure(IllegalStateException("Unsuccessful response"))
            }
        } catch (e: Exception) {
            // Network or parsing errors thrown by the suspend call end up here, so the coroutine
            // caller gets a failure instead of an exception.
            Result.failure(e)
        }
    }

    suspend fun reverseGeoCodeLatLng(
        apiKey: String,
        latLng: LatLng
    ): Result<AutoSuggestAddressAndLocation?> {
        return try {
            val latlngString = "${latLng.latitude},${latLng.longitude}"
            val response = googleMapsApis.getReverseGeoCodeLatLngRaw(apiKey, latlng = latlngString)
            // Unlike getWalkingDirections, a non-2xx status, a null body and an empty results list
            // all give success(null), so callers must read null as "nothing found".
            if (response.isSuccessful) {
                response.body()?.let {
                    if (it.results.isNotEmpty()) {
                        val (addressComponent, types) = it.results[0]
                        var locality = ""
                        var sublocality = ""
                        // Every component is scanned, and if several carry a type, the last one
                        // wins. For components [A: ["sublocality","political"], B: ["locality"]],
                        // the address becomes A. With no sublocality component it stays empty.
                        for (addressComp in addressComponent) {
                            val (longName, _, typesList) = addressComp
                            if (typesList.contains("locality")) {
                                locality = longName
                            }
                            if (typesList.contains("sublocality")) {
                                sublocality = longName
                            }
                        }
                        // Only the first result is used, even when the reply holds several.
                        Result.success(
                            AutoSuggestAddressAndLocation(
                                it.results.get(0).geometry.location.lat,
                                it.results.get(0).geometry.location.lng,
                                address = sublocality,
                                subLocText = it.results.get(0).formatted_address,
                                googlePlaceId = it.results.get(0).place_id
                            )
                        )
                    } else {
                        Result.success(null)
                    }
                } ?: Result.success(null)
            } else Result.success(null)
        } catch (e: Exception) {
            e.printStackTrace()
            Result.failure(e)
        }
    }

    suspend fun reverseGeoCodePlaceId(
        apiKey: String,
        googlePlaceId: String
    ): Result<AutoSuggestAddressAndLocation?> {
        return try {

            // This call yields the parsed body itself rather than a Response, so no status check
            // is made. An empty results list gives success(null).
            val response = googleMapsApis.getReverseGeoCode(apiKey, placeId = googlePlaceId)
            if (response.results.isNotEmpty()) {
                // The parsing matches reverseGeoCodeLatLng: the last sublocality name becomes the
                // address, and the first result supplies the position, formatted address and place
                // id.
                val (addressComponent, types) = response.results[0]
                var locality = ""
                var sublocality = ""
                for (addressComp in addressComponent) {
                    val (longName, _, typesList) = addressComp
                    if (typesList.contains("locality")) {
                        locality = longName
                    }
                    if (typesList.contains("sublocality")) {
                        sublocality = longName
                    }
                }
                Result.success(
                    AutoSuggestAddressAndLocation(
                        response.results[0].geometry.location.lat,
                        response.results[0].geometry.location.lng,
                        address = sublocality,
                        subLocText = response.results[0].formatted_address,
                        googlePlaceId = response.results[0].place_id
                    )
                )
            } else {
                Result.success(null)
            }

        } catch (e: Exception) {
            e.printStackTrace()
            Result.failure(e)
        }
    }
}

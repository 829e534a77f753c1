/*
 * Passes a location request to the injected API's map-data call and converts the response with
 * toResult, so callers get that converted value.
 */
package app.talvelor.bike.ui.ltr.repository

import app.talvelor.bike.models.requestObjects.LatLngRequest
import app.talvelor.bike.retrofit.apis.RentalLandingApis
import app.talvelor.bike.retrofit.toResult
import javax.inject.Inject

class RentalLandingRepository @Inject constructor(val rentalLandingApis: RentalLandingApis){

    /**
     * Suspending, so callers must invoke it from a coroutine; its return type is whatever toResult
     * returns.
     */
    suspend fun fetchRentalLandingData(request: LatLngRequest) =
        rentalLandingApis.fetchRentalMapData(request).toResult()
}

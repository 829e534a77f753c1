/*
 * Injected pass-through layer over HomePageApis. Each method sends its request object to the
 * matching API call and wraps the reply with toResult, adding no logic of its own.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.repo

import app.talvelor.bike.lease.models.BikeBleDetailsRequest
import app.talvelor.bike.models.requestObjects.BikePayLoadRequest
import app.talvelor.bike.models.requestObjects.HasOpenJourneyRequest
import app.talvelor.bike.retrofit.apis.HomePageApis
import app.talvelor.bike.retrofit.toResult
import javax.inject.Inject

class HomePageRepo @Inject constructor(
    private val homePageApis: HomePageApis
) {

    suspend fun checkForJourney(request: HasOpenJourneyRequest) = homePageApis.checkForJourney(request).toResult()

    suspend fun fetchHomePageAssets(request: BikePayLoadRequest) = homePageApis.fetchHomePageAssets(request).toResult()

    /**
     * Forwards to fetchBikeDetails, despite the differing name.
     */
    suspend fun getBleBikeDetails(request: BikeBleDetailsRequest) = homePageApis.fetchBikeDetails(request).toResult()

}

package app.talvelor.bike.logistics.data.repository

import app.talvelor.bike.retrofit.toResultLenient
import javax.inject.Inject

/**
 * Thin repository that delegates each call to ApiService and wraps the response with
 * toResultLenient.
 */
class OndcRepositoryImpl @Inject constructor(
    private val api: ApiService
) :BaseRepository(),OndcRepository {
     /**
      * Passes null as the only argument to the API call.
      */
     override suspend fun getAllottedOrders()= api.getAllottedOrders(null).toResultLenient()

    override suspend fun getUserAvailabilityState() = api.getUserAvailabilityState(null).toResultLenient()
}

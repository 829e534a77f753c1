/*
 * Fetches app stories by GET. Retrofit leaves out any query whose value is null, so type, latitude
 * and longitude may each be omitted.
 */
package app.talvelor.bike.retrofit.apis

import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.stories.StoriesResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface StoriesApis {
    @GET("chome/api/v1/get-app-stories/")
    suspend fun fetchStories(
        @Query("type") storiesType: String?,
        @Query("latitude") latitude: Double?,
        @Query("longitude") longitude: Double?
    ): Response<ObjectBaseResponseMeta<StoriesResponse>>
}

/*
 * Fetches app stories as a suspend call on a path relative to the base URL. The Response-wrapped
 * ObjectBaseResponseMeta body is the shape ApiUtility.parseResponse takes, and Retrofit leaves a
 * null latitude or longitude out of the query.
 */
package app.talvelor.bike.retrofit;

import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta;
import app.talvelor.bike.models.stories.StoriesResponse;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface StoriesApis {

    @GET("chome/api/v1/get-app-stories/")
    Object fetchStories(@Query("type") String type, @Query("latitude") Double latitude, @Query("longitude") Double longitude, Continuation<? super Response<ObjectBaseResponseMeta<StoriesResponse>>> continuation);
}

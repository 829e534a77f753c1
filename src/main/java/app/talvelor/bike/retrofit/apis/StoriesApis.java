package app.talvelor.bike.retrofit.apis;

import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta;
import app.talvelor.bike.models.stories.StoriesResponse;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface StoriesApis
{

    /**
     * The trailing slash is part of the path and is kept in the request URL.
     */
    @GET("chome/api/v1/get-app-stories/")
    Object fetchStories(
            @Query("type") String storiesType,
            @Query("latitude") Double latitude,
            @Query("longitude") Double longitude,
            Continuation<? super Response<ObjectBaseResponseMeta<StoriesResponse>>> continuation
    );

}

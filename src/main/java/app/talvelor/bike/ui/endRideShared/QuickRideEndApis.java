/*
 * Declares Retrofit calls for two shared-ride end steps: POST end-ride-shared with an end-ride
 * request, and POST send-lock-command with a server lock request. Both are Kotlin suspend
 * functions seen from Java. The trailing Continuation receives the Response, and the returned
 * Object is either that result or the coroutine suspension marker.
 */
package app.talvelor.bike.ui.endRideShared;

import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta;
import app.talvelor.bike.models.endRideShared.QuickRideEndRequest;
import app.talvelor.bike.models.endRideShared.QuickRideEndResponse;
import app.talvelor.bike.models.endRideShared.ServerLockRequest;
import app.talvelor.bike.models.endRideShared.ServerVehicleLockResponse;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface QuickRideEndApis {
    /**
     * Neither path has a leading slash, so each resolves relative to the Retrofit base URL,
     * including the base URL's own path.
     */
    @POST("shared/api/v1/end-ride-shared")
    Object endRideForShared(@Body QuickRideEndRequest quickRideEndRequest, Continuation<? super Response<ObjectBaseResponseMeta<QuickRideEndResponse>>> continuation);

    @POST("shared/api/v1/send-lock-command")
    Object serverLockCommandForEndRide(@Body ServerLockRequest serverLockRequest, Continuation<? super Response<ObjectBaseResponseMeta<ServerVehicleLockResponse>>> continuation);
}

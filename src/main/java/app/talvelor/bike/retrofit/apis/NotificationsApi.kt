/*
 * One call, which posts a NotificationTokenRequest to the nearest-swapping-station path. Because
 * the answer is a Response of the server's envelope, a non-2xx status returns a Response and does
 * not throw.
 */
package app.talvelor.bike.retrofit.apis

import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.notification.NotificationTokenRequest
import app.talvelor.bike.models.notification.NotificationTokenResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface NotificationsApi {
    @POST("ytoken/api/v1/nearest-swapping-station")
    suspend fun fetchNearestSwappingStations(
        @Body notificationTokenRequest: NotificationTokenRequest
    ): Response<ObjectBaseResponseMeta<NotificationTokenResponse>>
}

/*
 * Injectable repository that sends the request through
 * NotificationsApi.fetchNearestSwappingStations and converts the response with toResult.
 */
package app.talvelor.bike.repository

import app.talvelor.bike.models.notification.NotificationTokenRequest
import app.talvelor.bike.retrofit.apis.NotificationsApi
import app.talvelor.bike.retrofit.toResult
import javax.inject.Inject

class NotificationRepository @Inject constructor(
    private val notificationsApi: NotificationsApi
) {
    suspend fun fetchNearestSwappingStation(
        notificationTokenRequest: NotificationTokenRequest
    ) = notificationsApi.fetchNearestSwappingStations(notificationTokenRequest).toResult()
}

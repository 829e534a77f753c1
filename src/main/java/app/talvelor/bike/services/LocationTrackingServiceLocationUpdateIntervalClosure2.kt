/*
 * Reads the location update interval as a Long from the application's remote config on every
 * invocation.
 */
package app.talvelor.bike.services

import app.talvelor.bike.YuluConsumerApplication

internal object LocationTrackingServiceLocationUpdateIntervalClosure2 : () -> Long? {
    override fun invoke(): Long? =
        YuluConsumerApplication.getInstance().remoteConfig.getLong("LOGISTICS_LOCATION_UPDATE_INTERVAL")
}

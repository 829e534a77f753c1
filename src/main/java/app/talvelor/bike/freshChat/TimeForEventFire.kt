/*
 * Remote-config interval times 1000, in milliseconds for the repeating job; for example, 30 gives
 * 30000.
 */
package app.talvelor.bike.freshChat

import app.talvelor.bike.YuluConsumerApplication

internal object TimeForEventFire : () -> Long {
    override fun invoke(): Long {
        return YuluConsumerApplication.instance.remoteConfig.getLong("CB_LOCATION_UPDATE_INTERVAL") * 1000L
    }
}

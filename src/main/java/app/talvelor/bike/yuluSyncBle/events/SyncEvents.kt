package app.talvelor.bike.yuluSyncBle.events

import app.talvelor.bike.YuluConsumerApplication

/**
 * Analytics events of the Bluetooth sync (S_BLE_...). Callers use both
 * `SyncEvents.logEvent(name)` and `SyncEvents.instance.logEvent(name)`.
 */
class SyncEvents {

    fun logEvent(eventName: String) {
        YuluConsumerApplication.getInstance().logEvent(eventName)
    }

    companion object {
        val instance: SyncEvents by lazy { SyncEvents() }

        fun logEvent(eventName: String) {
            instance.logEvent(eventName)
        }
    }
}

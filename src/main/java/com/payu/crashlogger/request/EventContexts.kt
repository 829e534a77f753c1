/*
 * Groups the app, device and OS contexts; toString nests each child's own text.
 */
package com.payu.crashlogger.request

data class EventContexts (
    val app: AppContext,
    val device: DeviceContext,
    val os: OsContext
) {
    override fun toString(): String = "Contexts(app=$app, device=$device, os=$os)"
}

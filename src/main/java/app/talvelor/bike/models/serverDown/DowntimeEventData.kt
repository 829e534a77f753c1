/*
 * Records a downtime event as a name plus a Long timestamp.
 */
package app.talvelor.bike.models.serverDown

data class DowntimeEventData(
    val eventName: String,
    val eventTimestamp: Long,
)

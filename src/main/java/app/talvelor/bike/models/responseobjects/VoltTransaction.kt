/*
 * Holds one transaction entry as plain fields, with no parcel or serialization logic of its own.
 */
package app.talvelor.bike.models.responseobjects

data class VoltTransaction(
    val id: Int,
    val type: String,
    val direction: String,
    val amount: String,
    val bike_name: String,
    val sub_type: String,
    val timestamp: Long,
    val sign: String,
    val header: String,
    val sub_header: String,
)
